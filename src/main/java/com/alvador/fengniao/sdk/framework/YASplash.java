/*
 * One splash step; implementations call listener.onFinish when done so the next step starts.
 */
package com.alvador.fengniao.sdk.framework;

import android.app.Activity;

public interface YASplash {
    public void play(Activity context, YASplashListener listener);
}
