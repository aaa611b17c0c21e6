// Stand-in for the Pada SDK's login listener (see com.pada.gamesdk.PadaSDKManager).
package com.pada.gamesdk.sdkinterface;

public interface ILoginCallbackListener {
    void onPadaLoginFail(int errorCode);

    void onPadaLoginSuccess();
}
