/*
 * Sends the 3g channel's role report to the game server off the calling thread. The report carries
 * Game2324Adapter.uid, the whole seconds since Game2324Adapter.loginTime and the channel name
 * "3g".
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

/**
 * Reports the 3g channel's role data to the game server on a worker thread.
 */
class ExtendDataSubmitTask implements Runnable {
	final Game2324Adapter owner;
	final Activity activity;
	final CommonSdkExtendData extendData;

	ExtendDataSubmitTask(Game2324Adapter owner, Activity activity, CommonSdkExtendData extendData) {
		this.owner = owner;
		this.activity = activity;
		this.extendData = extendData;
	}

	@Override
	public void run() {
		// Integer division truncates to whole seconds, so a login 90,500 ms ago reports "90".
		long sec = (System.currentTimeMillis() - Game2324Adapter.loginTime) / 1000;
		ServerApi.getInstance(activity).submitExtendData(Game2324Adapter.uid, extendData, "" + sec, "3g");
		PhoneInfoUtil.isFirst = true;
	}
}
