/*
 * Adapts the Letv channel SDK to the common ChannelSdk interface. init creates the SDK with the
 * init callback, which reports readiness to the game. login and reLogin open the channel login,
 * whose callback fills accessToken, letvUid and the static uid. getOrderId needs that uid to
 * create a server order, charge builds the pay request from that order and the login token, and
 * submitExtendData reports from a background thread only once a uid exists.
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

import com.letv.lepaysdk.smart.LePayInfo;
import com.letv.letvsdk.LetvSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class LetvSdkAdapter implements ChannelSdk {
	private final String channelName = "letv";

	Activity activity;
	CommonSdkCallBack callback;

	private LetvSDK letvSdk;

	/**
	 * Static so the login callback and LetvReportTask reach it without an adapter reference; it
	 * stays null until the first successful login.
	 */
	static String uid = null;
	String letvUid = null;
	String accessToken = null;
	/**
	 * Wall-clock milliseconds of the last login() call, which the report task turns into session
	 * seconds.
	 */
	static long loginTime = 0;

	@Override
	public void setFloatViewVisible(Activity activity, boolean isShow) {
		this.activity = activity;

	}

	@Override
	public String getOrderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
		// Three outcomes: the string "null" when no user is logged in, the server's order_id when
		// the response holds one, and Java null when the response is empty, lacks order_id or
		// fails to parse.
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
		LePayInfo letvPayInfo = new LePayInfo();
		letvPayInfo.setLetv_user_access_token(accessToken); // 设置access_token
		letvPayInfo.setLetv_user_id(letvUid); // 设置登录乐视账号ID

		letvPayInfo.setNotify_url("http://notify.example/platform_api/letv_notify.php"); // 设置支付结果异步通知的接收URL
		letvPayInfo.setCooperator_order_no(chargeInfo.getOrderId()); // 设置合作商订单号
		// Divided by 100 as a double, so an amount of 650 becomes the price "6.5".
		letvPayInfo.setPrice(chargeInfo.getAmount() / 100.0 + ""); // 设置商品总价
		letvPayInfo.setProduct_name(chargeInfo.getProductName()); // 设置商品名称

		int rate = chargeInfo.getRate();
		// Integer division drops the remainder, so 650 with rate 10 gives 6 * 10 = 60, and the
		// description reads "60" followed by the product name.
		int amount = chargeInfo.getAmount() / 100;
		String cpOrder = amount * rate + chargeInfo.getProductName();

		letvPayInfo.setProduct_desc(cpOrder); // 设置商品描述
		letvPayInfo.setPay_expire("21600"); // 设置支付过期时间

		letvPayInfo.setProduct_id(chargeInfo.getProductId() + ""); // 设置商品id

		letvPayInfo.setCurrency("RMB"); // 设置货币单位
		letvPayInfo.setProduct_urls("非null的字符串"); // 非空即可
		letvPayInfo.setExtro_info(chargeInfo.getCallBackInfo());// 填写透传参数
		letvSdk.pay(activity, letvPayInfo, payCallback);
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
		if (TextUtils.isEmpty(uid)) {
			return;
		}
		// With no uid nothing is reported; otherwise the server submit runs off the calling
		// thread.
		new Thread(new LetvReportTask(this, activity, extendData)).start();
	}

	@Override
	public boolean logout(Activity activity) {
		return true;
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo,
			CommonSdkCallBack callback) {
		this.activity = activity;
		this.callback = callback;
		// The returned instance is kept for login, pay and exit, so init must run before them;
		// completion reaches the game through LetvInitCallback.
		letvSdk = LetvSDK.init(activity, initCallback);

	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {

		this.activity = activity;
		loginTime = System.currentTimeMillis();
		letvSdk.login(activity, loginCallback, false);
	}

	@Override
	public void setDebug(boolean debug) {

	}

	@Override
	public boolean exit(Activity activity) {

		this.activity = activity;
		letvSdk.exit(activity, exitCallback);
		return true;
	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {

		this.activity = activity;
		letvSdk.login(activity, loginCallback, true);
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

	}

	/**
	 * Field initializers run at construction, so these callbacks exist before init and read the
	 * adapter's callback, activity and login fields through it.
	 */
	private LetvSDK.InitCallback initCallback = new LetvInitCallback(this);

	private LetvSDK.LoginCallback loginCallback = new LetvLoginCallback(this);

	private LetvSDK.PayCallback payCallback = new LetvPayCallback(this);

	private LetvSDK.ExitCallback exitCallback = new LetvExitCallback(this);

}
