// Stand-in for the Liulian SDK's result listener (see com.liulian.game.sdk.SdkManager).
package com.cd.ll.game.sdk;

public interface SDKCallBackListener {
    void callBack(int statusCode, String value);
}
