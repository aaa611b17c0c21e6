/*
 * Handles the result of an account switch started from the assist view. Success reports relogin
 * code 4 and then runs the normal token exchange, cancel reports code 0, and an error is only
 * printed.
 */
package cn.draritro.commonsdk.channel;

import com.coolcloud.uac.android.api.ErrInfo;
import com.coolcloud.uac.android.api.auth.OAuth2;

class SwitchAccountAuthListener implements OAuth2.OnAuthListener {
	final SwitchAccountListener switchListener;
	SwitchAccountAuthListener(final SwitchAccountListener switchListener){
		this.switchListener = switchListener;
	}
	@Override
	public void onCancel() {
		switchListener.callback.ReloginOnFinish("切换成功",0);
	}

	@Override
	public void onDone(Object authCodeInfo) {
		switchListener.callback.ReloginOnFinish("切换成功", 4);
		switchListener.channel.onLoginSuccess((String) authCodeInfo);
	}

	@Override
	public void onError(ErrInfo error) {
		System.out.println("切换账号取消");
		
	}
	
	
}
