/*
 * Adapts the SDK to ChannelSdk under the channel name "yl". init stores the activity in the static
 * currentActivity and reports success right away. login registers the login, register and switch
 * callbacks, which fill userName, token and userId. userId then gates getOrderId and
 * submitExtendData, supplies the user name in charge, and is cleared by logout. Pay results come
 * from the two shared pay callbacks, and the static onActivityResult passes activity results to
 * the SDK's pay handler.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

import com.yx19196.bean.OrderInfoVo;
import com.yx19196.callback.IPaymentCallback;
import com.yx19196.pay.ClosePaymentCallBack;
import com.yx19196.pay.PayCallBackhandler;
import com.yx19196.utils.YLGameSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class YlSdk implements ChannelSdk {

	/**
	 * Static and set only in init. The login, register and pay paths read it.
	 */
	static Activity currentActivity;
	CommonSdkCallBack sdkCallback;
	/**
	 * Static copy of sdkCallback, taken on each login so YlAccountSwitchCallback can report a
	 * switch.
	 */
	static CommonSdkCallBack reloginCallback;
	/**
	 * Reset on each login; YlExtendDataTask measures the whole seconds since this time.
	 */
	static long loginStartTime = 0;

	String userName;
	String token;
	/**
	 * Equal to userName after a login or register success and null after logout. Empty or null
	 * means no user.
	 */
	String userId;

	public static void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		PayCallBackhandler.PayResult(requestCode, resultCode, data,
				currentActivity);
	}

	@Override
	public String getOrderId(CommonSdkChargeInfo chargeInfo, Activity activity) {

		// Returns the literal "null" when no user is set. Returns Java null when the reply is
		// empty, is not JSON, or has no order_id.
		if (TextUtils.isEmpty(userId)) {
			return "null";
		}
		chargeInfo.setUid(userId);
		String order_id = null;
		String result = ServerApi.getInstance(activity)
				.createOrder(chargeInfo, "yl");
		if (!TextUtils.isEmpty(result)) {
			try {
				JSONObject orderJsonObject = new JSONObject(
						result);
				if (orderJsonObject.has("order_id")) {
					order_id = orderJsonObject
							.getString("order_id");

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		return order_id;
	}

	@Override
	public void charge(final Activity activity, CommonSdkChargeInfo chargeInfo) {
		OrderInfoVo orderInfo = new OrderInfoVo();

		// The amount is divided by 100 and sent as a string.
		orderInfo.setAmount(chargeInfo.getAmount() / 100 + "");
		// The SDK order carries userId as the user name, which is null after logout.
		orderInfo.setUserName(userId);
		orderInfo.setServerNum(chargeInfo.getServerId());
		orderInfo.setPlayerName(chargeInfo.getRoleName());
		orderInfo.setExtra(chargeInfo.getCallBackInfo());
		orderInfo.setOrder(chargeInfo.getOrderId());
		orderInfo.setProductName(chargeInfo.getProductName());
		// 将SDK中定义的支付成功和失败接口传入
		YLGameSDK.performPay(activity, orderInfo, paymentCallback,
				closePayCallback);
	}

	private IPaymentCallback paymentCallback = new YlPaymentCallback(this) ;

	private ClosePaymentCallBack closePayCallback = new YlClosePayCallback(this);

	@Override
	public void submitExtendData(Activity activity,
			CommonSdkExtendData extendData) {

		// Extend data is dropped without any notice when no user is logged in.
		if (TextUtils.isEmpty(userId)) {
			return;
		}
		new Thread(new YlExtendDataTask(this, activity,
				extendData)).start();

	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo,
			CommonSdkCallBack initSdkCallBack) {
		currentActivity = activity;
		sdkCallback = initSdkCallBack;
		YLGameSDK.initYLsdk(activity);
		// Success is reported as soon as initYLsdk returns, without waiting for an SDK result.
		initSdkCallBack.initOnFinish("初始化成功", 0);

	}

	@Override
	public boolean exit(Activity activity) {
		YLGameSDK.exit(activity, new YlExitCallback(this));
		return true;
	}

	@Override
	public boolean logout(Activity activity) {
		YLGameSDK.logout(activity);
		// Only userId is cleared; userName and token keep their last values.
		userId = null;
		return true;
	}

	@Override
	public boolean showUserCenter(Activity activity) {
		return false;
	}

	@Override
	public void reLogin(Activity activity,
			CommonSdkLoginInfo loginInfo) {
		login(activity, loginInfo);
	}

	@Override
	public boolean showPlatformPage(Activity activity) {
		return false;
	}

	@Override
	public void closePlatformView(Activity activity) {
	}

	@Override
	public void setFloatViewVisible(Activity activity, boolean isShow) {

	}

	@Override
	public void setDebug(boolean mode) {

	}
	
	
	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		// Copies the init callback into the static reloginCallback before the view opens, so a
		// later account switch reports to it. It is null if init never ran.
		reloginCallback =  sdkCallback;
		loginStartTime = System.currentTimeMillis();
		YLGameSDK.login(activity, new YlLoginCallback(this,activity),
				new YlRegisterCallback(this,activity), new YlAccountSwitchCallback(this));
	}
}
