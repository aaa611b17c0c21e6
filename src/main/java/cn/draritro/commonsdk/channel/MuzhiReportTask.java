/*
 * Uploads role extend data on a worker thread for the static uid, tagged "muzhi", with seconds
 * since the last login or relogin, then sets PhoneInfoUtil.isFirst.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class MuzhiReportTask implements Runnable {
    final MuzhiSdkAdapter sdk;

	final Activity activity;
	final CommonSdkExtendData extendData;

	MuzhiReportTask(MuzhiSdkAdapter sdk, Activity activity,
			CommonSdkExtendData extendData) {
		this.sdk=sdk;
		this.activity = activity;
		this.extendData = extendData;
	}

	@Override
	public void run() {
		Looper.prepare();
		long sec = (System.currentTimeMillis() - MuzhiSdkAdapter.loginTime) / 1000;
		ServerApi.getInstance(activity).submitExtendData(MuzhiSdkAdapter.uid,
				extendData, "" + sec,
				"muzhi");
		PhoneInfoUtil.isFirst = true;
		// Calling quitSafely before loop lets loop deliver what is already queued and then return,
		// which ends the thread.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
