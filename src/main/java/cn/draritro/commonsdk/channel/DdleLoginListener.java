/*
 * Parses the ddle login result JSON, stores appid, gameuserid and username on the channel, and
 * reports login success under channel name ddle.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackNotifier;
import cn.draritro.commonsdk.util.LogUtil;

import com.plugin.interfaces.SDKListener;

import org.json.JSONException;
import org.json.JSONObject;

class DdleLoginListener implements SDKListener {
	
	final DdleChannel owner;
	
	DdleLoginListener(DdleChannel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onFinish(Object obj) {
		try {
			LogUtil.log("登陆json---" + obj.toString());
			// getString throws JSONException when a key is missing or the text is not a JSON
			// object. Any absent field therefore ends in the catch, which reports login result -1.
			JSONObject object = new JSONObject(obj.toString());
			if (object.getString("appid") != null) {
				owner.appId = object.getString("appid");
			}
			if (object.getString("gameuserid") != null) {
				DdleChannel.gameUserId = object.getString("gameuserid");
			}
			if (object.getString("username") != null) {
				owner.userName = object.getString("username");
			}
			LogUtil.log("登陆json---" + object);
			CallbackNotifier.notifyLoginSuccess(
					owner.activity,
					DdleChannel.gameUserId,
					owner.userName,
					"ddle",
					owner.callback);
		} catch (JSONException e) {
			e.printStackTrace();
			CallbackNotifier.notifyLoginResult(owner.activity, owner.callback, -1);
		}

	}
}
