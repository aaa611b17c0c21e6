package com.bridetra.platform.callback;

import android.content.Context;
import android.content.Intent;

import com.bridetra.platform.IDKSDKCallBack;

/**
 * The SDK's init step and the answers that reach the host through an Intent: an Intent that carries
 * the extra "dk_response" hands its text to the callback.
 */
public class CallbackRegistry {
    /**
     * One handler per registry, so getInitHandler always returns the same object.
     */
    private final InitHandler initHandler = new InitHandler();

    public InitHandler getInitHandler() {
        return initHandler;
    }

    public void handleIntent(Context context, Intent intent, IDKSDKCallBack callback) {
        // A null intent, a missing extra or a null callback means nothing is called.
        String response = intent == null ? null : intent.getStringExtra("dk_response");
        if (response != null && callback != null) {
            callback.onResponse(response);
        }
    }
}
