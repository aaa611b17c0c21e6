/*
 * Handles the channel's global account events for one SdkSession. Init completion goes to the
 * callback given to the constructor, while account switch and logout go to the session's own
 * callBack. A switch that carries a non-empty uid updates the session and the shared
 * CommonBackLoginInfo singleton and sets accountSwitched, instead of calling back.
 */
package cn.draritro.commonsdk.channel;

import android.text.TextUtils;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.User;

class UserAccountListener implements OperateCenter.OnInitGloabListener {
    final SdkSession owner;
    final CommonSdkCallBack callback;

    UserAccountListener(SdkSession session, CommonSdkCallBack callback) {
        this.owner = session;
        this.callback = callback;
    }

    public void onInitFinished(boolean initialized, User user) {
        // Reports success with code 0 whatever initialized and user hold.
        this.callback.initOnFinish("初始化成功", 0);
    }

    public void onSwitchUserAccountFinished(User user) {
        if (user != null && !TextUtils.isEmpty(user.getUid())) {
            this.owner.userId = user.getUid();
            CommonBackLoginInfo info = CommonBackLoginInfo.getInstance();
            info.userId = user.getUid();
            info.isChangeUser = true;
            info.userName = user.getName();
            info.timestamp = System.currentTimeMillis() + "";
            this.owner.accountSwitched = true;
        } else {
            this.owner.callBack.ReloginOnFinish("切换账号", 0);
        }

    }

    public void onUserAccountLogout(boolean fromUser, int code) {
        this.owner.callBack.ReloginOnFinish("注销账号", 0);
    }
}
