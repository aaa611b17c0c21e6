/*
 * Receives the result of AjbSdk's init data request. On failure it reports init result -1 and logs
 * the message; on success it stores the GameInitData on the owner before reporting 0.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.util.LogUtil;

import com.ajb.ajb_game_sdk_lib.api.GameInterface;
import com.ajb.ajb_game_sdk_lib.model.GameInitData;
import com.ajb.ajb_game_sdk_lib.net.NetMessage;

/**
 * 在init时获取联运相关参数。
 * 
 */
class InitDataCallback implements GameInterface.GameInitDataCallback {

	private CommonSdkCallBack callBack;

	final AjbSdk owner;

	/**
	 * 构造方法，初始化回调接口callBack
	 */
	InitDataCallback(AjbSdk ajbSdk, CommonSdkCallBack callBack) {
		owner = ajbSdk;
		this.callBack = callBack;
	}

	/**
	 * 失败时执行
	 */
	@Override
	public void onFail(NetMessage nm) {
		callBack.initOnFinish("初始化失敗", -1);
		LogUtil.log("初始化失敗錯誤信息為=" + nm, "initFailer");
	}

	/**
	 * 初始化成功时返回的GameInitData为联运相关参数
	 */
	@Override
	public void onSeccuss(GameInitData gameInitData) {
		// initData is stored before success is reported, so code reacting to the callback already
		// sees it set.
		owner.initData = gameInitData;
		callBack.initOnFinish("初始化成功", 0);
	}

}
