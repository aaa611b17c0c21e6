/*
 * Completion callback for a single splash step or for a whole sequence.
 */
package com.alvador.fengniao.sdk.framework;

public interface YASplashListener {
    public void onFinish();
}
