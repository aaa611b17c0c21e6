/*
 * Listener registered with NiuxMobileGame during NiuxAdapter.init. It maps the SDK's init status
 * to the game callback. On login it either reports success with the user's uid and name and stores
 * the uid in NiuxAdapter.uid, or reports failure through the adapter. The charge, logout and
 * activity-finish events only defer to the parent class.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.util.CallbackNotifier;

import com.xunlei.niux.mobilegame.sdk.listener.NiuxMobileGameListener;
import com.xunlei.niux.mobilegame.sdk.vo.User;

class NiuxListener extends NiuxMobileGameListener {
    final NiuxAdapter adapter;
    final CommonSdkCallBack callBack;

    NiuxListener(NiuxAdapter registerCallback, CommonSdkCallBack callBack) {
        adapter = registerCallback;
        this.callBack = callBack;
    }

    @Override
    public void onChargeStart(int channelID, String orderID, String userData) {
        super.onChargeStart(channelID, orderID, userData);
    }

    @Override
    public void onChargeFinish(int returnState, String retMsg, String userData) {
        super.onChargeFinish(returnState, retMsg, userData);
    }

    @Override
    public void onSDKInitialized(int status) {
        super.onSDKInitialized(status);
        // Only status 200 counts as a successful init; every other value reports -1.
        if (status == 200) {
            callBack.initOnFinish("初始化成功", 0);
        } else {
            callBack.initOnFinish("初始化失败", -1);
        }
    }

    @Override
    public void onLoginFinish(int loginState, User user) {
        super.onLoginFinish(loginState, user);
        if (loginState == 0) {
            CallbackNotifier.notifyLoginSuccess(adapter.activity, user.getUid(), user.getName(), "xunlei", adapter.callBack);
            // Stored after the success callback, so code run from inside that callback still sees
            // the previous uid.
            NiuxAdapter.uid = user.getUid();
        } else {
            adapter.notifyFailure();
        }
    }

    @Override
    public void onLogout() {
        super.onLogout();
    }

    @Override
    public void onAcitvityFinish() {
        super.onAcitvityFinish();
    }
}
