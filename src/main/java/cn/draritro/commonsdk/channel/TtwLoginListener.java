/*
 * Relays channel login results. Success makes the username both the static uid and the display
 * name and reports it under the adapter's channelName; any error is reported as -1.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackNotifier;

import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.OnLoginListener;

class TtwLoginListener implements OnLoginListener {
	final TtwSdkAdapter sdk;

	TtwLoginListener(TtwSdkAdapter sdk) {
		this.sdk = sdk;
	}

	@Override
	public void loginError(LoginErrorMsg errorMsg) {
		CallbackNotifier.notifyLoginResult(sdk.activity,
				sdk.callback, -1);
	}

	@Override
	public void loginSuccess(LogincallBack loginInfo) {
		// 登陆接口回调成功
		TtwSdkAdapter.uid = loginInfo.username;
		sdk.username = loginInfo.username;
		CallbackNotifier.notifyLoginSuccess(sdk.activity,
				TtwSdkAdapter.uid, sdk.username, sdk.channelName, sdk.callback);
	}
}
