/*
 * Carries a pending charge through AJB's user data request. On success it stores the GameUserData
 * in the static AjbSdk.userData and continues the charge through AjbSdk.chargeWithUserData. On
 * failure nothing happens, so the charge goes no further.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;

import com.ajb.ajb_game_sdk_lib.api.GameInterface;
import com.ajb.ajb_game_sdk_lib.model.GameUserData;
import com.ajb.ajb_game_sdk_lib.net.NetMessage;

/**
 * 在login时获取联运相关参数。
 * 
 */
class UserDataCallback implements GameInterface.GameInitUserDataCallback {

	private CommonSdkChargeInfo chargeInfo;

	final AjbSdk owner;

	/**
	 * 构造方法，传入CommonSdkChargeInfo
	 */
	UserDataCallback(AjbSdk ajbSdk, CommonSdkChargeInfo chargeInfo) {
		owner = ajbSdk;
		this.chargeInfo = chargeInfo;
	}

	/**
	 * 失败时执行
	 */
	@Override
	public void onFail(NetMessage nm) {
	}

	/**
	 * 获取成功时返回的userData为联运相关参数
	 */
	@Override
	public void onSeccuss(GameUserData userData) {
		AjbSdk.userData = userData;
		AjbSdk.chargeWithUserData(owner, chargeInfo);
	}

}
