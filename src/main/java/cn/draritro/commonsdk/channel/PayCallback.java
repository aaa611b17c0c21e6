/*
 * Turns the XmwMatrix payment result into a pay result for the game: 99 becomes -2 (cancelled), 0
 * becomes 0, and 1 or any other code reports nothing.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackNotifier;

import com.xmwsdk.inface.XmwIDispatcherCallback;

class PayCallback implements XmwIDispatcherCallback {
    final XmwAdapter adapter;

    PayCallback(XmwAdapter adapter) {
        this.adapter = adapter;
    }

    public void onFinished(int what, String data) {
        if (what == 99) {
            //取消支付
            CallbackNotifier.notifyPayResult(this.adapter.callBack, -2);
        } else if (what == 1) {
            // 不处理
        } else if (what == 0) {
            CallbackNotifier.notifyPayResult(this.adapter.callBack, 0);
        }
    }
}
