/*
 * Exchanges a coolpad auth code for a login token through ServerApi on a worker thread. It stores
 * the reply as loginResultJson and its openid as the shared openId, then reports success with
 * openid as both user id and name. A failed request, an unparsable reply or a missing openid
 * reports -1 instead.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.util.CallbackNotifier;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import org.json.JSONObject;

class LoginTokenTask implements Runnable {
	final String authJson;
	final CoolpadChannel channel;

	LoginTokenTask(final CoolpadChannel channel, final String authJson) {
		this.channel = channel;
		this.authJson = authJson;
	}

	@Override
	public void run() {
		// A Looper exists for calls needing one; quitSafely before loop makes loop return after
		// due messages, so the thread ends.
		Looper.prepare();
		try {
			String json = ServerApi.getInstance(channel.activity).requestLoginToken(authJson, PhoneInfoUtil.getAppIdSting(channel.activity));
			JSONObject jsonObject = new JSONObject(json);
			channel.loginResultJson = jsonObject.toString();
			CoolpadChannel.openId = jsonObject.getString("openid");

			CallbackNotifier.notifyLoginSuccess(
					channel.activity,
					jsonObject.getString("openid"),
					jsonObject.getString("openid"),
					"coolpad",
					channel.callback);
		} catch (Exception ex) {
			ex.printStackTrace();
			CallbackNotifier.notifyLoginResult(channel.activity, channel.callback, -1);
		}
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
