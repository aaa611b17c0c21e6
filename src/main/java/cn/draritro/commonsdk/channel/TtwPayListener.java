/*
 * Maps the channel's payment result to the game callback: success sends 0 and any error sends -2.
 * Neither the error message nor the callback info is read.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackNotifier;

import com.game.sdk.domain.OnPaymentListener;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;

class TtwPayListener implements OnPaymentListener {
	final TtwSdkAdapter sdk;

	TtwPayListener(TtwSdkAdapter sdk) {
		this.sdk = sdk;
	}

	@Override
	public void paymentError(PaymentErrorMsg errorMsg) {

		CallbackNotifier.notifyPayResult(sdk.callback,
				-2);
	}

	@Override
	public void paymentSuccess(PaymentCallbackInfo callbackInfo) {

		CallbackNotifier
				.notifyPayResult(sdk.callback, 0);
	}
}
