/*
 * Reports every payment-finished call as a success with code 0 to the owner's sdkCallback. The
 * message text is not examined.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackNotifier;

import com.yx19196.callback.IPaymentCallback;

class YlPaymentCallback implements IPaymentCallback {
	final YlSdk owner;
	
	YlPaymentCallback(YlSdk owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onPaymentFinished(String message) {
		// 支付回调
		CallbackNotifier.notifyPayResult(owner.sdkCallback, 0);
	}
}
