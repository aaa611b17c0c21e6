/*
 * Handles the result intent of account registration from the SDK. A "success" state is treated
 * like a login: it stores userName, token and userId equal to userName on the owner, saves the
 * same session JSON as YlLoginCallback, reports login success and binds the float view. "fail" is
 * only logged, so the game callback gets no failure notice, and other states do nothing.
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

import com.yx19196.callback.IRegisterDispatcherCallback;
import com.yx19196.utils.YLGameSDK;

import org.json.JSONObject;

class YlRegisterCallback implements IRegisterDispatcherCallback {

	final YlSdk owner;
	final Activity activity;

	
	YlRegisterCallback(YlSdk owner, Activity activity) {
		super();
		this.owner = owner;
		this.activity = activity;
	}


	@Override
	public void onFinished(Context context, Intent intent) {

		String state = intent.getStringExtra("state");
		if (!TextUtils.isEmpty(state)) {
			if (state.equals("success")) {

				owner.userName = intent.getStringExtra("userName");
				owner.token = intent.getStringExtra("token");
				Log.i("123", "IRegisterDispatcherCallback.onFinished SUCCESS");
				// userId is what gates getOrderId and submitExtendData in YlSdk.
				owner.userId = owner.userName;

				JSONObject sendJsonObject = new JSONObject();

				// An exception here skips setSessionData, but the success notice below still goes
				// out.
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

				// Uses the static currentActivity from YlSdk.init rather than the captured
				// activity.
				CallbackNotifier.notifyLoginSuccess(YlSdk.currentActivity,
						owner.userName, owner.userName, "yl", owner.sdkCallback);
				YLGameSDK.bindYxFloat(YlSdk.currentActivity);

			} else if (state.equals("fail")) {

				Log.i("123", "IRegisterDispatcherCallback.onFinished FAIL");
			}
		}

	}

}
