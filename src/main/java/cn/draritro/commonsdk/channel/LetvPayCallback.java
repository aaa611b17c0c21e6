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
		// 不检查结果码，一律按支付成功通知
		CallbackNotifier.notifyPayResult(sdk.callback,
				0);

	}
}
