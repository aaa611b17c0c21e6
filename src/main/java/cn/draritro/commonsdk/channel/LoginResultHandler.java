/*
 * Receives the "ok"/"err" message from LiulianVerifyTask on its Looper's thread and tells the game
 * the login result. On "ok" it shows the SDK notice and floating button and reports success under
 * "ll", with the verified userId as both id and name; anything else reports -1.
 */
package cn.draritro.commonsdk.channel;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.util.CallbackNotifier;

import com.liulian.game.sdk.SdkManager;

class LoginResultHandler extends Handler {
    final LiulianChannel owner;

    LoginResultHandler(LiulianChannel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        String result = (String) msg.obj;
        if (result.equals("ok")) {
            SdkManager.defaultSDK().showNotifyMsg(
                    LiulianChannel.currentActivity, 70, 50);
            SdkManager.defaultSDK()
                    .showFloatingButton(LiulianChannel.currentActivity);
            CallbackNotifier.notifyLoginSuccess(LiulianChannel.currentActivity,
                    LiulianChannel.userId, LiulianChannel.userId, "ll", owner.callback);
        } else {
            CallbackNotifier.notifyLoginResult(LiulianChannel.currentActivity, owner.callback,
                    -1);
        }
    }
}
