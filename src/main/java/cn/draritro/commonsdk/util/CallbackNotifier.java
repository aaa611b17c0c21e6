package cn.draritro.commonsdk.util;

import android.app.Activity;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.QQuserInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands the channels' login and pay results to the game's CommonSdkCallBack. A successful login is
 * passed as JSON with statusCode, userId, userName, timestamp and isChangeUser.
 */
public class CallbackNotifier {

	/** A channel account logged in: it becomes CommonBackLoginInfo and is passed on. */
	public static void notifyLoginSuccess(Activity activity, String uid, String userName, String channel,
			CommonSdkCallBack callBack) {
		// The shared singleton. Each login overwrites the previous fields, the change-user flag
		// included.
		CommonBackLoginInfo info = CommonBackLoginInfo.getInstance();
		info.userId = uid;
		info.userName = userName;
		info.statusCode = 0;
		// This path always reports a fresh login, never an account switch.
		info.isChangeUser = false;
		info.timestamp = System.currentTimeMillis() + "";
		notifyLoginInfo(activity, info, channel, callBack);
	}

	/** An MSDK (QQ / WeChat) login: its open id is the user id; mid is the device's statistics id. */
	public static void notifyLoginSuccess(Activity activity, QQuserInfo info, String mid, String channel,
			CommonSdkCallBack callBack) {
		LogUtil.log(channel + " " + info.loginType + " login, mid " + mid);
		// The user name is passed empty; only the open id is reported.
		notifyLoginSuccess(activity, info.openid, "", channel, callBack);
	}

	public static void notifyLoginInfo(Activity activity, CommonBackLoginInfo info, String channel,
			CommonSdkCallBack callBack) {
		JSONObject json = new JSONObject();
		try {
			json.put("statusCode", info.statusCode);
			json.put("userId", info.userId);
			json.put("userName", info.userName);
			json.put("timestamp", info.timestamp);
			json.put("isChangeUser", info.isChangeUser);
		} catch (JSONException e) {
			LogUtil.log(e.toString());
		}
		LogUtil.log(channel + " login " + json);
		// Always code 0, because only successful logins come through here.
		callBack.loginOnFinish(json.toString(), 0);
	}

	/** A login that did not succeed: -1 failed, 2 cancelled, -2 client missing. */
	public static void notifyLoginResult(Activity activity, CommonSdkCallBack callBack, int code) {
		// Every code but 2, including -2, gets the failure text. The code itself is passed on
		// unchanged.
		callBack.loginOnFinish(code == 2 ? "取消登陆" : "登陆失败", code);
	}

	/** 0 paid, -2 failed or cancelled. */
	public static void notifyPayResult(CommonSdkCallBack callBack, int code) {
		// Only 0 counts as paid.
		callBack.chargeOnFinish(code == 0 ? "支付成功" : "支付失败", code);
	}
}
