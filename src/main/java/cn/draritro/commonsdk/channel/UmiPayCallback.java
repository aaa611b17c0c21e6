/*
 * Forwards the pay view result to the shared pay notifier. Only status 2 counts as success (code
 * 0); every other status, including 0, is reported as a failure with code -2.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackNotifier;

import net.ouwan.umipay.android.api.PayCallbackListener;

class UmiPayCallback implements PayCallbackListener {

	final UmiSdk owner;
	
	UmiPayCallback(UmiSdk owner) {
		super();
		this.owner = owner;
	}


	@Override
	public void onPay(int status_code) {
        if (status_code == 2) {
        	// 支付成功
        	CallbackNotifier.notifyPayResult(owner.callback, 0);
        } else {
        	// 支付失败
        	CallbackNotifier.notifyPayResult(owner.callback, -2);
        }
	}

}
