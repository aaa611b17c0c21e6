/*
 * Receives the Baidu init result. Code 0 reports success to the game and starts DelayedMessageTask
 * to fetch the announcement; any other code reports failure with -1.
 */
package cn.draritro.commonsdk.channel;

import com.baidu.gamesdk.IResponse;

class BaiduInitListener implements IResponse<Void> {
	
	final BaiduSdk owner;
	
	BaiduInitListener(BaiduSdk baiduSdk) {
		owner = baiduSdk;
	}

	@Override
	public void onResponse(int resultCode, String resultDesc, Void extraData) {
		switch (resultCode) {
		case 0:
			owner.callBack.initOnFinish("初始化成功", 0);
			new Thread(new DelayedMessageTask(this)).start();
			break;
		default:
			owner.callBack.initOnFinish("初始化失败", -1);
			break;
		}
	}

}
