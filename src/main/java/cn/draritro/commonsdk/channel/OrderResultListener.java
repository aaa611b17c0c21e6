/*
 * Maps payment order results to the shared pay notifier; callback casts its data to OrderInfo.
 * Code 1 reports 0 and code 3 reports -2, while -11 only shows a "not logged in" toast; other
 * codes produce no callback.
 */
package cn.draritro.commonsdk.channel;

import android.widget.Toast;

import cn.draritro.commonsdk.util.CallbackNotifier;

import com.haobangnet.gamesdk.QMYXCallbackListener;
import com.haobangnet.gamesdk.bean.OrderInfo;

class OrderResultListener implements QMYXCallbackListener {
    final QmyxSdk owner;

    OrderResultListener(QmyxSdk owner) {
        this.owner = owner;
    }

    public void onOrderResult(int code, OrderInfo orderInfo) {
        switch(code) {
        case -11:
            Toast.makeText(this.owner.context, "没有登录", Toast.LENGTH_SHORT).show();
            break;
        case 1:
            CallbackNotifier.notifyPayResult(this.owner.callback, 0);
            break;
        case 3:
            CallbackNotifier.notifyPayResult(this.owner.callback, -2);
        }

    }

    public void callback(int code, Object data) {
        this.onOrderResult(code, (OrderInfo)data);
    }

}
