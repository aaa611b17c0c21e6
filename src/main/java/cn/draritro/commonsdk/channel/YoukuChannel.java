/*
 * Adapts the Youku game SDK to the ChannelSdk interface. init checks the stored Youku parameters
 * and runs YKInit, whose result YoukuInitCallback reports. On login, autoLogin succeeds into
 * YoukuLoginCallback, which moves to the UI thread; YoukuLoginRunnable then passes the session to
 * requestYoukuCheck, YoukuCheckTask posts it to the server, and YoukuCheckHandler reports the
 * result and starts the float view. charge sends a YKPayBean whose outcome YoukuPayCallback
 * reports, while logout, exit and reLogin call YKPlatform directly. The helpers read and write
 * this object's package-private fields, so activity, callBack, userId, handler and the callback
 * objects are shared state.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.CallbackNotifier;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.act.YKCallBackWithContext;
import com.youku.gamesdk.act.YKInit;
import com.youku.gamesdk.act.YKPlatform;
import com.youku.gamesdk.data.YKPayBean;

import org.json.JSONException;
import org.json.JSONObject;

public class YoukuChannel implements ChannelSdk {

	/**
	 * Replaced by init, login, charge and several other entry points; callbacks use the last one
	 * stored.
	 */
	Activity activity;
	CommonSdkCallBack callBack;

    /**
     * Set by YoukuCheckHandler after a successful check; getOrderId and YoukuExtendDataTask read
     * the user id from CommonBackLoginInfo instead.
     */
    String userId = null;

	/**
	 * Static so YoukuExtendDataTask can compute online seconds from it; each login resets it.
	 */
	static long loginStartTime = 0L;

	/**
	 * Loaded by init only to check that the parameters are present; charge and YoukuCheckTask
	 * fetch them again.
	 */
	private String[] youkuData;

	// 登录回调
	YKCallBack loginCallback = new YoukuLoginCallback(this);

	// 切换账号回调，注销后通知重新登录
	YKCallBackWithContext switchAccountCallback = new YoukuSwitchAccountCallback(this);

	// 退出游戏回调
	YKCallBack exitCallback = new YoukuExitCallback(this);

	/**
	 * Binds to the Looper of the thread that constructs this channel; YoukuCheckTask's reply is
	 * handled on that thread.
	 */
	Handler handler = new YoukuCheckHandler(this);


    @Override
    public void charge(final Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        // Index 0 goes into the order's extension field; a null or empty array throws at the log
        // line below.
        String[] youkuData = PhoneInfoUtil.getYouKuData(this.activity);
        LogUtil.log("pay params：金额=" + chargeInfo.getAmount() + "orderid=" + chargeInfo.getOrderId() + "ext=" + youkuData[0] + "||" + chargeInfo.getOrderId());
        YKPayBean bean = new YKPayBean();
        bean.setAmount(chargeInfo.getAmount() + "");
        bean.setAppOrderId(chargeInfo.getOrderId());
        bean.setNotifyUri("http://platform.example/platform_api/yk_notify.php");
        bean.setProductId(chargeInfo.getProductId() + "");
        bean.setProductName(chargeInfo.getProductName() + "");
        // Joins the first Youku parameter and the order id with "||", e.g. "abc" and "123" give
        // "abc||123".
        bean.setAppExt1(youkuData[0] + "||" + chargeInfo.getOrderId());

        // YoukuPayCallback reports the outcome as 0 or -2.
        YKPlatform.doPay(activity, bean, new YoukuPayCallback(this));

    }

	void requestYoukuCheck(final String sessionId) {
		// 另起线程发送请求查询用户并返回结果
		new Thread(new YoukuCheckTask(this, sessionId)).start();
	}

	void notifyLoginResult(int code) {
		CallbackNotifier.notifyLoginResult(activity, callBack, code);
	}

	@Override
	public String getOrderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
        // Returns the string "null" when CommonBackLoginInfo has no user id, and Java null when
        // the server reply is empty, cannot be parsed or has no order_id.
        String orderId = null;
		if (TextUtils.isEmpty(CommonBackLoginInfo.getInstance().userId)) {
			orderId = "null";
		} else {
            chargeInfo.setUid(CommonBackLoginInfo.getInstance().userId);
			String orderResult = ServerApi.getInstance(activity).createOrder(chargeInfo, "yk");
			try {
				if (!TextUtils.isEmpty(orderResult)) {
					JSONObject jsonObject = new JSONObject(orderResult);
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
    public void setDebug(boolean debug) {

    }

    @Override
    public boolean showUserCenter(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean showPlatformPage(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        new Thread(new YoukuExtendDataTask(this, extendData, activity)).start();
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        this.youkuData = PhoneInfoUtil.getYouKuData(this.activity);


        if (initInfo == null) {
            callBack.initOnFinish("初始化失败,CommonSdkInitInfo为空", -1);
            return;
        }
        // Only presence is checked here; YoukuCheckTask later needs at least two entries.
        if (youkuData == null || youkuData.length == 0) {
            callBack.initOnFinish("初始化失败,参数为空", -1);
            return;
        }
        YKInit ykInit = new YKInit(activity);
        // initOnFinish is sent from YoukuInitCallback, not from here.
        ykInit.init(new YoukuInitCallback(this, callBack));
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        PhoneInfoUtil.isFirst = true;
        loginStartTime = System.currentTimeMillis();
        // The result arrives in loginCallback; the loginStartTime set above feeds the online time
        // that YoukuExtendDataTask sends.
        YKPlatform.autoLogin(loginCallback, activity);
    }


    @Override
    public boolean logout(Activity activity) {
        this.activity = activity;
        YKPlatform.logout(activity);
        // Returns true after asking the SDK to log out; no callback is sent from here.
        return true;
    }

    @Override
    public void closePlatformView(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setFloatViewVisible(Activity activity, boolean isShow) {
        this.activity = activity;
    }

    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        // The exit result reaches the game through exitViewOnFinish in YoukuExitCallback.
        YKPlatform.quit(activity, exitCallback);
        return true;
    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // Unlike logout, this then calls login at once, which resets loginStartTime and runs
        // autoLogin again.
        YKPlatform.logout(activity);
        login(activity, loginInfo);
    }
}
