/*
 * Listener for the personal center view; onFinish ignores whatever result arrives.
 */
package cn.draritro.commonsdk.channel;

import com.plugin.interfaces.SDKListener;

class DdleEmptyListener implements SDKListener {
	
	final DdleChannel owner;
	
	DdleEmptyListener(DdleChannel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onFinish(Object obj) {
		
	}
}
