package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

/**
 * Runs on a worker thread so the server call stays off the UI thread.
 */
class ExtendDataSubmitter implements Runnable {

	CommonSdkExtendData extendData;
	Activity activity;

	final AjbSdk owner;

	ExtendDataSubmitter(AjbSdk ajbSdk, CommonSdkExtendData extendData,
                        Activity activity) {
		owner = ajbSdk;
		this.extendData = extendData;
		this.activity = activity;
	}

	@Override
	public void run() {

		// Prepares a Looper so code that needs one on this thread can run; loop() at the end
		// runs the messages already due and returns, as the Looper is quit first.
		Looper.prepare();
		// Seconds since login, e.g. 65,400 ms becomes "65".
		long time = System.currentTimeMillis() - AjbSdk.loginTime;
		// Nothing is sent without a uid or extend data, but isFirst is still reset.
		if (!TextUtils.isEmpty(owner.uid) && null != this.extendData) {
			ServerApi.getInstance(activity).submitExtendData(owner.uid, extendData, "" + (time / 1000),
					"ajb");
		}
		PhoneInfoUtil.isFirst = true;
		Looper.myLooper().quitSafely();
		Looper.loop();

	}

}
