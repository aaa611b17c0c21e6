package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

/**
 * A channel whose account switch is announced by the broadcast "cn.draritro.change.user"; the switch
 * reaches the game as ReloginOnFinish through ChangeUserReceiver.
 */
public class ChangeUserChannel {
	/**
	 * Static, so one callback is shared by every instance, and the last assignment wins.
	 */
	static CommonSdkCallBack callback;
}
