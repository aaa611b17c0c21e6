/*
 * Turns back-key presses on the Anzhi login and pay screens into game callbacks. "Login" reports
 * login result 2 and the pay action reports charge result -1; empty or other actions do nothing.
 */
package cn.draritro.commonsdk.channel;

import android.text.TextUtils;

import com.anzhi.usercenter.sdk.inter.KeybackCall;

/**
 * 安智渠道sdk 登陆界面和支付界面的返回键回调
 * 
 */
class KeybackListener implements KeybackCall {
	
	final AnzhiSdk owner;
	
	KeybackListener(AnzhiSdk anzhiSdk) {
		owner = anzhiSdk;
	}

	@Override
	public void KeybackCall(String actioncall) {
		if (!TextUtils.isEmpty(actioncall)) {
			if ("Login".equals(actioncall)) {
				owner.callBack.loginOnFinish("取消登陆", 2);
			}

			if ("GamePay ".equals(actioncall)) {
				owner.callBack.chargeOnFinish("取消支付", -1);
			}
		}
	}

}
