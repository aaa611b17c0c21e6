/*
 * Uploads role extend data on a worker thread for the static uid, tagged "letv", with whole
 * seconds since login, then sets PhoneInfoUtil.isFirst.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class LetvReportTask implements Runnable {
	final LetvSdkAdapter sdk;
	final Activity activity;
	final CommonSdkExtendData extendData;

	LetvReportTask(LetvSdkAdapter sdk, Activity activity,
			CommonSdkExtendData extendData) {
		this.sdk = sdk;
		this.activity = activity;
		this.extendData = extendData;
	}

	@Override
	public void run() {
		Looper.prepare();
		// loginTime is set in login but not in reLogin, so after a relogin this still counts from
		// the last login call.
		long sec = (System.currentTimeMillis() - LetvSdkAdapter.loginTime) / 1000;
		ServerApi.getInstance(activity).submitExtendData(LetvSdkAdapter.uid,
				extendData, "" + sec,
				"letv");
		PhoneInfoUtil.isFirst = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
