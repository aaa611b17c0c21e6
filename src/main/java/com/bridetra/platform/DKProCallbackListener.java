/*
 * A static registry of three host callbacks. Callers fire onInitComplete, onSuspendWindow or
 * onSessionFailed, and the matching registered IDKSDKCallBack receives the result string.
 * Registering again replaces the earlier listener.
 */
package com.bridetra.platform;

/**
 * Holds the host app's callbacks: init complete, float (suspend) window and session failed.
 */
public class DKProCallbackListener {
    /**
     * These fields are static, so the whole process has one listener per event.
     */
    private static IDKSDKCallBack mOnInitCompleteListener;
    private static IDKSDKCallBack dkSuspendWindowListener;
    private static IDKSDKCallBack mOnsessionFailedListener;

    public static void setmOnInitCompleteListener(IDKSDKCallBack listener) {
        mOnInitCompleteListener = listener;
    }

    public static void setDKSuspendWindowListener(IDKSDKCallBack listener) {
        dkSuspendWindowListener = listener;
    }

    public static void setmOnsessionFailedListener(IDKSDKCallBack listener) {
        mOnsessionFailedListener = listener;
    }

    public static void onInitComplete(String result) {
        send(mOnInitCompleteListener, result);
    }

    public static void onSuspendWindow(String result) {
        send(dkSuspendWindowListener, result);
    }

    public static void onSessionFailed(String result) {
        send(mOnsessionFailedListener, result);
    }

    /**
     * A slot that was never set, or was set to null, drops the result without notice. A listener
     * must therefore be registered before its event fires.
     */
    private static void send(IDKSDKCallBack listener, String result) {
        if (listener != null) {
            listener.onResponse(result);
        }
    }
}
