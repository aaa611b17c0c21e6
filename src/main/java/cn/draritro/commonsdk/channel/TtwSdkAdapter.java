/*
 * Adapts the TTW channel SDK manager to ChannelSdk. init fetches the manager and reports success
 * at once. login shows the channel login with TtwLoginListener, which sets the static uid.
 * getOrderId creates a server order for that uid, and charge opens the channel payment with a
 * TtwPayListener. The float view, login, payment and close steps all use the manager from init, so
 * init must come first.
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

import com.game.sdk.TTWSDKManager;

import org.json.JSONException;
import org.json.JSONObject;

public class TtwSdkAdapter implements ChannelSdk {

	/**
	 * Sent with order creation, login success and extend data reports, so changing it changes the
	 * channel tag in all three.
	 */
	String channelName = "lb";
	Activity activity;
	String username;

	CommonSdkCallBack callback;

	private TTWSDKManager ttwSdk;

	static long loginTime = 0;
	static String uid = null;

	@Override
	public void setFloatViewVisible(Activity activity, boolean isShow) {
		this.activity = activity;

		if (isShow) {
			ttwSdk.showFloatView();
		} else {
			ttwSdk.removeFloatView();
		}
	}

	@Override
	public String getOrderId(CommonSdkChargeInfo chargeInfo, Activity activity) {

		// Gives the string "null" when no uid is set, the server's order_id when the response has
		// one, and Java null for an empty, unparsable or order-less response.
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
		String productName = chargeInfo.getProductName();
		String productDesc = productName;
		// Only null falls back to the product name; an empty description is passed through as it
		// is.
		if (chargeInfo.getDes() != null) {
			productDesc = chargeInfo.getDes();
		}
		// The amount is integer-divided by 100 and then turned into text, so 650 gives "6".
		ttwSdk.showPay(this.activity, chargeInfo.getRoleId(),
				String.valueOf(chargeInfo.getAmount() / 100),
				chargeInfo.getServerId(), chargeInfo.getProductName(),
				productDesc, chargeInfo.getCallBackInfo(),
				new TtwPayListener(this));
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
		// Nothing is reported before login, and the upload runs on a new thread.
		if (TextUtils.isEmpty(uid)) {
			return;
		}
		new Thread(new TtwReportTask(this, activity, extendData)).start();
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
		ttwSdk = TTWSDKManager.getInstance(activity);
		// Reported synchronously once getInstance returns; nothing else is awaited.
		this.callback.initOnFinish("初始化成功", 0);

	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		loginTime = System.currentTimeMillis();
		PhoneInfoUtil.isFirst = true;
		LogUtil.log("登陆开始--");
		ttwSdk.showLogin(this.activity, true, new TtwLoginListener(this));
	}

	@Override
	public void setDebug(boolean debug) {

	}

	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
		// Delegating fully means a relogin also resets loginTime and PhoneInfoUtil.isFirst.
		login(activity,loginInfo);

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
		ttwSdk.recycle();
	}
}
