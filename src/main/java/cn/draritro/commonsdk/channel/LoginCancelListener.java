/*
 * When the login choice dialog is cancelled, reports login finished with code 2 and a "login
 * screen closed" message.
 */
package cn.draritro.commonsdk.channel;

import android.content.DialogInterface;

class LoginCancelListener implements DialogInterface.OnCancelListener {
    final TencentSdk sdk;

    LoginCancelListener(TencentSdk sdk) {
        this.sdk = sdk;
    }

    public void onCancel(DialogInterface dialog) {
        this.sdk.callback.loginOnFinish("关闭登陆界面", 2);
    }

}
