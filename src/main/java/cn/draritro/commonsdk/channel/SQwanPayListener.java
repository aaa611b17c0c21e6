/*
 * Maps the SDK payment result to notifyPayResult: 0 on success and -2 on failure. The SDK's
 * failure code and message are only printed to standard output, not passed to the game.
 */
package cn.draritro.commonsdk.channel;

import android.os.Bundle;

import com.sqwan.msdk.api.SQResultListener;

import cn.draritro.commonsdk.util.CallbackNotifier;

class SQwanPayListener implements SQResultListener{
    final SQwanAdapter owner;

    SQwanPayListener(SQwanAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onFailture(int code, String errorMsg) {
        System.out.println("pay onFailed，code:" + code + " msg:" + errorMsg);
        CallbackNotifier.notifyPayResult(owner.callBack, -2);
    }

    @Override
    public void onSuccess(Bundle bundle) {
        CallbackNotifier.notifyPayResult(owner.callBack, 0);
        System.out.println("pay onSuccess");
    }
}
