/*
 * Called when the user closes the payment screen. Only the state "EXIT_PAY" is reported, as a pay
 * failure with code -2 to the owner's sdkCallback; other states are ignored.
 */
package cn.draritro.commonsdk.channel;

import android.content.Context;

import cn.draritro.commonsdk.util.CallbackNotifier;

import com.yx19196.pay.ClosePaymentCallBack;

class YlClosePayCallback implements ClosePaymentCallBack{
	final YlSdk owner;
	

	YlClosePayCallback(YlSdk owner) {
		super();
		this.owner = owner;
	}


	/**
	 * 到账中心点击关闭按钮回调
	 */
	@Override
	public void onClosePay(Context context, String state) {
		if (state.equals("EXIT_PAY")) {
			CallbackNotifier.notifyPayResult(owner.sdkCallback,
					-2);

		}
	}

}
