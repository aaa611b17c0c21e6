// Stand-in for the Baidu game SDK's ad page: no ad is shown; it records the lifecycle it is handed.
package com.baidu.gamesdk;

import android.app.Activity;

import standin.StandIn;

public class ActivityAdPage {
    public interface Listener {
        void onClose();
    }

    private final Activity activity;

    public ActivityAdPage(Activity activity, Listener listener) {
        this.activity = activity;
    }

    public void onResume() {
        StandIn.record("adPage", "resume " + activity.getLocalClassName());
    }

    public void onPause() {
        StandIn.record("adPage", "pause " + activity.getLocalClassName());
    }

    public void onStop() {
        StandIn.record("adPage", "stop " + activity.getLocalClassName());
    }
}
