/*
 * Passes the xdwan SDK's init result on to initOnFinish: SDK code 0 becomes status 0, and any
 * other code becomes -1 with the SDK's data text appended.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.xdwan.gamesdk.XDwanCallback;

/**
 * Reports the xdwan SDK's init: code 0 succeeds, any other code fails.
 */
class XdwanInitCallback implements XDwanCallback {
	final XdwanSdk owner;
	final CommonSdkCallBack callback;

	XdwanInitCallback(XdwanSdk owner, CommonSdkCallBack callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onResult(int code, String data) {
		// Unlike the 3g SDK, where success is 1, the xdwan SDK reports success as 0.
		if (code == 0) {
			callback.initOnFinish("初始化成功", 0);
		} else {
			callback.initOnFinish("初始化失败" + data, -1);
		}
	}
}
