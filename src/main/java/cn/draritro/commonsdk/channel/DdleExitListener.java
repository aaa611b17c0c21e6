/*
 * Exit listener handed to the sdk along with login; it only logs the object the sdk passes back.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.LogUtil;

import com.plugin.interfaces.SDKListener;

class DdleExitListener implements SDKListener {
	
	final DdleChannel owner;
	
	DdleExitListener(DdleChannel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onFinish(Object obj) {
		LogUtil.log("退出回调--" + obj);

	}
	
}
