/*
 * Receives the channel login result as a map. A non-null map counts as success and is forwarded
 * with its nickname, while a null map is reported as failure with -1.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackNotifier;

import com.letv.letvsdk.LetvSDK;

import java.util.HashMap;

class LetvLoginCallback implements LetvSDK.LoginCallback {
	final LetvSdkAdapter sdk;

	LetvLoginCallback(LetvSdkAdapter sdk) {
		this.sdk = sdk;
	}

	@Override
	public void onLoginResult(HashMap hashMap) {
		// SDK 登陆后接口回调
		if (hashMap != null) {
			// The token and channel user id stay on the adapter for the pay request built in
			// charge, and the same id becomes the static uid.
			sdk.accessToken = (String) hashMap.get("access_token");
			sdk.letvUid = (String) hashMap.get("letv_uid");
			String nick =(String) hashMap.get("nickname");
			LetvSdkAdapter.uid = sdk.letvUid;
			CallbackNotifier.notifyLoginSuccess(sdk.activity, LetvSdkAdapter.uid, nick,
					"letv", sdk.callback);
		} else {
			// 登陆失败
			CallbackNotifier.notifyLoginResult(sdk.activity, sdk.callback,
					-1);
		}

	}

	@Override
	public void onLoginQuit() {

	}
}
