// Stand-in for Tencent MTA's settings: it records them in standin.StandIn ("mta"); the device id (mid) is
// made once per install.
package com.tencent.stat;

import android.content.Context;

import java.util.UUID;

import standin.StandIn;

public class StatConfig {
    private static String mid;

    public static void setDebugEnable(boolean enable) {
        StandIn.record("mta", "debug " + enable);
    }

    public static void setAutoExceptionCaught(boolean caught) {
        StandIn.record("mta", "exceptions " + caught);
    }

    public static void setStatSendStrategy(StatReportStrategy strategy) {
        StandIn.record("mta", "strategy " + strategy);
    }

    public static void setAppKey(Context context, String appKey) {
        StandIn.record("mta", "appKey " + appKey);
    }

    public static synchronized String getMid(Context context) {
        if (mid == null) {
            mid = UUID.randomUUID().toString();
        }
        return mid;
    }
}
