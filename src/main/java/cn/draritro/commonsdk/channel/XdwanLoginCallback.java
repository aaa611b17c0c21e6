package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackNotifier;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.xdwan.gamesdk.XDwanCallback;

/**
 * On code 0 the data is the xdwan user id, which logs in under "youle"; any other code fails (-1).
 */
class XdwanLoginCallback implements XDwanCallback {
	final XdwanSdk owner;

	XdwanLoginCallback(XdwanSdk owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int code, String data) {
		if (code == 0) {
			// Stored first so that XdwanExtendDataTask sees a logged-in user.
			XdwanSdk.userId = data;
			PhoneInfoUtil.isFirst = true;
			// The xdwan id serves as both the user id and the user name.
			CallbackNotifier.notifyLoginSuccess(owner.activity, data, data, "youle", owner.callback);
		} else {
			owner.notifyResult(-1);
		}
	}
}
