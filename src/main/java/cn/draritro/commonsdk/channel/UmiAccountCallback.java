/*
 * Receives login and logout results from the channel SDK for a UmiSdk and turns them into events
 * on the shared CommonSdkCallBack. A successful login stores the user in owner.gameUser, which
 * UmiSdk.getOrderId and UmiExtendDataTask read later. It also records session JSON in
 * CommonBackLoginInfo, reports success and shows the float menu that UmiInitCallback created at
 * init. A logout clears owner.gameUser and reports the result as a relogin outcome.
 */
package cn.draritro.commonsdk.channel;

import android.util.Log;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackNotifier;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import net.ouwan.umipay.android.api.AccountCallbackListener;
import net.ouwan.umipay.android.api.GameUserInfo;
import net.ouwan.umipay.android.api.UmipayFloatMenu;

import org.json.JSONObject;

class UmiAccountCallback implements AccountCallbackListener {
	final UmiSdk owner;
	
	UmiAccountCallback(UmiSdk owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onLogin(int status_code, GameUserInfo userInfo) {
		// Success needs status 0 and a non-null user. Any other combination goes to the failure
		// branch, which is skipped when init never set a callback.
		if (status_code == 0 && userInfo != null) {
			// 登陆成功
			owner.gameUser = userInfo;

			// gameUser is stored even without a callback, but then no session data is saved and no
			// notice is sent.
			if (owner.callback != null) {
				JSONObject sendJsonObject = new JSONObject();

				// An exception while building the JSON skips setSessionData but does not stop the
				// success notice below.
				try {
					sendJsonObject.put("openid", owner.gameUser.getOpenId());
					sendJsonObject
							.put("timestamp", owner.gameUser.getTimestamp_s());
					sendJsonObject.put("sign", owner.gameUser.getSign());
					sendJsonObject.put("channel", "umi");
					sendJsonObject.put("game_id",
							PhoneInfoUtil.getGameId(owner.activity));
					CommonBackLoginInfo.getInstance().setSessionData(
							sendJsonObject);
				} catch (Exception e) {
				}

				CallbackNotifier.notifyLoginSuccess(owner.activity, owner.gameUser.getOpenId(),
						"", "umi", owner.callback);

				UmipayFloatMenu.getInstance().show(owner.activity);
			}
		} else if (owner.callback != null) {
			owner.notifyLoginFailed();
		}
	}

	@Override
	public void onLogout(int status_code, Object param) {
		// 注销的状态码，成功：0
		Log.e("123", "onLogout");
		// Status 0 clears gameUser, so getOrderId returns "null" and no extend data is sent until
		// the next login. The result goes out as ReloginOnFinish with code 0, or -1 on any other
		// status.
		if (status_code == 0) {
			owner.gameUser = null;
			owner.callback.ReloginOnFinish("切换成功", 0);
		} else {
			owner.callback.ReloginOnFinish("切换失败", -1);
		}
	}
}
