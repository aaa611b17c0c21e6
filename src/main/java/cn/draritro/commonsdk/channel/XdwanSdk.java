/*
 * Adapts XDwanGameSdk to ChannelSdk, using "youle" as the channel name for server orders. init
 * picks an orientation code and starts the SDK. login records loginStartTime and opens the login
 * view, and charge converts the order fields into a PaymentInfo for the pay view. getOrderId
 * depends on the static userId, and submitExtendData runs a task on a new thread. logout,
 * showUserCenter, showPlatformPage and exit return false without calling the SDK.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.CallbackNotifier;
import cn.draritro.commonsdk.util.LogUtil;

import com.xdwan.gamesdk.XDwanGameSdk;
import com.xdwan.gamesdk.bean.PaymentInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class XdwanSdk implements ChannelSdk {

	/**
	 * Static and reset on each login, so a task can measure the time since login.
	 */
	static long loginStartTime = 0;

	Activity activity;

	/**
	 * Static and public, starting empty, so getOrderId returns "null" until it is set.
	 */
	public static String userId="";

	/**
	 * Set by init; used by notifyResult and by the error path in charge.
	 */
	CommonSdkCallBack callback;

	/**
	 * Sent to the server as the channel name when creating orders.
	 */
	private final String channelName = "youle";

	/**
	 * Forwards a login result code to the shared notifier, using the last stored activity and the
	 * init callback.
	 */
	void notifyResult(int result) {
		CallbackNotifier.notifyLoginResult(activity, callback, result);
	}

	@Override
	public void closePlatformView(Activity activity) {
	}

	@Override
	public String getOrderId(CommonSdkChargeInfo chargeInfo,
			Activity activity) {
		// Returns Java null when the reply is empty, is not JSON, or has no order_id. With a user
		// set, chargeInfo's uid is overwritten with userId first.
		String order_id = null;
		if (TextUtils.isEmpty(userId)) {
			return "null";
		}
		chargeInfo.setUid(userId);
		String result = ServerApi.getInstance(activity).createOrder(chargeInfo, channelName);
		try {
			if (!TextUtils.isEmpty(result)) {
				JSONObject orderJsonObject = new JSONObject(result);
				if (orderJsonObject.has("order_id")) {
					order_id = orderJsonObject.getString("order_id");

				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return order_id;
	}

	@Override
	public void charge(final Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		PaymentInfo payInfo = new PaymentInfo();
		// Integer.valueOf throws NumberFormatException for a non-numeric server id or role level,
		// for example "s1". The catch then reports chargeOnFinish with -1, and the pay view is not
		// opened.
		try {
			payInfo.setServerId(Integer.valueOf(chargeInfo.getServerId()));
			payInfo.setGameRole(chargeInfo.getRoleName());
			payInfo.setRoleLevel(Integer.valueOf(chargeInfo.getRoleLevel()));
			payInfo.setExtraInfo(chargeInfo.getCallBackInfo());
			// The amount is divided by 100 and passed as a string.
			payInfo.setAmount(chargeInfo.getAmount() / 100 + "");
			XDwanGameSdk.getInstance(activity).showPay(activity, payInfo, new XdwanPayCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.log(e.getMessage());
			callback.chargeOnFinish("参数转换出错", -1);
		}
	}

	@Override
	public void submitExtendData(Activity activity,
			CommonSdkExtendData extendData) {
		new Thread(new XdwanExtendDataTask(this, activity,extendData)).start();

	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo,
			CommonSdkCallBack initSdkCallBack) {
		this.activity = activity;
		callback = initSdkCallBack;
		// 横屏传17，竖屏传18
		int orientation = initInfo.isLandScape()?17:18;
		XDwanGameSdk.getInstance(activity).initSdk(activity, orientation, new XdwanInitCallback(this, initSdkCallBack));

	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		loginStartTime = System.currentTimeMillis();
		XDwanGameSdk.getInstance(activity).showLogin(activity, new XdwanLoginCallback(this));
	}
	
	@Override
	public boolean logout(Activity activity) {
		// Does not call the SDK and does not clear userId.
		return false;
	}

	@Override
	public boolean showUserCenter(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void reLogin(Activity activity,
			CommonSdkLoginInfo loginInfo) {
		// Same as login, which also stores the activity.
		login(activity, loginInfo);
	}

	@Override
	public boolean showPlatformPage(Activity activity) {
		this.activity = activity;
		return false;
	}
	

	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void setFloatViewVisible(Activity activity, boolean isShow) {

	}

	@Override
	public void setDebug(boolean mode) {
		
	}

}
