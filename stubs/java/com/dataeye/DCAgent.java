// Stand-in for the DataEye statistics agent: it records what it is told in standin.StandIn ("dataeye").
package com.dataeye;

import android.app.Activity;
import android.content.Context;

import standin.StandIn;

public class DCAgent {
    public static void initConfig(Context context, String appId, String channel) {
        StandIn.record("dataeye", "init " + appId + " " + channel);
    }

    public static void setReportMode(int mode) {
        StandIn.record("dataeye", "mode " + mode);
    }

    public static void onResume(Activity activity) {
        StandIn.record("dataeye", "resume");
    }

    public static void onPause(Activity activity) {
        StandIn.record("dataeye", "pause");
    }
}
