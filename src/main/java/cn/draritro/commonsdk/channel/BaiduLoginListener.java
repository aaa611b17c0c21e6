package cn.draritro.commonsdk.channel;

import android.os.Message;

import cn.draritro.commonsdk.util.CallbackNotifier;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;

/**
 * 百度登录结果: 0 logs the account in and shows the float view, -20 is a cancel, anything else a failure.
 */
class BaiduLoginListener implements IResponse<Void> {
	final BaiduSdk owner;

	BaiduLoginListener(BaiduSdk baiduSdk) {
		owner = baiduSdk;
	}

	@Override
	public void onResponse(int resultCode, String resultDesc, Void extraData) {
		switch (resultCode) {
		case 0:
			// The uid is stored before the game is notified, so both the notification and later
			// calls see it.
			BaiduSdk.uid = BDGameSDK.getLoginUid();
			CallbackNotifier.notifyLoginSuccess(BaiduSdk.activity, BaiduSdk.uid, BaiduSdk.uid, "bridetra",
					owner.callBack);
			Message msg = new Message();
			// A fresh Message goes to owner.handler. what 1234 must match the value that handler
			// checks.
			msg.what = 1234;
			owner.handler.sendMessage(msg);
			break;
		case -20:
			// A cancel reports 2, and every other failure -1.
			owner.reportResult(2);
			break;
		default:
			owner.reportResult(-1);
			break;
		}
	}
}
