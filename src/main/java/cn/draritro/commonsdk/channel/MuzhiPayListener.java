/*
 * Reports the channel payment result to the game, 0 when it finishes and -2 when cancelled, and
 * shows a toast through the channel SDK in both cases.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackNotifier;

import mobi.zty.sdk.game.GameSDK;
import mobi.zty.sdk.game.GameSDKPaymentListener;

class MuzhiPayListener implements GameSDKPaymentListener {
	final MuzhiSdkAdapter sdk;

	MuzhiPayListener(MuzhiSdkAdapter sdk) {
		this.sdk = sdk;
	}

	@Override
	public void onPayCancelled() {
		CallbackNotifier.notifyPayResult(sdk.callback,
				-2);
		GameSDK.getInstance().makeToast("支付取消");
	}

	@Override
	public void onPayFinished(int chip) {
		CallbackNotifier
				.notifyPayResult(sdk.callback, 0);
		// For a chip of 6 the toast reads "支付6元成功".
		String amount = String.format("支付%d元成功", chip);
		GameSDK.getInstance().makeToast(amount);
	}
}
