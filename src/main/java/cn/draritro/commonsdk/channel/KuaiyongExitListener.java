/*
 * Forwards the Kuaiyong SDK's exit notice to the game. If extend data was stored, it first reports
 * that data as event 17, then signals that exit finished with code 0.
 */
package cn.draritro.commonsdk.channel;

import com.anguotech.xsdk.listener.AGExitListener;

class KuaiyongExitListener implements AGExitListener {
	final KuaiyongSdk sdk;

	KuaiyongExitListener(KuaiyongSdk sdk) {
		this.sdk = sdk;
	}

	@Override
	public void onExit() {
		// 上报数据
		if (KuaiyongSdk.extendData != null) {
			KuaiyongSdk.reportEvent(KuaiyongSdk.activity,
					KuaiyongSdk.extendData,
					17);
		}
		sdk.callback.exitViewOnFinish("游戏退出",
				0);

	}

	@Override
	public void onThirdExiterProvide() {

	}
}
