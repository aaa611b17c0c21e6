/*
 * Reports initialization success with code 0 whenever the channel finishes init, ignoring both
 * result codes it receives.
 */
package cn.draritro.commonsdk.channel;

import com.letv.letvsdk.LetvSDK;

class LetvInitCallback implements LetvSDK.InitCallback {
	final LetvSdkAdapter sdk;

	LetvInitCallback(LetvSdkAdapter sdk) {
		this.sdk = sdk;
	}

	@Override
    public void onSdkInitResult(String resultCode, String userCode) {
		sdk.callback.initOnFinish("初始化成功", 0);
    }
}
