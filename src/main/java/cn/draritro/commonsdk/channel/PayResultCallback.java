/*
 * Receives CoolPadPay results for CoolpadChannel. It reports 0 to the game only when the code is 0
 * and verifyPayResult accepts the signed result. Every other case, including exceptions during
 * verification, reports -2.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackNotifier;
import cn.draritro.commonsdk.util.LogUtil;

import com.iapppay.interfaces.callback.IPayResultCallback;

class PayResultCallback implements IPayResultCallback {
	final CoolpadChannel channel;

	PayResultCallback(CoolpadChannel coolpadChannel) {
		this.channel = coolpadChannel;
	}

	/**
	 * resultCode 为 0 时表示支付成功，再校验签名
	 */
	@Override
	public void onPayResult(int resultCode, String signvalue, String resultInfo) {
		switch (resultCode) {
		case 0:
			try {
				// signvalue is the string that verifyPayResult splits, so it must keep the
				// transdata, sign and signtype layout.
				if (channel.verifyPayResult(signvalue)) {
					LogUtil.log("验证成功，支付成功");
					CallbackNotifier.notifyPayResult(
							channel.callback,
							0);
				} else {
					LogUtil.log("验证失败，支付成功");
					CallbackNotifier.notifyPayResult(
							channel.callback,
							-2);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				CallbackNotifier.notifyPayResult(
						channel.callback,
						-2);
			}
			break;
		default:
			LogUtil.log("支付失败");
			CallbackNotifier.notifyPayResult(
					channel.callback,
					-2);
			break;
		}
	}
}
