package cn.draritro.commonsdk.api;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

/**
 * One channel's SDK as CommonSdkManger drives it; results go to the CommonSdkCallBack given to init.
 */
public interface ChannelSdk {
	/** The game server's order id; "null" when nobody is logged in, null on a bad reply. */
	String getOrderId(CommonSdkChargeInfo chargeInfo, Activity activity);

	/**
	 * Called on the UI thread, after the order id has been set on chargeInfo.
	 */
	void charge(Activity activity, CommonSdkChargeInfo chargeInfo);

	void submitExtendData(Activity activity, CommonSdkExtendData extendData);

	void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack);

	void login(Activity activity, CommonSdkLoginInfo loginInfo);

	void setFloatViewVisible(Activity activity, boolean isShow);

	void setDebug(boolean debug);

	/** true: the SDK shows its own exit screen and answers through exitViewOnFinish. */
	boolean exit(Activity activity);

	/**
	 * loginInfo may be null, as CommonSdkManger.logOut passes it.
	 */
	void reLogin(Activity activity, CommonSdkLoginInfo loginInfo);

	boolean showPlatformPage(Activity activity);

	boolean showUserCenter(Activity activity);

	void closePlatformView(Activity activity);

	/**
	 * false means the channel has no logout of its own, and CommonSdkManger then calls reLogin.
	 */
	boolean logout(Activity activity);
}
