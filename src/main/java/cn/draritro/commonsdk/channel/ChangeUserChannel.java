package cn.draritro.commonsdk.channel;

import android.content.Context;
import android.content.IntentFilter;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

/**
 * A channel whose account switch is announced by the broadcast "cn.draritro.change.user"; the switch
 * reaches the game as ReloginOnFinish through ChangeUserReceiver.
 */
public class ChangeUserChannel {
	static CommonSdkCallBack callback;

	public ChangeUserChannel(Context context, CommonSdkCallBack callBack) {
		callback = callBack;
		context.registerReceiver(new ChangeUserReceiver(this), new IntentFilter("cn.draritro.change.user"));
	}
}
