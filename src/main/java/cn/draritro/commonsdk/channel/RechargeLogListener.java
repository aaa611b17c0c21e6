/*
 * Logs the recharge result string from the channel for Game2324Adapter: always once, and a second
 * time when it is longer than one character.
 */
package cn.draritro.commonsdk.channel;

import android.text.TextUtils;

import cn.draritro.commonsdk.util.LogUtil;

import com.jiubang.game2324.RechargeCallBack;

class RechargeLogListener implements RechargeCallBack {
	final Game2324Adapter sdk;

	RechargeLogListener(Game2324Adapter sdk) {
		this.sdk = sdk;
	}

	@Override
	public void callback(String result) {
		LogUtil.log(result);
		if (!TextUtils.isEmpty(result) && result.length() > 1) {
			LogUtil.log(result);
		}
	}
}
