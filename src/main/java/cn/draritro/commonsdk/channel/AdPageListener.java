/*
 * Listener passed to Baidu's ad page when it is created; it holds its BaiduSdk and takes no action
 * on close.
 */
package cn.draritro.commonsdk.channel;

import com.baidu.gamesdk.ActivityAdPage;

class AdPageListener implements ActivityAdPage.Listener {
	
	final BaiduSdk owner;
	
	AdPageListener(BaiduSdk baiduSdk) {
		owner = baiduSdk;
	}

	@Override
	public void onClose() {

	}

}
