/*
 * Receives the outcome of the coolpad login auth screen. Cancel and error report login failure -1
 * through the channel. Success passes the auth code text to onLoginSuccess for the server
 * exchange.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.LogUtil;

import com.coolcloud.uac.android.api.ErrInfo;
import com.coolcloud.uac.android.api.auth.OAuth2;

class LoginAuthListener implements OAuth2.OnAuthListener {

	final CoolpadChannel channel;

	LoginAuthListener(final CoolpadChannel channel) {
		this.channel = channel;
	}
	@Override
	public void onCancel() {
		LogUtil.log("取消登陆yyy");
		channel.notifyLoginFailed();
	}

	@Override
	public void onDone(Object authCodeInfo) {
		String authJson = (String) authCodeInfo;
		LogUtil.log("登陆成功yyy");
		channel.onLoginSuccess(authJson);
	}

	@Override
	public void onError(ErrInfo error) {
		LogUtil.log("登陆出错yyy" + error.getDetail() + error.getMessage());
		channel.notifyLoginFailed();
	}

}
