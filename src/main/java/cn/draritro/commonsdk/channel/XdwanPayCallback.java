package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackNotifier;

import com.xdwan.gamesdk.XDwanCallback;

/**
 * Code 0 is paid (0); any other code failed or was cancelled (-2).
 */
class XdwanPayCallback implements XDwanCallback {
	final XdwanSdk owner;

	XdwanPayCallback(XdwanSdk owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int code, String data) {
		// Every non-zero code, failure or cancel alike, becomes -2, and the data is dropped.
		CallbackNotifier.notifyPayResult(owner.callback, code == 0 ? 0 : -2);
	}
}
