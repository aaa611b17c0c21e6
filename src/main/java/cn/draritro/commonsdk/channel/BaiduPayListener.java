/*
 * Turns Baidu's pay result into a pay notice to the owner's callback.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;

import cn.draritro.commonsdk.util.CallbackNotifier;
import cn.draritro.commonsdk.util.LogUtil;

import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;

/**
 * 百度支付结果: 0 is paid, anything else failed or cancelled.
 */
class BaiduPayListener implements IResponse<PayOrderInfo> {
	final BaiduSdk owner;
	final Activity activity;

	BaiduPayListener(BaiduSdk baiduSdk, Activity activity) {
		owner = baiduSdk;
		this.activity = activity;
	}

	@Override
	public void onResponse(int resultCode, String resultDesc, PayOrderInfo order) {
		LogUtil.log("pay result " + resultCode + " " + resultDesc);
		// Every non-zero code becomes -2; resultCode and resultDesc are only logged.
		CallbackNotifier.notifyPayResult(owner.callBack, resultCode == 0 ? 0 : -2);
	}
}
