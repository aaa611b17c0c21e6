/*
 * Callback for the logout that KenoChannel.reLogin starts. It ignores status and message and
 * always calls owner.login with the saved activity and login info, which resets the login start
 * time and opens the SDK login.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

import com.bykernel.sdk.KNCallbackListener;

/**
 * Used by reLogin: once logout finishes, it starts a new login.
 */
class KenoReloginListener implements KNCallbackListener {
    final KenoChannel owner;
    final Activity activity;
    final CommonSdkLoginInfo loginInfo;

    KenoReloginListener(KenoChannel owner, Activity activity,
                        CommonSdkLoginInfo loginInfo) {
        this.owner = owner;
        this.activity = activity;
        this.loginInfo = loginInfo;
    }

    @Override
    public void callback(int status, String msg) {
        owner.login(activity, loginInfo);
    }
}
