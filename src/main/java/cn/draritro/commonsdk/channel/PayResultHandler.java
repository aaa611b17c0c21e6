/*
 * Delivers pay results on the Looper of the thread that constructed TencentSdk. Message 9000,
 * which UnipayCallback sends for resultCode 0, reports 0; every other value, including 0 and -2,
 * reports -2.
 */
package cn.draritro.commonsdk.channel;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.util.CallbackNotifier;

class PayResultHandler extends Handler {
    final TencentSdk sdk;

    PayResultHandler(TencentSdk sdk) {
        this.sdk = sdk;
    }

    public void handleMessage(Message message) {
        if (message.what == 9000) {
            CallbackNotifier.notifyPayResult(this.sdk.callback, 0);
        } else {
            CallbackNotifier.notifyPayResult(this.sdk.callback, -2);
        }

    }

}
