// Stand-in for the Youku game SDK's init (see com.youku.gamesdk.act.YKPlatform): it always succeeds.
package com.youku.gamesdk.act;

import android.app.Activity;

import com.youku.gamesdk.data.Bean;

import standin.StandIn;

public class YKInit {
    public YKInit(Activity activity) {
    }

    public void init(final YKCallBack callback) {
        StandIn.record("yk", "init");
        StandIn.later(() -> callback.onSuccess(new Bean()));
    }
}
