/*
 * Background task that AnzhiSdk.submitExtendData starts to report role data. It sends the role
 * details and the seconds since the last login to the game server under channel "anzhi", then
 * submits nickname, uid, app name, server, level and role name to the Anzhi user center, and
 * finally sets PhoneInfoUtil.isFirst. Looper.prepare gives the thread a Looper for calls that
 * require one.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.anzhi.usercenter.sdk.AnzhiUserCenter;
import com.anzhi.usercenter.sdk.item.UserGameInfo;

class LoginSubmitTask implements Runnable {
	
	final AnzhiSdk sdk;
	final Activity activity;
	final CommonSdkExtendData extendData;
	
	LoginSubmitTask(AnzhiSdk anzhiSdk, Activity activity, final CommonSdkExtendData extendData) {
		sdk = anzhiSdk;
		this.activity = activity;
		this.extendData = extendData;
	}

	@Override
	public void run() {

		// loop() at the end runs the messages already due and returns, as the Looper is quit first.
		Looper.prepare();
		// Elapsed time is cut to whole seconds; for example, 125400 ms since login is sent as
		// "125".
		long time = System.currentTimeMillis() - AnzhiSdk.loginTime;
		ServerApi.getInstance(activity).submitExtendData(AnzhiSdk.uid,
				extendData, "" + (time / 1000),
				"anzhi");
		UserGameInfo info = new UserGameInfo();
		info.setNickName(sdk.loginName);
		info.setUid(AnzhiSdk.uid);
		info.setAppName(PhoneInfoUtil.getAppName(activity));
        info.setGameArea(extendData.getServceId());
		info.setGameLevel(extendData.getRoleLevel());
		info.setUserRole(extendData.getRoleName());
		info.setMemo("");
		AnzhiUserCenter.getInstance().submitGameInfo(
				activity, info);
		PhoneInfoUtil.isFirst = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}

}
