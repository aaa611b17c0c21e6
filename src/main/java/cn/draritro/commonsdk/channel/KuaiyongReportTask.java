/*
 * Runs on its own thread to upload role extend data for the logged-in uid, along with the seconds
 * since login. It then reports the same data to the channel as event 16.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class KuaiyongReportTask implements Runnable {
	final KuaiyongSdk sdk;

	final Activity activity;
	final CommonSdkExtendData extendData;

	KuaiyongReportTask(KuaiyongSdk sdk, Activity activity,
			CommonSdkExtendData extendData) {
		this.sdk = sdk;
		this.activity = activity;
		this.extendData = extendData;
	}

	@Override
	public void run() {
		Looper.prepare();
		// Whole seconds since login, with the remainder dropped: a login 90,500 ms ago gives 90.
		long sec = (System.currentTimeMillis() - KuaiyongSdk.loginTime) / 1000;
		ServerApi.getInstance(activity).submitExtendData(KuaiyongSdk.uid,
				extendData, "" + sec, "kuaiyong1");
		PhoneInfoUtil.isFirst = true;
		KuaiyongSdk.reportEvent(activity, extendData,
				16);
		// Quitting before loop lets loop deliver any messages already queued and then return, so
		// the worker thread ends.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
