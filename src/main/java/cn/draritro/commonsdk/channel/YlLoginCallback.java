/*
 * Handles the login result intent from the SDK for YlSdk. On "success" it stores userName and
 * token on the owner and uses the user name as userId, which getOrderId, charge and
 * submitExtendData need. It then saves session JSON with the pid, token, channel and game id,
 * reports login success and binds the float view. "fail" and "cancel" both report -1, while an
 * empty or missing state, or any other value, reports nothing.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackNotifier;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.yx19196.callback.ILoginDispatcherCallback;
import com.yx19196.utils.YLGameSDK;

import org.json.JSONObject;

class YlLoginCallback implements ILoginDispatcherCallback {
	final YlSdk owner;
	final Activity activity;


	YlLoginCallback(YlSdk owner,Activity activity) {
		super();
		this.owner = owner;
		this.activity = activity;
	}


	@Override
	public void onFinished(Context context, Intent intent) {

		String state = intent.getStringExtra("state");

		if (!TextUtils.isEmpty(state)) {
			if (state.equals("success")) {
				Log.i("123", "login.onFinished");

				owner.userName = intent.getStringExtra("userName");
				owner.token = intent.getStringExtra("token");

				// userId mirrors userName. YlSdk.logout later clears only userId.
				owner.userId = owner.userName;

				JSONObject sendJsonObject = new JSONObject();

				// An exception while building the JSON skips setSessionData, but success is still
				// reported below.
				try {
					sendJsonObject.put("pid",
							PhoneInfoUtil.getYouLongPId(activity));
					sendJsonObject.put("token", owner.token);
					sendJsonObject.put("channel", "yl");
					sendJsonObject.put("game_id",
							PhoneInfoUtil.getGameId(YlSdk.currentActivity));
					CommonBackLoginInfo.getInstance().setSessionData(
							sendJsonObject);
				} catch (Exception e) {
				}

				// The user name is passed as both the id and the name. The static currentActivity
				// from init is used here, not the activity captured by this callback.
				CallbackNotifier.notifyLoginSuccess(YlSdk.currentActivity,
						owner.userName, owner.userName, "yl", owner.sdkCallback);

				YLGameSDK.bindYxFloat(YlSdk.currentActivity);

			} else if (state.equals("fail")) {
				CallbackNotifier.notifyLoginResult(activity,
						owner.sdkCallback, -1);
			} else if (state.equals("cancel")) {
				CallbackNotifier.notifyLoginResult(activity,
						owner.sdkCallback, -1);
			}
		}

	}

}
