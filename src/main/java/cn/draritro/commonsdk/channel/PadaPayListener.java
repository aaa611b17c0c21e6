/*
 * Pada SDK payment callback created by PadaChannel.charge. It maps the outcome to the shared pay
 * result codes, -2 for any failure and 0 for success, and only logs the error code or order
 * details.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackNotifier;
import cn.draritro.commonsdk.util.LogUtil;

import com.pada.gamesdk.sdkinterface.IPayCallbackListener;
import com.pada.padasf.sdk.entry.PadaOrderInfo;

class PadaPayListener implements IPayCallbackListener{

    final PadaChannel channel;
    PadaPayListener(PadaChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onPadaPayFail(int errorCode) {
        CallbackNotifier.notifyPayResult(channel.callBack, -2);
        LogUtil.log("APP Sample", "onPadaPayFail errorCode:" + errorCode);
    }

    @Override
    public void onPadaPaySuccess(PadaOrderInfo orderInfo) {
        CallbackNotifier.notifyPayResult(channel.callBack, 0);
        LogUtil.log("APP Sample", "onPadaPaySuccess orderInfo:" + orderInfo);
    }
}
