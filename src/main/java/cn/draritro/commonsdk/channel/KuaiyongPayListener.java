/*
 * Maps the channel's payment outcome onto the game callback. Success sends 0, cancel and failure
 * both send -2, and the SDK's result objects are ignored.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackNotifier;

import com.anguotech.sdk.interfaces.PayCallBack;

class KuaiyongPayListener implements PayCallBack {

	final KuaiyongSdk sdk;

	KuaiyongPayListener(KuaiyongSdk sdk) {
		this.sdk = sdk;
	}

	@Override
	public void onCancel() {
		CallbackNotifier.notifyPayResult(sdk.callback, -2);
	}

	@Override
	public void onFail(Object result) {
		CallbackNotifier.notifyPayResult(sdk.callback, -2);
	}

	@Override
	public void onSuccess(Object result) {
		CallbackNotifier
				.notifyPayResult(sdk.callback, 0);
	}

}
