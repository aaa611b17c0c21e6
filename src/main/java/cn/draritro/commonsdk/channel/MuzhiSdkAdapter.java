/*
 * Adapts the Muzhi channel's static GameSDK to ChannelSdk. init registers MuzhiLoginListener and
 * reports success to the game at once. login and reLogin reset loginTime and start the channel
 * login, after which the listener fills the static uid. getOrderId needs that uid to create a
 * server order, charge hands the order to GameSDK.startPay with a MuzhiPayListener, and
 * submitExtendData reports from a background thread once logged in.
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
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import mobi.zty.sdk.game.GameSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class MuzhiSdkAdapter implements ChannelSdk {
	/**
	 * Static so the login listener and MuzhiReportTask share it; it is null until login succeeds.
	 */
	static String uid = null;
	static long loginTime = 0;
	String username;
	Activity activity;

	private final String channelName = "muzhi";
	CommonSdkCallBack callback;

	@Override
	public void setFloatViewVisible(Activity activity, boolean isShow) {
		this.activity = activity;
		if (isShow) {
			GameSDK.getInstance().onResume();
		} else {
			GameSDK.getInstance().onPause();
		}
	}

	@Override
	public String getOrderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
		// Returns the string "null" without a logged-in uid, the server's order_id when present,
		// and Java null when the response is empty, lacks order_id or cannot be parsed.
		String orderId = null;
		LogUtil.log(uid);
		if (TextUtils.isEmpty(uid)) {
			orderId = "null";
		} else {
			chargeInfo.setUid(uid);// 设置用户id
			String json = ServerApi.getInstance(activity).createOrder(
					chargeInfo, channelName);

			try {
				if (!TextUtils.isEmpty(json)) {
					JSONObject jsonObject = new JSONObject(json);
					if (jsonObject.has("order_id")) {
						orderId = jsonObject.getString("order_id");
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return orderId;
	}

	@Override
	public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		int roleLevelNum = 0;
		try {
			// A missing or non-numeric role level, such as "Lv5", leaves the level at 0 instead of
			// stopping the payment.
			roleLevelNum = Integer.parseInt(chargeInfo.getRoleLevel());
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		chargeInfo.getRate();
		String desc = chargeInfo.getProductName();

		// The description falls back to the product name when getDes is null or empty.
		if (!TextUtils.isEmpty(chargeInfo.getDes())) {
			desc = chargeInfo.getDes();
		}
		// The amount is divided by 100 with integer division, so 650 is passed as 6.
		GameSDK.startPay(this.activity, chargeInfo.getServerId(), // serverid
				roleLevelNum, // 角色等级
				chargeInfo.getServerName(), // 服务器名字
				chargeInfo.getRoleName(), // 游戏中的角色名字
				chargeInfo.getOrderId(), // 订单号
				null, // 传空
				chargeInfo.getAmount() / 100, // 金额
				0,
				desc,// 描述
				new MuzhiPayListener(this));// 支付回调
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
		this.activity = activity;
		if (TextUtils.isEmpty(uid)) {
			return;
		}
		new Thread(new MuzhiReportTask(this, activity, extendData)).start();
	}

	@Override
	public boolean logout(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo,
			CommonSdkCallBack callback) {
		this.activity = activity;

		this.callback = callback;

		GameSDK.initSDK(this.activity, new MuzhiLoginListener(this), false);

		// Success is reported synchronously right after initSDK returns, without waiting on any
		// channel result.
		this.callback.initOnFinish("初始化成功", 0);
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		loginTime = System.currentTimeMillis();
		PhoneInfoUtil.isFirst = true;
		LogUtil.log("登陆开始--");
		GameSDK.Login(this.activity);
	}

	@Override
	public void setDebug(boolean debug) {
	}

	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
		// The exit outcome comes back through MuzhiExitListener, while true is returned at once.
		GameSDK.getInstance().afdf(this.activity, new MuzhiExitListener(this), null);
		return true;
	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		loginTime = System.currentTimeMillis();
		// Unlike login, reLogin does not set PhoneInfoUtil.isFirst.
		GameSDK.Login(this.activity);
	}

	@Override
	public boolean showPlatformPage(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean showUserCenter(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void closePlatformView(Activity activity) {
		this.activity = activity;
	}

}
