/*
 * Used by reLogin: a successful account change goes through the same token check as a fresh login,
 * with isChangeUser false. A failure is only printed, so the game gets no login callback.
 */
package cn.draritro.commonsdk.channel;

import android.os.Bundle;

import com.sqwan.msdk.api.SQResultListener;

class SQwanChangeAccountListener implements SQResultListener{
    final SQwanAdapter owner;

    SQwanChangeAccountListener(SQwanAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Bundle bundle) {
        owner.verifyToken(bundle, false);
    }

    @Override
    public void onFailture(int errorCode, String errorMsg) {
        System.out.println(errorMsg);
    }
}
