/*
 * Maps the exit dialog result to exitViewOnFinish: reason 4 reports a game exit with code 0, and
 * any other reason reports "continue game" with -1.
 */
package cn.draritro.commonsdk.channel;

import net.ouwan.umipay.android.api.ExitDialogCallbackListener;

class UmiExitCallback implements ExitDialogCallbackListener {

	final UmiSdk owner;
	
	UmiExitCallback(UmiSdk owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onExit(int reason) {
		if (reason == 4) {
			owner.callback.exitViewOnFinish("游戏退出", 0);
		} else {
			// 继续游戏
			owner.callback.exitViewOnFinish("继续游戏", -1);
		}
	}

}
