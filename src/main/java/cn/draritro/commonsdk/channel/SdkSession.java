package cn.draritro.commonsdk.channel;

import android.app.Activity;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

/**
 * The 4399 channel's session: the signed-in user and where its listeners report.
 */
class SdkSession {
	/**
	 * Instance fields, unlike the other channels' static state, so each session keeps its own
	 * user.
	 */
	Activity activity;
	CommonSdkCallBack callBack;
	String userId;
	/** Set when the user switched accounts inside the 4399 operate center. */
	boolean accountSwitched;
}
