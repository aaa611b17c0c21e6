/*
 * Login listener whose callback casts its data to a String. Only for result code 1 does it call
 * the owner's login again, with the activity and login info captured at construction; every other
 * code is ignored.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

import com.haobangnet.gamesdk.QMYXCallbackListener;

class LoginResultListener implements QMYXCallbackListener {
    final QmyxSdk owner;
    final Activity activity;
    final CommonSdkLoginInfo loginInfo;

    LoginResultListener(QmyxSdk owner, Activity activity, CommonSdkLoginInfo loginInfo) {
        this.owner = owner;
        this.activity = activity;
        this.loginInfo = loginInfo;
    }

    public void onLoginResult(int code, String message) {
        switch(code) {
        case 1:
            this.owner.login(this.activity, this.loginInfo);
        default:
        }
    }

    public void callback(int code, Object data) {
        this.onLoginResult(code, (String)data);
    }

}
