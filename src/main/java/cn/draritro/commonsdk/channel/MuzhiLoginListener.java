/*
 * Forwards channel login events. Success stores the numeric user id as the static uid string and
 * the login name, then notifies the game; cancel is reported as -1.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackNotifier;

import mobi.zty.sdk.game.GameSDKLoginListener;

class MuzhiLoginListener implements GameSDKLoginListener {
	final MuzhiSdkAdapter sdk;

	MuzhiLoginListener(MuzhiSdkAdapter sdk) {
		this.sdk = sdk;
	}

	@Override
	public void onLoginSucess(String loginName, int userId, String extras) {
		// A userId of 12345 is stored as "12345".
		MuzhiSdkAdapter.uid = "" + userId;
		sdk.username = loginName;
		CallbackNotifier.notifyLoginSuccess(sdk.activity, 
				MuzhiSdkAdapter.uid, sdk.username, "muzhi", sdk.callback);

	}

	@Override
	public void onLoginCancelled() {
		CallbackNotifier.notifyLoginResult(sdk.activity, sdk.callback,
				-1);
	}
}
