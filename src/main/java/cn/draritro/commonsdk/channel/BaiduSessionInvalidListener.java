/*
 * Clears the Baidu uid and asks the game to log in again.
 */
package cn.draritro.commonsdk.channel;

import com.baidu.gamesdk.IResponse;

/**
 * 百度会话失效: the account must log in again.
 */
class BaiduSessionInvalidListener implements IResponse<Void> {
	final BaiduSdk owner;

	BaiduSessionInvalidListener(BaiduSdk baiduSdk) {
		owner = baiduSdk;
	}

	@Override
	public void onResponse(int resultCode, String resultDesc, Void extraData) {
		// Once uid is null, a later role report leaves "uid" out of its form.
		BaiduSdk.uid = null;
		owner.callBack.ReloginOnFinish("会话失效，请重新登录", 0);
	}
}
