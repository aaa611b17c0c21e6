/*
 * Registered on the assist API by CoolpadChannel.init. When a switch is requested, it opens the
 * switch-account auth screen and hands the result to SwitchAccountAuthListener.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.coolcloud.uac.android.api.Coolcloud;
import com.coolcloud.uac.android.api.gameassist.GameAssistApi;

class SwitchAccountListener implements GameAssistApi.SwitchingAccount {
	final CoolpadChannel channel;
	final Activity activity;
	/**
	 * Read by SwitchAccountAuthListener to report the relogin result to the game.
	 */
	final CommonSdkCallBack callback;

	SwitchAccountListener(final CoolpadChannel channel, final Activity activity,
			CommonSdkCallBack callBack) {
		this.channel = channel;
		this.activity = activity;
		this.callback = callBack;
	}

	public void onSwitchingAccounts() {
		try {

			// Uses the channel's current activity to create the instance, but the activity stored
			// at init for the app id and the screen. Exceptions are only printed.
			Coolcloud instance = Coolcloud.createInstance(channel.activity,
					PhoneInfoUtil.getAppIdSting(activity), null);
			instance.getAuthCodeBySwitchAccount(activity, null, null,
					new SwitchAccountAuthListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
