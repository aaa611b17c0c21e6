package cn.draritro.commonsdk.channel;

import android.app.Activity;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

/**
 * Reports the MSDK user's role data, with the seconds since the login, to the game server on a worker thread.
 */
class TencentExtendDataReporter implements Runnable {
	final TencentSdk sdk;
	final Activity activity;
	final CommonSdkExtendData extendData;

	TencentExtendDataReporter(TencentSdk sdk, Activity activity, CommonSdkExtendData extendData) {
		this.sdk = sdk;
		this.activity = activity;
		this.extendData = extendData;
	}

	@Override
	public void run() {
		// TencentSdk.userInfo must be set before this runs. The seconds go as text, so 125 000 ms
		// gives "125".
		ServerApi.getInstance(activity).submitExtendData(TencentSdk.userInfo.openid, extendData,
				"" + (System.currentTimeMillis() - TencentSdk.loginTime) / 1000,
				TencentSdk.channelName);
		// Set after every report, as after every login.
		PhoneInfoUtil.isFirst = true;
	}
}
