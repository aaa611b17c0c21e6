/*
 * Posts the role data with the seconds since login under the channel name "bridetra".
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

/**
 * Reports the role data with the seconds since login to the game server.
 */
class BaiduRoleSubmitTask implements Runnable {
	final BaiduSdk sdk;
	final Activity activity;
	final CommonSdkExtendData extendData;

	BaiduRoleSubmitTask(BaiduSdk sdk, Activity activity, CommonSdkExtendData extendData) {
		this.sdk = sdk;
		this.activity = activity;
		this.extendData = extendData;
	}

	@Override
	public void run() {
		// Integer division drops part-seconds; for example 90,500 ms gives 90.
		long sec = (System.currentTimeMillis() - BaiduSdk.loginTime) / 1000;
		// A blocking post whose reply is ignored; isFirst is set whatever the post returns.
		ServerApi.getInstance(activity).submitExtendData(BaiduSdk.uid, extendData, "" + sec, "bridetra");
		PhoneInfoUtil.isFirst = true;
	}
}
