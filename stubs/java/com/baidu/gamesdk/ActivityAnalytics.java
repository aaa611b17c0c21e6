// Stand-in for the Baidu game SDK's activity analytics: records the lifecycle it is handed.
package com.baidu.gamesdk;

import android.app.Activity;

import standin.StandIn;

public class ActivityAnalytics {
    private final Activity activity;

    public ActivityAnalytics(Activity activity) {
        this.activity = activity;
    }

    public void onResume() {
        StandIn.record("analytics", "resume " + activity.getLocalClassName());
    }

    public void onPause() {
        StandIn.record("analytics", "pause " + activity.getLocalClassName());
    }
}
