/*
 * Tells the game that exit finished with code 0 whenever the channel's exit callback fires,
 * ignoring its result object.
 */
package cn.draritro.commonsdk.channel;

import mobi.zty.sdk.game.ExitCallback;

class MuzhiExitListener implements ExitCallback {
	final MuzhiSdkAdapter sdk;

	MuzhiExitListener(MuzhiSdkAdapter sdk) {
		this.sdk = sdk;
	}

	@Override
	public void onExit(Object result) {
		sdk.callback.exitViewOnFinish("游戏退出",
				0);
	}
}
