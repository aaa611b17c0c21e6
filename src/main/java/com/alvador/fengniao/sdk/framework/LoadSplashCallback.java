/*
 * Reports whether a splash image loaded, so the splash can either show it or skip ahead.
 */
package com.alvador.fengniao.sdk.framework;

public interface LoadSplashCallback {
    void onLoadSuccess();

    void onLoadFailed();
}
