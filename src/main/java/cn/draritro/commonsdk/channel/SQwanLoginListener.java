/*
 * Used by login: on success, the bundle goes to verifyToken with isChangeUser false, so the login
 * is reported only after the token check finishes. On failure, the error message is printed and
 * login failure (-1) is reported.
 */
package cn.draritro.commonsdk.channel;

import android.os.Bundle;

import com.sqwan.msdk.api.SQResultListener;

import cn.draritro.commonsdk.util.CallbackNotifier;

class SQwanLoginListener implements SQResultListener{
    final SQwanAdapter owner;

    SQwanLoginListener(SQwanAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Bundle bundle) {
        owner.verifyToken(bundle, false);
    }

    @Override
    public void onFailture(int errorCode, String errorMsg) {
        System.out.println(errorMsg);
        CallbackNotifier.notifyLoginResult(owner.activity, owner.callBack, -1);
    }
}
