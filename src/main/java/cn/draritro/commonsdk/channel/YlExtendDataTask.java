package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.yx19196.bean.ExtendDataInfo;
import com.yx19196.utils.YLGameSDK;

/**
 * Uploads role data on a worker thread, then passes it on to the yl SDK.
 */
class YlExtendDataTask implements Runnable {

	final YlSdk owner;
	final Activity activity;
	final CommonSdkExtendData extendData;

	YlExtendDataTask(YlSdk owner, Activity activity,
			CommonSdkExtendData extendData) {
		super();
		this.owner = owner;
		this.activity = activity;
		this.extendData = extendData;
	}

	@Override
	public void run() {
		// Gives this thread a Looper for SDK calls that need one. loop() at the end runs the
		// messages already due and returns, as the Looper is quit first.
		Looper.prepare();
		long time = System.currentTimeMillis() - YlSdk.loginStartTime;
		String login_time = time / 1000 + "";
		ServerApi.getInstance(activity).submitExtendData(
				owner.userId, extendData, login_time, "yl");

		PhoneInfoUtil.isFirst = true;

		ExtendDataInfo extendDataInfo = new ExtendDataInfo();
		extendDataInfo.setUsername(owner.userName);
		extendDataInfo.setRoleId(extendData.getRoleId());
		extendDataInfo.setRoleName(extendData.getRoleName());
		extendDataInfo.setServerNum(extendData.getServceId());
		// The build time is the submit time, in milliseconds, as a string.
		extendDataInfo.setRoleBuildTime(System.currentTimeMillis() + "");
		YLGameSDK.submitExtendData(YlSdk.currentActivity, extendDataInfo);
		Looper.myLooper().quitSafely();
		Looper.loop();

	}

}
