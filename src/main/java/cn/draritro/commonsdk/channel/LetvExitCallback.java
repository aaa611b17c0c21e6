/*
 * Relays the channel's exit dialog result to the game: a confirmed exit reports code 0 and a
 * cancelled exit reports -1.
 */
package cn.draritro.commonsdk.channel;

import com.letv.letvsdk.LetvSDK;

class LetvExitCallback implements LetvSDK.ExitCallback {
	final LetvSdkAdapter sdk;

	LetvExitCallback(LetvSdkAdapter sdk) {
		this.sdk = sdk;
	}

	@Override
	public void onSdkExitConfirmed() {
		sdk.callback.exitViewOnFinish("退出成功", 0);

	}

	@Override
	public void onSdkExitCanceled() {
		sdk.callback.exitViewOnFinish("退出失败", -1);

	}
}
