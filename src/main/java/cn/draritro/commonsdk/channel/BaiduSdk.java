/*
 * Adapts the Baidu game SDK to the ChannelSdk interface. init reads the keys, initialises Baidu
 * and then calls initAnalytics, which creates the static analytics and adPage objects. The static
 * resume, pause and stop helpers use those objects, so they need init to have run. Much of the
 * state is static: the activity, uid and login time are shared with the listener classes, and
 * orders and role submissions proceed only while uid is set. Work for the handler's thread is
 * posted through BaiduHandler.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Handler;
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
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.platformsdk.PayOrderInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 百度渠道sdk
 * 
 */
public class BaiduSdk implements ChannelSdk {

	/**
	 * 统计
	 */
	public static ActivityAnalytics analytics;
	/**
	 * 广告界面
	 */
	public static ActivityAdPage adPage;

	/**
	 * Logged-in Baidu uid, shared by all instances; it is set to null on logout.
	 */
	static String uid;
	/**
	 * Latest activity passed in; BaiduHandler uses it for the announcement and the float view.
	 */
	static Activity activity;
	/**
	 * Created together with BaiduSdk, so its messages run on that thread's looper.
	 */
	Handler handler = new BaiduHandler(this);
	CommonSdkCallBack callBack;
	static long loginTime = 0;

	/**
	 * initAnalytics中初始化adPage 停止广告界面
	 */
	public static void stopAdPage() {
		// adPage is created in initAnalytics, so calling this before init throws a
		// NullPointerException.
		adPage.onStop();
	}

	/**
	 * Needs init to have created analytics and adPage first.
	 */
	public static void resumeSdks(Activity activity) {
		analytics.onResume();
		adPage.onResume();
		BDGameSDK.onResume(activity);
	}

	public static void pauseSdks(Activity activity) {
		adPage.onPause();
		analytics.onPause();
		BDGameSDK.onPause(activity);
	}

	/**
	 * 向服务器请求订单号
	 */
	@Override
	public String getOrderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
		String baiduOrderUuid = null;
		// With no uid this returns the string "null"; a missing or unparsable server reply returns
		// null.
		if (TextUtils.isEmpty(BaiduSdk.uid)) {
			return "null";
		} else {
			chargeInfo.setUid(BaiduSdk.uid);
			// The order is created under the channel name "bridetra", the same name used for
			// account-switch login info.
			String orderIdJson = ServerApi.getInstance(activity)
					.createOrder(chargeInfo, "bridetra");
			try {
				if (!TextUtils.isEmpty(orderIdJson)) {
					JSONObject orderJson = new JSONObject(orderIdJson);
					if (orderJson.has("order_id")) {
						baiduOrderUuid = orderJson.getString("order_id");
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return baiduOrderUuid;
	}

	/**
	 * 上报结果
	 */
	void reportResult(int state) {
		CallbackNotifier.notifyLoginResult(activity, callBack, state);
	}

	/**
	 * 开始支付
	 */
	@Override
	public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
		BaiduSdk.activity = activity;
		doPay(activity, chargeInfo);

	}

	/**
	 * 给服务器提交角色级别相关的变量
	 */
	@Override
	public void submitExtendData(Activity activity, final CommonSdkExtendData extendData) {
		if (!TextUtils.isEmpty(BaiduSdk.uid)) {
			new Thread(new BaiduRoleSubmitTask(this, activity, extendData))
					.start();
		}
	}

	/**
	 * 百度初始化接口
	 */
	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo,
			final CommonSdkCallBack sdkCallBack) {
		BaiduSdk.activity = activity;
		callBack = sdkCallBack;

		// 老游戏：初始化老的游戏信息
		String[] oldKeys = PhoneInfoUtil.getBaiDuOldData(activity);
		// Old settings are optional; a null result just skips them.
		if (null != oldKeys) {
			BDGameSDK.oldDKSdkSetting(oldKeys[0], oldKeys[1]);
			LogUtil.log("oldappid = " + oldKeys[0]);
		}

		String[] keys = PhoneInfoUtil.getKeyId(activity);
		// Without keys, init fails at once and Baidu is never initialised.
		if (keys == null) {
			sdkCallBack.initOnFinish("初始化失败", -1);
			return;
		} else {
			BDGameSDKSetting setting = new BDGameSDKSetting();
			// keys[0] must be numeric, because Integer.valueOf throws NumberFormatException
			// otherwise.
			setting.setAppID(Integer.valueOf(keys[0]));
			setting.setAppKey(keys[1]);
			setting.setDomain(BDGameSDKSetting.Domain.RELEASE);

			if (initInfo.isLandScape()) {
				setting.setOrientation(BDGameSDKSetting.Orientation.LANDSCAPE);
			} else {
				setting.setOrientation(BDGameSDKSetting.Orientation.PORTRAIT);
			}

			BDGameSDK.init(BaiduSdk.activity, setting,
					new BaiduInitListener(this));
			// 百度 关闭录屏功能，设置在init之后
			BDGameSDK.setSupportScreenRecord(false);
			// analytics and adPage exist from this point, even before the asynchronous init result
			// arrives.
			this.initAnalytics(BaiduSdk.activity);
		}
	}

	

	/**
	 * 百度登录接口
	 */
	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		BaiduSdk.activity = activity;
		PhoneInfoUtil.isFirst = true;
		BaiduSdk.loginTime = System.currentTimeMillis();
		BDGameSDK.login(new BaiduLoginListener(this));
	}

	/**
	 * 百度不在此处处理悬浮窗
	 */
	@Override
	public void setFloatViewVisible(Activity activity, boolean isShow) {
		if (TextUtils.isEmpty(BaiduSdk.uid)) {
			return;
		}
	}

	/**
	 * 是否开启调试log
	 */
	@Override
	public void setDebug(boolean flag) {
		if (flag) {
			LogUtil.isDebug = true;
		} else {
			LogUtil.isDebug = false;
		}

	}

	/**
	 * 退出游戏--调用百度退出界面
	 */
	@Override
	public boolean exit(Activity activity) {
		BaiduSdk.activity = activity;
		BDGameSDK.gameExit(activity, new BaiduExitListener(this));
		return true;
	}

	/**
	 * 支付接口
	 */
	protected void doPay(final Activity activity,
			final CommonSdkChargeInfo chargeInfo) {

		LogUtil.log("chargeInfo = " + chargeInfo.toString());
		String callBackInfo = chargeInfo.getCallBackInfo();
		PayOrderInfo payOrderInfo = new PayOrderInfo();
		payOrderInfo.setCooperatorOrderSerial(chargeInfo.getOrderId());
		payOrderInfo.setProductName(chargeInfo.getProductName());
		// Amounts of 100 or more are sent as a fixed price. Below 100 the price is 0 and only the
		// rate is passed. For example, 600 sends 600 as the price, while 50 sends 0 plus the rate.
		if (chargeInfo.getAmount() >= 100) {
			payOrderInfo.setTotalPriceCent(chargeInfo.getAmount());
		} else {
			payOrderInfo.setTotalPriceCent(0);
			payOrderInfo.setRatio(chargeInfo.getRate());
		}
		payOrderInfo.setExtInfo(callBackInfo);
		LogUtil.log("payOrderInfo :  CooperatorOrderSerial = "
				+ payOrderInfo.getCooperatorOrderSerial() + "  ProductName = "
				+ payOrderInfo.getProductName() + " TotalPriceCent =  "
				+ payOrderInfo.getTotalPriceCent() + " ExtInfo = "
				+ payOrderInfo.getExtInfo());

		// The result arrives in BaiduPayListener, which gets the activity passed in here.
		BDGameSDK.pay(payOrderInfo, null, new BaiduPayListener(this, activity));
	}

	/**
	 * 重新登录，直接调用登录
	 */
	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
		BaiduSdk.activity = activity;
		login(activity, loginInfo);
	}

	/**
	 * 直接返回false
	 */
	@Override
	public boolean showPlatformPage(Activity activity) {
		BaiduSdk.activity = activity;
		return false;
	}

	/**
	 * 不支持用户中心，直接返回false
	 */
	@Override
	public boolean showUserCenter(Activity activity) {
		BaiduSdk.activity = activity;
		return false;
	}

	/**
	 * 关闭悬浮窗并暂停广告界面
	 */
	@Override
	public void closePlatformView(Activity activity) {
		BDGameSDK.closeFloatView(activity);
		// adPage comes from initAnalytics, so this needs init to have run.
		adPage.onPause();
	}

	/**
	 * 百度注销接口
	 */
	@Override
	public boolean logout(Activity activity) {
		BDGameSDK.logout();
		// Clearing uid blocks orders and role submissions until uid is set again.
		uid = null;
		callBack.logoutOnFinish("注销成功", 0);
		return true;

	}

	/**
	 * 初始化统计、广告界面及账号相关监听
	 */
	public void initAnalytics(Activity activity) {
		analytics = new ActivityAnalytics(activity);
		adPage = new ActivityAdPage(activity, new AdPageListener(this));
		// This listener keeps the activity passed here, not any activity passed later.
		BDGameSDK.setSuspendWindowChangeAccountListener(new BaiduSwitchAccountListener(this, activity));
		BDGameSDK.setSessionInvalidListener(new BaiduSessionInvalidListener(this));
	}

}
