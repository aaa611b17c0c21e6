/*
 * Parses the JSON result string that the Anzhi user center sends back and routes it by
 * callback_key to the pay, logout or login outcome of the owning AnzhiSdk. A login result stores
 * the login name and the shared static uid, which later orders and role submissions need.
 */
package cn.draritro.commonsdk.channel;

import android.text.TextUtils;
import android.util.Log;

import cn.draritro.commonsdk.util.CallbackNotifier;
import cn.draritro.commonsdk.util.LogUtil;

import com.anzhi.usercenter.sdk.inter.AnzhiCallback;
import com.anzhi.usercenter.sdk.item.CPInfo;

import org.json.JSONObject;

class AnzhiResultListener implements AnzhiCallback {
	
	final AnzhiSdk owner;
	
	AnzhiResultListener(AnzhiSdk anzhiSdk) {
		owner = anzhiSdk;
	}

	@Override
	public void onCallback(CPInfo cpinfo, String result) {
		// Errors such as bad JSON are swallowed, so the caller gets no result; a login without a
		// uid is a failed login.
		try {
			Log.e("anzhi", "result " + result);
			JSONObject object = new JSONObject(result);
			String callback_key = object.optString("callback_key");
			// Codes 200 and 201 report pay result 0; any other code reports -2, including a
			// missing code, which optInt reads as 0.
			if ("key_pay".equals(callback_key)) {
				int code = object.optInt("code");
				object.optString("desc");
				object.optString("order_id");
				object.optString("price");
				object.optString("time");
				if (code == 200 || code == 201) {
					CallbackNotifier.notifyPayResult(owner.callBack, 0);
				} else {
					CallbackNotifier.notifyPayResult(owner.callBack, -2);
				}

			} else if ("key_logout".equals(callback_key)) {
				// A logout started by AnzhiSdk.reLogin is not reported to the game as a relogin.
				// The flag is cleared afterwards, so the next logout is reported.
				if (!owner.reLogin) {
					LogUtil.log("kkkkkkkkkk  key_logout");
					owner.callBack.ReloginOnFinish("账户已退出", 0);
				}
				owner.reLogin = false;
			} else if ("key_login".equals(callback_key)) {
				int resultCode = object.optInt("code");
				object.optString("code_desc");
				owner.loginName = object.optString("login_name");
				AnzhiSdk.uid = object.optString("uid");
				// optString gives "" for a missing uid, so a reply with code 200 but no uid still
				// counts as a failed login.
				if (resultCode == 200 && !TextUtils.isEmpty(AnzhiSdk.uid)) {// 登录成功
					CallbackNotifier.notifyLoginSuccess(owner.activity,
							AnzhiSdk.uid,
							owner.loginName, "anzhi",
							owner.callBack);
				} else {
					owner.notifyLoginFailure();
				}
			}

		} catch (Exception e) {
		}
	}

}
