/*
 * Receives the SDK init result for UmiSdk and forwards it to the init callback. errno 0 reports
 * success with code 0 and creates the float menu that a later login shows; any other errno reports
 * -1 with the SDK message appended.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import net.ouwan.umipay.android.api.InitCallbackListener;
import net.ouwan.umipay.android.api.UmipayFloatMenu;

class UmiInitCallback implements InitCallbackListener {
	final UmiSdk owner;
	final CommonSdkCallBack callback;
	
	
	UmiInitCallback(UmiSdk owner, CommonSdkCallBack callback) {
		super();
		this.owner = owner;
		this.callback = callback;
	}


	@Override
	public void onSdkInitFinished(int errno, String msg) {
		if (errno == 0) {
			callback.initOnFinish("初始化成功",0);
			
			UmipayFloatMenu.getInstance().create(owner.activity);
		} else {
			callback.initOnFinish("初始化失败"+msg,-1);
		}
		
	}

}
