/*
 * Runs on the background thread started by UmiSdk.submitExtendData to report role data. It
 * computes the whole seconds since UmiSdk.loginStartTime, passes the role fields to the channel
 * SDK, and sends the extend data to the server with the user's open id. Nothing is sent when no
 * user is logged in or extendData is null, but PhoneInfoUtil.isFirst is set either way.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import net.ouwan.umipay.android.api.GameRolerInfo;
import net.ouwan.umipay.android.api.UmipaySDKManager;

class UmiExtendDataTask implements Runnable{
	
	final UmiSdk owner;
	final CommonSdkExtendData extendData;
	final Activity activity;

	
	UmiExtendDataTask(UmiSdk owner, CommonSdkExtendData extendData,
			Activity activity) {
		super();
		this.owner = owner;
		this.extendData = extendData;
		this.activity = activity;

	}


	@Override
	public void run() {
		// Prepares a Looper for the SDK calls. loop() at the end runs the messages already due and returns.
		Looper.prepare();
		// Example: login at 1000 ms and run at 65500 ms gives 64500 ms, sent as "64". If login
		// never ran, loginStartTime is 0 and the value is seconds since the epoch.
		long time = System.currentTimeMillis() - UmiSdk.loginStartTime;
		String login_time = (time / 1000) + "";
		
		if (owner.gameUser != null && extendData != null) {
			GameRolerInfo rolerInfo = new GameRolerInfo();
	        rolerInfo.setServerId(extendData.getServceId());
	        rolerInfo.setServerName(extendData.getServceName());
	        rolerInfo.setRoleId(extendData.getRoleId());
	        rolerInfo.setRoleName(extendData.getRoleName());
	        rolerInfo.setRoleLevel(extendData.getRoleLevel());
	        // The role info is handed to the SDK before the server submission.
	        UmipaySDKManager.setGameRolerInfo(activity, 1, rolerInfo);

			ServerApi.getInstance(activity)
					.submitExtendData(owner.gameUser.getOpenId(),
							extendData, login_time, "umi");
		}
		PhoneInfoUtil.isFirst = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
		
	}

}
