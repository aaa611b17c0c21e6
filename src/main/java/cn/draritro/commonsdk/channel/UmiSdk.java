/*
 * Adapts the channel SDK to the ChannelSdk interface. init reads the app id and secret and starts
 * the SDK with an init callback and the account listener. login opens the SDK login view, and
 * UmiAccountCallback fills gameUser when the result arrives. getOrderId and submitExtendData
 * depend on that user, and charge hands an order to the pay view, whose result comes back through
 * UmiPayCallback. Most entry points also store the passed Activity in the activity field, which
 * the callbacks use.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.text.TextUtils;
import android.view.WindowManager;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.CallbackNotifier;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import net.ouwan.umipay.android.api.AccountCallbackListener;
import net.ouwan.umipay.android.api.GameParamInfo;
import net.ouwan.umipay.android.api.GameUserInfo;
import net.ouwan.umipay.android.api.PayCallbackListener;
import net.ouwan.umipay.android.api.UmipayFloatMenu;
import net.ouwan.umipay.android.api.UmipaySDKManager;
import net.ouwan.umipay.android.api.UmipaymentInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class UmiSdk implements ChannelSdk {

	/**
	 * Static so UmiExtendDataTask can read it. Reset on each login and used to compute the seconds
	 * since login.
	 */
	static long loginStartTime = 0L;

	Activity activity;
	CommonSdkCallBack callback;
	/**
	 * Set by UmiAccountCallback on login and cleared on logout; null means no user is logged in.
	 */
	GameUserInfo gameUser = null;
	WindowManager windowManager = null;

	/**
	 * Returns the literal string "null" when nobody is logged in. Returns Java null when the
	 * server reply is empty, is not JSON, or has no order_id. Before the server call, it sets the
	 * user's open id on chargeInfo as the uid.
	 */
	@Override
	public String getOrderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
		String order_id = null;
		if (gameUser == null) {
			order_id = "null";
		} else {
			chargeInfo.setUid(gameUser.getOpenId() + "");
			// 向服务器端提交信息
	        String result = ServerApi.getInstance(activity).createOrder(chargeInfo, "umi");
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
		}
		return order_id;
	}

	void notifyLoginFailed() {
		CallbackNotifier.notifyLoginResult(activity, callback, -1);
	}

    /**
     * Created with the instance and reused for every charge.
     */
    private PayCallbackListener payListener = new UmiPayCallback(this);

	@Override
	public void charge(final Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		UmipaymentInfo paymentInfo = new UmipaymentInfo();

		// Amount 0 selects service type 0, using the rate as the amount, single-pay mode and a
		// minimum fee of 1. A positive amount selects type 1 with the amount divided by 100 as the
		// pay money. A negative amount sets neither.
		if (chargeInfo.getAmount() == 0) {

			paymentInfo.setServiceType(0);
			paymentInfo.setAmount(chargeInfo.getRate());
			paymentInfo.setSinglePayMode(true);
			paymentInfo.setMinFee(1);

		} else if (chargeInfo.getAmount() > 0) {

			paymentInfo.setServiceType(1);
			paymentInfo.setPayMoney(chargeInfo.getAmount() / 100);
		}

		// 商品名称
		paymentInfo.setDesc(chargeInfo.getProductName());
		// Ties the SDK payment to the order id that chargeInfo already carries.
		paymentInfo.setTradeno(chargeInfo.getOrderId());
		// 角色等级
		paymentInfo.setRoleGrade(chargeInfo.getRoleLevel());
		// 角色ID
		paymentInfo.setRoleId(chargeInfo.getRoleId());
		// 角色名称
		paymentInfo.setRoleName(chargeInfo.getRoleName());
		// 服务器ID
		paymentInfo.setServerId(chargeInfo.getServerId());
		paymentInfo.setCustomInfo(chargeInfo.getCallBackInfo());
		// 传入参数和接口回调对象，唤起支付界面
		UmipaySDKManager.showPayView(activity, paymentInfo, payListener);

	}

	@Override
	public void submitExtendData(Activity activity,
			CommonSdkExtendData extendData) {
		// The task runs on a new thread, so the server submission happens off the caller's thread.
		new Thread(new UmiExtendDataTask(this, extendData, activity)).start();
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo,
			CommonSdkCallBack initSdkCallBack) {
		this.activity = activity;
		callback = initSdkCallBack;

		// Needs at least two entries: [0] is the app id and [1] the secret. null reports missing
		// parameters, and the SDK is not initialized.
		String[] appIdMi = PhoneInfoUtil.getKeyIdMi(activity);
		if (appIdMi == null) {
			initSdkCallBack.initOnFinish("缺少参数，初始化失败", -1);
		} else {
			GameParamInfo gameParamInfo = new GameParamInfo();
			gameParamInfo.setAppId(appIdMi[0]);
			gameParamInfo.setAppSecret(appIdMi[1]);
			gameParamInfo.setTestMode(false);

			// accountListener is handed to the SDK here at init, not at login, and it receives
			// both login and logout results.
			UmipaySDKManager.initSDK(activity, gameParamInfo,
					new UmiInitCallback(this, initSdkCallBack), accountListener);
		}
	}

	// 登陆、注销结果经由此回调返回
	private AccountCallbackListener accountListener = new UmiAccountCallback(this);

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		// isFirst and loginStartTime are reset before the view opens, so the next extend-data task
		// measures from this login.
		PhoneInfoUtil.isFirst = true;
		loginStartTime = System.currentTimeMillis();
		UmipaySDKManager.showLoginView(activity);
	}

	@Override
	public void setFloatViewVisible(Activity activity, boolean isShow) {
		// Only records the activity; isShow is not used.
		this.activity = activity;
	}

	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
		// Returns true at once; the user's choice arrives later through UmiExitCallback.
		UmipaySDKManager.exitSDK(activity, new UmiExitCallback(this));
		return true;
	}

	@Override
	public void reLogin(Activity activity,
			CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		login(activity, loginInfo);
	}

	@Override
	public boolean logout(Activity activity) {
		this.activity = activity;
		// The outcome arrives through UmiAccountCallback.onLogout, which clears gameUser on status
		// 0.
		UmipaySDKManager.logoutAccount(activity, "logout");
		return true;
	}

	@Override
	public boolean showPlatformPage(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean showUserCenter(Activity activity) {
		this.activity = activity;
		return true;
	}

	@Override
	public void closePlatformView(Activity activity) {
		// Cancels the float menu using the stored activity field, not the argument.
		UmipayFloatMenu.getInstance().cancel(this.activity);
	}

	@Override
	public void setDebug(boolean mode) {
		
	}
}
