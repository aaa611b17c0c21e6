/*
 * Handles account-switch results from the SDK for YlSdk. The state "switch" reports a successful
 * relogin with code 0 through the static YlSdk.reloginCallback, which the last login set. "none"
 * is only logged, and any other state does nothing.
 */
package cn.draritro.commonsdk.channel;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.yx19196.callback.IAccountSwitchCallback;

class YlAccountSwitchCallback implements IAccountSwitchCallback {
	final YlSdk owner;

	
	YlAccountSwitchCallback(YlSdk owner) {
		super();
		this.owner = owner;
	}


	@Override
	public void onSwitch(Context context, Intent intent) {
		String state = intent.getStringExtra("state");
		if (state.equals("switch")) {
			// 切换成功
			Log.i("123", "IAccountSwitchCallback.onSwitch SWITCH");
			YlSdk.reloginCallback.ReloginOnFinish("切换成功", 0);

		} else if (state.equals("none")) {
			// 未进行切换
			Log.i("123", "IAccountSwitchCallback.onSwitch NONE");
		}
	}

}
