/*
 * Maps the Baidu exit screen's result onto exitViewOnFinish through the owner's callback, with 0
 * for quit and -1 to keep the game running.
 */
package cn.draritro.commonsdk.channel;

import com.baidu.gamesdk.IResponse;

/**
 * 百度退出界面的结果: 0 quits the game, anything else keeps playing.
 */
class BaiduExitListener implements IResponse<Void> {
	final BaiduSdk owner;

	BaiduExitListener(BaiduSdk baiduSdk) {
		owner = baiduSdk;
	}

	@Override
	public void onResponse(int resultCode, String resultDesc, Void extraData) {
		if (resultCode == 0) {
			owner.callBack.exitViewOnFinish("游戏退出", 0);
		} else {
			owner.callBack.exitViewOnFinish("继续游戏", -1);
		}
	}
}
