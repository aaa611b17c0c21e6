// Stand-in for the Liulian SDK's error for a missing listener (see com.liulian.game.sdk.SdkManager).
package com.cd.ll.game.sdk;

public class SDKCallbackListenerNullException extends Exception {
    private static final long serialVersionUID = 1L;

    public SDKCallbackListenerNullException() {
        super("listener is null");
    }
}
