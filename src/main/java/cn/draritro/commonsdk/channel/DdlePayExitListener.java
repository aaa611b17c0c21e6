/*
 * Called when the ddle pay view finishes; it logs and always reports pay result -2, whatever
 * object arrives.
 */
package cn.draritro.commonsdk.channel;

import android.util.Log;

import cn.draritro.commonsdk.util.CallbackNotifier;

import com.plugin.interfaces.SDKListener;

class DdlePayExitListener implements SDKListener {
	
	final DdleChannel owner;
	
	DdlePayExitListener(DdleChannel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onFinish(Object obj) {
		Log.d("支付退出","<---loginExitListener--->"+"支付退出"+obj);
		CallbackNotifier.notifyPayResult(owner.callback,-2);
	}
}
