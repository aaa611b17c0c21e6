package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.util.LogUtil;

import com.ajb.ajb_game_sdk_lib.model.GameInitData;
import com.ajb.ajb_game_sdk_lib.model.GameUserData;

/**
 * The AJB ("ajb") channel's state, as its callbacks and role submitter use it.
 */
class AjbSdk {
	/**
	 * loginTime and userData are static and shared by all AjbSdk instances; uid and initData
	 * belong to each instance.
	 */
	static long loginTime = 0;
	static GameUserData userData;
	String uid;
	GameInitData initData;

	/** The charge that waited for the user's data; the AJB pay call itself is not in this build. */
	static void chargeWithUserData(AjbSdk owner, CommonSdkChargeInfo chargeInfo) {
		// Only logs the order id and owner.uid; nothing is charged.
		LogUtil.log("ajb charge " + chargeInfo.getOrderId() + " for " + owner.uid);
	}
}
