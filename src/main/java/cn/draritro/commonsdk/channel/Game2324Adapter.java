/*
 * Connects the common ChannelSdk calls to the Game2324Manager singleton for the "3g" channel. init
 * must run first, because it stores the CommonSdkCallBack that logout and setFloatViewVisible
 * report through. It also checks the cpid before starting the manager. The static uid controls
 * which calls go ahead: submitExtendData and getOrderId do nothing useful while it is empty, and
 * it is also the user id that setFloatViewVisible reports. Charges pick one of two recharge paths
 * by amount, and each path gets its own result listener.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.CallbackNotifier;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.jiubang.game2324.Game2324Manager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for the 3g channel. It keeps its own static uid, and submitExtendData and getOrderId use
 * that uid in place of the shared login info.
 */
public class Game2324Adapter implements ChannelSdk{
    /**
     * Passed to ServerApi.createOrder and to the login-success notification, so it identifies this
     * channel on both paths.
     */
    private final String channelId = "3g";
    private Activity activity;
    CommonSdkCallBack callBack;
    /**
     * One-shot flag read by setFloatViewVisible: when it is true, the next show of the float bar
     * reports a finished relogin (code 4) and a login success, then clears the flag.
     */
    boolean isSwitchingAccount = false;

	/**
	 * Static, so every instance shares it; while it is null or empty, submitExtendData sends
	 * nothing and getOrderId returns the string "null".
	 */
	static String uid;
    
    /**
     * Reset to the current time by login and reLogin.
     */
    static long loginTime = 0;

    @Override
    public void setDebug(boolean debug) {
    	// Writes the global LogUtil.isDebug flag, so the setting affects all logging that reads
    	// it, not just this adapter.
    	if (debug) {
    		LogUtil.isDebug = true;
		}else {
			LogUtil.isDebug = false;
		}
    }

	
	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData serverRoleBean) {
		// Role data is sent only once a uid exists, on a new thread so the caller's thread is not
		// held; without a uid the call is dropped silently.
		if (!TextUtils.isEmpty(uid)) {
			Thread thread = new Thread(new ExtendDataSubmitTask(this,
					activity, serverRoleBean));
			thread.start();
		} 
	}
	
	@Override
	public void login(Activity activity, CommonSdkLoginInfo sdkLoginInfo) {
		this.activity=activity;
		
		// loginTime and PhoneInfoUtil.isFirst are reset before the SDK login starts, so later
		// reads measure from this login.
		loginTime = System.currentTimeMillis();
		PhoneInfoUtil.isFirst = true;
		Game2324Manager.getInstance().Login(activity, new GameLoginCallback(this,activity));
	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo info) {
		this.activity=activity;
		loginTime = System.currentTimeMillis();
		// User info is cleared before login runs; login then sets loginTime again, overwriting the
		// value from the line above.
		Game2324Manager.getInstance().ClearUserInfo();
		login(activity, info);
	}
	
	@Override
	public void setFloatViewVisible(Activity activity, boolean isShow) {
		if (isShow) {
			Game2324Manager.getInstance().showFloatbar(new LoginCallbackAdapter(this));
			// The flag is cleared before the callbacks run, so a later show of the float bar does
			// not report the switch a second time.
			if (isSwitchingAccount) {
				Log.i("123", "切换账号成功");
				isSwitchingAccount = false;
				callBack.ReloginOnFinish("切换账号成功", 4);
				CallbackNotifier.notifyLoginSuccess(activity, uid, "", channelId,
						callBack);
			}
		} else {
			Game2324Manager.getInstance().hideFloatbar();
		}
	}
	
	@Override
	public void closePlatformView(Activity activity) {
		Game2324Manager.getInstance().destroy();
	}

	@Override
	public boolean logout(Activity activity) {
		// Always returns true and reports code 0 once ClearUserInfo returns; callBack comes from
		// init, so init must have run first.
		Game2324Manager.getInstance().ClearUserInfo();
		callBack.logoutOnFinish("注销成功", 0);
		return true;
	}


    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack sdkCallBack) {
    	this.activity = activity;
    	this.callBack = sdkCallBack;
		// A cpid of 0 counts as unset: init reports -1 and returns without calling Init, but
		// activity and callBack are already stored.
		int cpId = PhoneInfoUtil.getCPID(activity);
		if (cpId == 0) {
			sdkCallBack.initOnFinish("初始化失败,cpid为空", -1);
			return;
		}
		Game2324Manager.getInstance().Init(activity, PhoneInfoUtil.getAppId(activity), cpId, new Game2324InitListener(this, sdkCallBack));
    }

    @Override
    public String getOrderId(CommonSdkChargeInfo sdkChargeInfo, Activity activity) {
		// Three outcomes: the string "null" when there is no uid; null when the server reply is
		// empty, has no order_id or is not valid JSON; otherwise the server's order id.
		String orderId = null;
		if (TextUtils.isEmpty(uid)) {
			orderId = "null";
		} else {
			// Writes the uid into the caller's charge info before the order request, so the
			// caller's object is changed.
			sdkChargeInfo.setUid(uid);
			String result = ServerApi.getInstance(activity).createOrder(sdkChargeInfo,
					channelId);
			try {
				if (!TextUtils.isEmpty(result)) {
					JSONObject obj = new JSONObject(result);
					if (obj.has("order_id")) {
						orderId = obj.getString("order_id");
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		return orderId;
    }

	/**
	 * Package-private hook that reports a failed login (-1) through the stored activity and
	 * callback.
	 */
	void reportFailure() {
		CallbackNotifier.notifyLoginResult(activity, callBack, -1);
	}

	@Override
	public void charge(Activity activity, CommonSdkChargeInfo sdkChargeInfo) {
		this.activity = activity;
		dispatchRecharge(activity, sdkChargeInfo);
	}

	/**
	 * Amounts are recharged in whole yuan; those under one yuan are logged by their own listener.
	 * @param activity
	 * @param sdkChargeInfo
	 */
	protected void dispatchRecharge(Activity activity,
			CommonSdkChargeInfo sdkChargeInfo) {
		// Amounts are in units of 1/100 yuan and Recharge takes whole yuan, so the remainder is
		// dropped: 250 sends 2, and below 100, for example 50, sends 0.
		if (sdkChargeInfo.getAmount() / 100 >= 1) {
			rechargeYuan(activity, sdkChargeInfo);
		} else {
			rechargeRaw(activity, sdkChargeInfo);
		}
	}

	/**
	 * Used for amounts of 100 or more; for example, 1999 is sent as 19, and the result goes to
	 * RechargeLogListener.
	 */
	private void rechargeYuan(Activity activity, CommonSdkChargeInfo sdkChargeInfo) {
		Game2324Manager.getInstance().Recharge(activity, 
				sdkChargeInfo.getAmount() / 100,
				new RechargeLogListener(this),
				sdkChargeInfo.getOrderId());
	}

	/**
	 * Reached only when amount / 100 is below 1, so the value passed here is 0 or less, for
	 * example 0 for 99; the listener is the only other difference from rechargeYuan.
	 */
	private void rechargeRaw(Activity activity, CommonSdkChargeInfo sdkChargeInfo) {
		Game2324Manager.getInstance().Recharge(activity,
				sdkChargeInfo.getAmount() / 100, new Game2324RawRechargeListener(this),
				sdkChargeInfo.getOrderId());
		
	}
    
	/**
	 * This method, showUserCenter and exit only record the activity and return false; they make no
	 * Game2324Manager call.
	 */
	@Override
	public boolean showPlatformPage(Activity activity) {
		this.activity=activity;
		return false;
	}

	@Override
	public boolean showUserCenter(Activity activity) {
		this.activity=activity;
		return false;
	}

	@Override
	public boolean exit(Activity activity) {
		this.activity=activity;
		return false;
	}

}
