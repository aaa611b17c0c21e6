/*
 * Login callback for Game2324Adapter. Error code 1 stores uid in the adapter's static uid and
 * reports success with an empty nickname and channel 3g. Any other code calls the adapter's
 * reportFailure.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;

import cn.draritro.commonsdk.util.CallbackNotifier;

import com.jiubang.game2324.LoginCallBack;

class GameLoginCallback implements LoginCallBack {
	final Game2324Adapter owner;
	final Activity activity;
	
	GameLoginCallback(Game2324Adapter owner, Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	@Override
	public void callback(int errorCode, String uid, String nick) {
		if(errorCode == 1){
			Game2324Adapter.uid = uid;
			CallbackNotifier.notifyLoginSuccess(
					activity,
					uid,
					"",
					"3g",
					owner.callBack);
		}else{
			owner.reportFailure();
		}
	}
}
