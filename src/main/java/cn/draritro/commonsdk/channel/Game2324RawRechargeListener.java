package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.LogUtil;

import com.jiubang.game2324.RechargeCallBack;

/**
 * Logs the result of a recharge of less than one yuan.
 */
class Game2324RawRechargeListener implements RechargeCallBack {
	final Game2324Adapter sdk;

	Game2324RawRechargeListener(Game2324Adapter sdk) {
		this.sdk = sdk;
	}

	@Override
	public void callback(String result) {
		// Only logs. Nothing reaches the game, and LogUtil writes only in debug.
		LogUtil.log(result);
	}
}
