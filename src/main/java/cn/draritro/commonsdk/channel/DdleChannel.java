/*
 * Adapts the common SDK interface to the DevSDK from WinAdsSDK for the ddle channel. init must run
 * first, because login, charge, showUserCenter and closePlatformView all call the sdk it stores.
 * Login results arrive in DdleLoginListener, which fills gameUserId. getOrderId and
 * submitExtendData depend on that id, and the pay listener reports the charge outcome.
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

import com.content.DevSDK;
import com.content.WinAdsSDK;
import com.plugin.interfaces.SDKListener;

import org.json.JSONException;
import org.json.JSONObject;

public class DdleChannel implements ChannelSdk {
    private DevSDK sdk;
    
    private String cachedAppId = "";
    private String cachedRoleName = "";
    private String cachedServerId = "";
	String appId = "";
	/**
	 * Static and shared with DdleExtendDataTask; it stays empty until DdleLoginListener stores the
	 * logged-in user id.
	 */
	static String gameUserId = "";
	private String cachedUserId = "";
	String userName = "";
	Activity activity;
	CommonSdkCallBack callback;
	/**
	 * Set when login starts; DdleExtendDataTask turns the time elapsed since then into whole
	 * seconds.
	 */
	static long loginStartTime = 0L;
	
	
	
	/**
	 * Each listener holds this channel so that it can reach activity and callback when the sdk
	 * calls back.
	 */
	private SDKListener loginListener = new DdleLoginListener(this);
	
	private SDKListener exitListener = new DdleExitListener(this);
	
	private SDKListener payExitListener = new DdlePayExitListener(this);
	
	private SDKListener personalCenterListener = new DdleEmptyListener(this);
	
	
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
    public boolean showUserCenter(Activity activity) {
    	 this.activity = activity;
		sdk.hdPersonalCenter(personalCenterListener);
        return false;
    }

    @Override
    public void closePlatformView(Activity activity) {
        sdk.destory();
    }

    @Override
    public void setFloatViewVisible(Activity activity, boolean isShow) {
      
    }


    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo,
                     CommonSdkCallBack commonSdkCallBack) {
        this.activity=activity;
        this.callback=commonSdkCallBack;
        PhoneInfoUtil.isFirst = true;
        WinAdsSDK.init(activity);
        sdk = WinAdsSDK.getInstance();
       
        commonSdkCallBack.initOnFinish("初始化成功", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
    	this.activity = activity;
		loginStartTime = System.currentTimeMillis();
		PhoneInfoUtil.isFirst = true;
		// Results arrive in loginListener; exitListener only logs what it receives.
		sdk.hdLogin(loginListener, exitListener);
    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
	this.activity = activity;
	loginStartTime = System.currentTimeMillis();
        // Runs the normal login flow, which sets loginStartTime again.
        login(activity, loginInfo);
    }

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
   	 	this.activity = activity;
        LogUtil.log("充值json---");
        // Integer division drops the hundredths, so an amount of 650 gives a sum of 6. With rate
        // 10 and product name gems, the detail is " 1元=10gems".
        int sum = chargeInfo.getAmount() / 100;
        String productDetail = " 1元=" + chargeInfo.getRate() + chargeInfo.getProductName();
		// The outcome comes back only through payExitListener, which always reports -2.
		sdk.hdPay(chargeInfo.getOrderId(), sum + "", 1,
				productDetail,
				chargeInfo.getCallBackInfo(),
				"http://netgame.example/platform_api/ddle_notify.php",
				chargeInfo.getRoleName(),
				chargeInfo.getServerId(),
				payExitListener);
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
		// Skipped until a login has filled gameUserId.
		if(!TextUtils.isEmpty(gameUserId)){
			new Thread(new DdleExtendDataTask(this, activity, extendData)).start();
		}
    }

    @Override
    public boolean logout(Activity activity) {
        return false;
    }

    @Override
    public String getOrderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
		// Returns the text "null" without a user id. It returns null when the reply is empty,
		// lacks order_id or fails to parse, and otherwise the server's order_id.
		String orderId = null;
		LogUtil.log("gameuserid==="+gameUserId);
		if (TextUtils.isEmpty(gameUserId)) {
			LogUtil.log("订单号为空");
			orderId = "null";
		} else {
			chargeInfo.setUid(gameUserId);
			String json = ServerApi.getInstance(activity).createOrder(chargeInfo, "ddle");
			LogUtil.log("jsonuser==="+json);
			try {
				if (TextUtils.isEmpty(json)) {
					LogUtil.log("kong");
				} else {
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
    
    /**
	 * 调试模式
	 */
	@Override
	public void setDebug(boolean isDebugMode){
		if(isDebugMode){
			LogUtil.isDebug = true;
		}else{
			LogUtil.isDebug = false;
		}
	}
    
    
}
