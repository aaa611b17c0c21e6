/*
 * Turns the channel's login result into a game callback through CallbackNotifier. On success it
 * first records the user's uid on the shared SdkSession, whose activity and callback both branches
 * pass along.
 */
package cn.draritro.commonsdk.channel;

import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.User;
import cn.draritro.commonsdk.util.CallbackNotifier;
import cn.draritro.commonsdk.util.LogUtil;

class LoginListener implements OperateCenter.OnLoginFinishedListener {
    final SdkSession owner;

    LoginListener(SdkSession session) {
        this.owner = session;
    }

    public void onLoginFinished(boolean success, int resultCode, User user) {
        String result = OperateCenter.getResultMsg(resultCode) + ": " + user;
        LogUtil.log(result + "");
        if (success) {
            this.owner.userId = user.getUid();
            // Appending "" means a null nick is passed on as the text "null" rather than as null.
            CallbackNotifier.notifyLoginSuccess(this.owner.activity, this.owner.userId, user.getNick() + "", "4399", this.owner.callBack);
        } else {
            CallbackNotifier.notifyLoginResult(this.owner.activity, this.owner.callBack, -1);
        }

    }
}
