package com.bridetra.platform.callback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bridetra.platform.SingleShotCallback;
import com.bridetra.platform.util.PreferenceUtil;

/**
 * The SDK's own init step, run on the main thread after init has stored the settings: 0 when the app
 * id and key are set, 1 when they are missing or init had no context.
 */
public class InitHandler {
    public void start(final Context context, final SingleShotCallback callback) {
        // Posted even from the main thread, so the callback never runs inside start itself.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Reads "mAppid" and "mAppkey" from preferences; a null or empty value counts as
                // missing.
                boolean ready = context != null
                        && !TextUtils.isEmpty(PreferenceUtil.getInstance(context).getString("mAppid"))
                        && !TextUtils.isEmpty(PreferenceUtil.getInstance(context).getString("mAppkey"));
                callback.dispatch(ready ? 0 : 1);
            }
        });
    }
}
