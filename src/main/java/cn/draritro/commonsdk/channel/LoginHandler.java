/*
 * Turns the "ok" or "fail" string that TokenVerifyTask posts into the game's login callback,
 * running on the Looper the handler is bound to. On "ok" it fills the shared CommonBackLoginInfo
 * singleton from the adapter's static uid, userName and isChangeUser, then reports it for channel
 * "37".
 */
package cn.draritro.commonsdk.channel;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackNotifier;

class LoginHandler extends Handler {
    final SQwanAdapter owner;

    LoginHandler(SQwanAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        // A null obj, "fail" or any string other than "ok" is reported as a login failure (-1).
        String result = (String) msg.obj;
        if (result!=null){
            if (result.equals("ok")) {
            CommonBackLoginInfo backLoginInfo = CommonBackLoginInfo
                    .getInstance();
            backLoginInfo.userId = SQwanAdapter.uid;
            backLoginInfo.statusCode = 0;
            backLoginInfo.isChangeUser = owner.isChangeUser;
            backLoginInfo.userName = owner.userName;
            // The timestamp is milliseconds since the epoch, written as a string.
            backLoginInfo.timestamp = System.currentTimeMillis() + "";
            CallbackNotifier.notifyLoginInfo(owner.activity, backLoginInfo,
                    "37", owner.callBack);
            } else {
                CallbackNotifier.notifyLoginResult(owner.activity, owner.callBack, -1);
            }
        } else {
            CallbackNotifier.notifyLoginResult(owner.activity, owner.callBack, -1);
        }
        
    }
}
