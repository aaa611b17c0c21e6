/*
 * Converts the channel pay result: only the string "0" gives 0, and any other code, including
 * null, gives -2.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackNotifier;

import com.letv.letvsdk.LetvSDK;

class LetvPayCallback implements LetvSDK.PayCallback {
	final LetvSdkAdapter sdk;

	LetvPayCallback(LetvSdkAdapter sdk) {
		this.sdk = sdk;
	}

	@Override
	public void onPayResult(String payResultcode, String description) {
		CallbackNotifier.notifyPayResult(sdk.callback,
				"0".equals(payResultcode) ? 0 : -2);

	}
}
