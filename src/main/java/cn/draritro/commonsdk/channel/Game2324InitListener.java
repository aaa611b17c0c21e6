/*
 * Passes the 3g SDK's init result on to the game's initOnFinish: SDK code 1 becomes status 0 and
 * any other code becomes -1.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.jiubang.game2324.InitCallBack;

/**
 * Reports the 3g SDK's init: code 1 succeeds, any other code fails.
 */
class Game2324InitListener implements InitCallBack {
	final Game2324Adapter owner;
	final CommonSdkCallBack callBack;

	Game2324InitListener(Game2324Adapter owner, CommonSdkCallBack callBack) {
		this.owner = owner;
		this.callBack = callBack;
	}

	@Override
	public void callback(int code, String msg) {
		if (code == 1) {
			callBack.initOnFinish("初始化成功", 0);
		} else {
			// The SDK's message is appended after the failure text, so the game can show why init
			// failed.
			callBack.initOnFinish("初始化失败," + msg, -1);
		}
	}
}
