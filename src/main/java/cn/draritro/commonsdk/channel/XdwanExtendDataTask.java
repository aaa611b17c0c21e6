/*
 * Sends the xdwan channel's role report as a Runnable, so the network call leaves the calling
 * thread. The report carries XdwanSdk.userId, the whole seconds since XdwanSdk.loginStartTime and
 * the channel name "youle".
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

/**
 * Reports the xdwan user's role data on a worker thread; skipped while no one is logged in.
 */
class XdwanExtendDataTask implements Runnable {
	final XdwanSdk owner;
	final Activity activity;
	final CommonSdkExtendData extendData;

	XdwanExtendDataTask(XdwanSdk owner, Activity activity, CommonSdkExtendData extendData) {
		this.owner = owner;
		this.activity = activity;
		this.extendData = extendData;
	}

	@Override
	public void run() {
		// XdwanLoginCallback sets userId on a successful login; while it is null or empty, the
		// report is dropped.
		if (TextUtils.isEmpty(XdwanSdk.userId)) {
			return;
		}
		long sec = (System.currentTimeMillis() - XdwanSdk.loginStartTime) / 1000;
		ServerApi.getInstance(activity).submitExtendData(XdwanSdk.userId, extendData, "" + sec, "youle");
		PhoneInfoUtil.isFirst = true;
	}
}
