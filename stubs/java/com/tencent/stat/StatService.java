// Stand-in for Tencent MTA statistics: it records what it is told in standin.StandIn ("mta").
package com.tencent.stat;

import android.content.Context;

import java.util.Arrays;

import standin.StandIn;

/**
 * Unlike MTA, nothing is reported to any server; the contexts and startStatService's app key are
 * ignored.
 */
public class StatService {
    public static void startStatService(Context context, String appKey, String version) {
        StandIn.record("mta", "start " + version);
    }

    public static void onResume(Context context) {
        StandIn.record("mta", "resume");
    }

    public static void onPause(Context context) {
        StandIn.record("mta", "pause");
    }

    public static void trackCustomBeginEvent(Context context, String event, String... args) {
        StandIn.record("mta", "begin " + event + " " + Arrays.toString(args));
    }

    public static void trackCustomEndEvent(Context context, String event, String... args) {
        StandIn.record("mta", "end " + event + " " + Arrays.toString(args));
    }
}
