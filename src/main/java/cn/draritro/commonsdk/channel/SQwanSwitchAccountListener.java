/*
 * Registered by init for switches started from the SDK side. On success it first reports code 4
 * through ReloginOnFinish, then verifies the new token with isChangeUser true, so LoginHandler
 * marks the result as a user change. Failure reports -1.
 */
package cn.draritro.commonsdk.channel;

import android.os.Bundle;

import com.sqwan.msdk.api.SQResultListener;

import cn.draritro.commonsdk.util.CallbackNotifier;

class SQwanSwitchAccountListener implements SQResultListener {
    final SQwanAdapter owner;

    SQwanSwitchAccountListener(SQwanAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Bundle bundle) {
        owner.callBack.ReloginOnFinish("注销成功", 4);
        owner.verifyToken(bundle, true);
    }

    @Override
    public void onFailture(int errorCode, String errorMsg) {
        System.out.println(errorMsg);
        CallbackNotifier.notifyLoginResult(owner.activity, owner.callBack, -1);
    }
}
