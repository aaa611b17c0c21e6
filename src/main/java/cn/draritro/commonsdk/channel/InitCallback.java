/*
 * Init callback that AnzhiSdk.init gives to the Anzhi SDK; AnzhiSdk reports init success itself,
 * and this callback takes no action.
 */
package cn.draritro.commonsdk.channel;

import com.anzhi.usercenter.sdk.inter.InitSDKCallback;

class InitCallback implements InitSDKCallback {
	
	final AnzhiSdk owner;
	
	public InitCallback(AnzhiSdk anzhiSdk) {
		owner = anzhiSdk;
	}

	@Override
	public void initSdkCallcack() {

	}

}
