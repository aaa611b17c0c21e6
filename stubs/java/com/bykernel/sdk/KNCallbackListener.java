// Stand-in for the Keno SDK's result listener (see com.bykernel.sdk.KenoSDKAPI).
package com.bykernel.sdk;

public interface KNCallbackListener {
    void callback(int status, String msg);
}
