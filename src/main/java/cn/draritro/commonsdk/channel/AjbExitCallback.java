/*
 * Exit callback for the AJB game SDK, tied to its AjbSdk; it receives both the failure and the
 * success result without acting on either.
 */
package cn.draritro.commonsdk.channel;

import com.ajb.ajb_game_sdk_lib.api.GameInterface;
import com.ajb.ajb_game_sdk_lib.net.NetMessage;

class AjbExitCallback implements GameInterface.GameExitCallback {
	
	final AjbSdk owner;
	
	AjbExitCallback(AjbSdk ajbSdk) {
		owner = ajbSdk;
	}

	@Override
	public void onFail(NetMessage message) {

	}

	@Override
	public void onSeccuss() {

	}

}
