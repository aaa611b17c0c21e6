/*
 * Adapts the Anzhi user center SDK to the ChannelSdk interface. init must run first: it stores the
 * activity and game callback, configures Anzhi with keys from PhoneInfoUtil, and registers the
 * listeners that turn Anzhi events into callback calls. Login results arrive through
 * AnzhiResultListener, which sets the static uid. getOrderId and submitExtendData act only while
 * that uid is non-empty, and logout clears it. A payment takes a server order id first, then
 * passes the amount and a description to Anzhi's pay screen.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.CallbackNotifier;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.anzhi.usercenter.sdk.AnzhiUserCenter;
import com.anzhi.usercenter.sdk.inter.AnzhiCallback;
import com.anzhi.usercenter.sdk.inter.AzOutGameInter;
import com.anzhi.usercenter.sdk.item.CPInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 安智渠道sdkclass
 * 
 */
public class AnzhiSdk implements ChannelSdk {

	/**
	 * Set by reLogin so that the logout it causes is not reported as a relogin;
	 * AnzhiResultListener clears it.
	 */
	boolean reLogin = false;
	String loginName;
	Activity activity;
	/**
	 * Logged-in Anzhi user id, shared by all instances; the login result sets it and logout sets
	 * it to null.
	 */
	static String uid = "";
	CommonSdkCallBack callBack;
	/**
	 * Time of the last login call in milliseconds; LoginSubmitTask reports the seconds elapsed
	 * since then.
	 */
	static long loginTime = 0;
	private AzOutGameInter outGameListener;

	private AnzhiCallback loginListener;

	public AnzhiSdk() {
		outGameListener = new OutGameListener(this);
		loginListener = new AnzhiResultListener(this);
	}

	/**
	 * 向服务器请求订单号
	 */
	@Override
	public String getOrderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
		String orderId = null;
		// With no uid this returns the string "null", not a null reference. An empty or unparsable
		// server reply, or one without order_id, returns null.
		if (TextUtils.isEmpty(uid)) {
			return "null";
		} else {
			chargeInfo.setUid(uid);
		}
		String orderIdJson = ServerApi.getInstance(activity).createOrder(chargeInfo,
				"anzhi");
		try {
			if (!TextUtils.isEmpty(orderIdJson)) {
				JSONObject orderJson = new JSONObject(orderIdJson);
				if (orderJson.has("order_id")) {
					orderId = orderJson.getString("order_id");
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return orderId;
	}

	/**
	 * 登陆失败错误通知
	 */
	void notifyLoginFailure() {
		CallbackNotifier.notifyLoginResult(activity,
				callBack, -1);
	}

	/**
	 * 获取订单号后开始支付
	 */
	@Override
	public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		doPay(activity, chargeInfo);
	}

	/**
	 * 上传角色信息
	 */
	@Override
	public void submitExtendData(Activity activity, final CommonSdkExtendData extendData) {
		if (!TextUtils.isEmpty(uid)) {
			new Thread(new LoginSubmitTask(this, activity, extendData)).start();
		}
	}

	/**
	 * 执行初始化逻辑，完成后调用initOnFinish返回结果
	 */
	@Override
	public void init(final Activity activity,
			final CommonSdkInitInfo initInfo,
			final CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		
		String[] keys = PhoneInfoUtil.getKeyIdMi(activity);
		CPInfo cpinfo = new CPInfo();
		cpinfo.setAppKey(keys[1]);
		cpinfo.setSecret(keys[0]);
		cpinfo.setChannel("AnZhi");
		cpinfo.setGameName(PhoneInfoUtil.getGameName(activity));
		
		AnzhiUserCenter.getInstance().azinitSDK(
				activity,
				cpinfo,
				new InitCallback(this),
				outGameListener);// 初始化安智sdk
		// Login, logout and pay results all arrive through this one listener, so it is set during
		// init.
		AnzhiUserCenter.getInstance().setCallback(loginListener); // 设置回调监听

		AnzhiUserCenter.getInstance().setOpendTestLog(true);
		AnzhiUserCenter.getInstance().setKeybackCall(new KeybackListener(this));
		if (initInfo.isLandScape()) {
			AnzhiUserCenter.getInstance().setActivityOrientation(0);
		} else {
			AnzhiUserCenter.getInstance().setActivityOrientation(1);
		}
		// Success is reported right away, without waiting for Anzhi's init callback.
		callBack.initOnFinish("初始化成功", 0);
	}

	/**
	 * 调用安智的登录功能，结果由回调监听返回
	 */
	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		// LoginSubmitTask measures play time from this timestamp.
		AnzhiSdk.loginTime = System.currentTimeMillis();
		PhoneInfoUtil.isFirst = true;
		AnzhiUserCenter.getInstance().login(activity, true);
	}

	/**
	 * 根据参数显示或隐藏悬浮窗
	 */
	@Override
	public void setFloatViewVisible(Activity activity, boolean isShow) {
		if (isShow) {
			AnzhiUserCenter.getInstance().showFloaticon();// 显示安智悬浮窗
		} else {
			AnzhiUserCenter.getInstance().dismissFloaticon();// 隐藏安智悬浮窗
		}

	}

	/**
	 * 调用安智退出界面，返回true
	 */
	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
		// The player's choice on the exit screen reaches the game through OutGameListener.
		AnzhiUserCenter.getInstance().azoutGame(true);
		return true;
	}

	protected void doPay(Activity activity, CommonSdkChargeInfo chargeInfo) {
		// 调用安智支付接口进行支付
		String orderDes = TextUtils.isEmpty(chargeInfo.getDes()) ? (chargeInfo
				.getAmount() / 100)
				* chargeInfo.getRate()
				+ chargeInfo.getProductName() : chargeInfo.getDes();
		// Anzhi gets amount/100 as the price and the order id already stored in chargeInfo.
		AnzhiUserCenter.getInstance().pay(activity, 0,
				(chargeInfo.getAmount() / 100), orderDes,
				chargeInfo.getOrderId());
	}

	@Override
	public void closePlatformView(Activity activity) {
	}

	/**
	 * 重新登录：先执行安智的logout方法，再登录
	 */
	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
		Log.e("commonsdk", "reLogin");
		// Set before logout so that the key_logout callback this causes is not passed to the game
		// as a relogin.
		reLogin = true;
		this.activity = activity;
		AnzhiUserCenter.getInstance().logout(activity);

		login(activity, loginInfo);
	}

	@Override
	public boolean showPlatformPage(Activity activity) {
		this.activity = activity;
		return false;
	}

	/**
	 * 显示安智用户中心
	 */
	@Override
	public boolean showUserCenter(Activity activity) {
		this.activity = activity;
		AnzhiUserCenter.getInstance().viewUserInfo(activity);
		return true;
	}

	/**
	 * 安智通过此方法进行注销
	 */
	@Override
	public boolean logout(Activity activity) {
		AnzhiUserCenter.getInstance().logout(activity);
		// Clearing uid stops orders and role submissions until the next login sets it again.
		uid = null;
		callBack.logoutOnFinish("初始化成功", 0);
		return true;
	}

	/**
	 * 是否开启调试log
	 */
	@Override
	public void setDebug(boolean debug) {
		if (debug) {
			LogUtil.isDebug = true;
			AnzhiUserCenter.getInstance().setOpendTestLog(true);
		} else {
			LogUtil.isDebug = false;
			AnzhiUserCenter.getInstance().setOpendTestLog(false);

		}
	}

}
