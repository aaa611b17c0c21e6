/*
 * Uploads role extend data on a worker thread for the static uid, tagged with the adapter's
 * channelName, along with seconds since the last login, then sets PhoneInfoUtil.isFirst.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class TtwReportTask implements Runnable {
	final TtwSdkAdapter sdk;
	final Activity activity;
	final CommonSdkExtendData extendData;

	TtwReportTask(TtwSdkAdapter sdk, Activity activity,
			CommonSdkExtendData extendData) {
		this.sdk = sdk;
		this.activity = activity;
		this.extendData = extendData;
	}

	@Override
	public void run() {
		Looper.prepare();
		// Seconds are truncated, so a login 125,400 ms ago gives 125.
		long sec = (System.currentTimeMillis() - TtwSdkAdapter.loginTime) / 1000;
		ServerApi.getInstance(activity).submitExtendData(TtwSdkAdapter.uid,
				extendData, "" + sec, sdk.channelName);
		PhoneInfoUtil.isFirst = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
