// Stand-in for the Xunlei (Niux) SDK's listener: every event does nothing unless the game overrides it
// (see com.xunlei.niux.mobilegame.sdk.platform.NiuxMobileGame).
package com.xunlei.niux.mobilegame.sdk.listener;

import com.xunlei.niux.mobilegame.sdk.vo.User;

public abstract class NiuxMobileGameListener {
    public void onChargeStart(int channelID, String orderID, String userData) {
    }

    public void onChargeFinish(int returnState, String retMsg, String userData) {
    }

    public void onSDKInitialized(int status) {
    }

    public void onLoginFinish(int loginState, User user) {
    }

    public void onLogout() {
    }

    public void onAcitvityFinish() {
    }
}
