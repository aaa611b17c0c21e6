/*
 * Turns the channel's login and logout callbacks into game callbacks and keeps the static uid in
 * step. Login success stores the uid and username before notifying the game, and logout success
 * clears the uid.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackNotifier;

import com.anguotech.sdk.bean.UserInfoLogin;
import com.anguotech.sdk.interfaces.LoginCallBack;

class KuaiyongLoginListener implements LoginCallBack {

	final KuaiyongSdk sdk;

	KuaiyongLoginListener(KuaiyongSdk sdk) {
		this.sdk = sdk;
	}

	@Override
	public void onLoginCancel() {
		// Cancel is reported with code 2, which keeps it apart from the -1 used for a failed
		// login.
		CallbackNotifier.notifyLoginResult(KuaiyongSdk.activity, sdk.callback, 2);
	}

	@Override
	public void onLoginFailed(String message) {
		CallbackNotifier.notifyLoginResult(KuaiyongSdk.activity, sdk.callback, -1);

	}

	@Override
	public void onLoginSuccess(UserInfoLogin userInfo) {
		// The uid is static so KuaiyongReportTask can read it from its worker thread, and it is
		// set before notifying so the game's handler already sees it.
		KuaiyongSdk.uid = userInfo.getUid();
		sdk.username = userInfo.getUsername();
		CallbackNotifier.notifyLoginSuccess(KuaiyongSdk.activity, KuaiyongSdk.uid,
				sdk.username, "kuaiyong1", sdk.callback);

	}

	@Override
	public void onLogoutCancel() {

	}

	@Override
	public void onLogoutFailed(String message) {

	}

	@Override
	public void onLogoutSuccess(String message) {
		KuaiyongSdk.uid = null;
		sdk.callback.logoutOnFinish("注销成功", 0);

	}

}
