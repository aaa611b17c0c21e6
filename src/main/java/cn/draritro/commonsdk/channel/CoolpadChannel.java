/*
 * Connects the common SDK interface to the Coolcloud account SDK and the CoolPadPay payment SDK
 * for the coolpad channel. init creates the game assist API once and hooks account switches into
 * it. login and reLogin request an auth code, and their listeners call onLoginSuccess, after which
 * LoginTokenTask exchanges the code on the server and fills openId and loginResultJson. getOrderId
 * and submitExtendData need openId, and charge needs loginResultJson, so a login must finish
 * before either. PayResultCallback checks each payment with verifyPayResult, which uses the keys
 * that doPay loads.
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
import cn.draritro.commonsdk.util.CallbackNotifier;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.coolcloud.uac.android.api.Coolcloud;
import com.coolcloud.uac.android.api.gameassist.GameAssistApi;
import com.dataeye.DCAgent;
import com.iapppay.interfaces.authentactor.AccountBean;
import com.iapppay.interfaces.callback.IPayResultCallback;
import com.iapppay.sdk.main.CoolPadPay;
import com.iapppay.utils.RSAHelper;

import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class CoolpadChannel implements ChannelSdk{

	/**
	 * Set when login or reLogin starts; ExtendDataTask subtracts it from the current time to
	 * report how long ago the login began.
	 */
	static long loginStartTime = 0L;
	/**
	 * 酷派渠道唯一标识
	 */
	private final String channelName = "coolpad";
	/**
	 * SDK 侧保留的Activity引用
	 */
	Activity activity;
	/**
	 * SDK 侧保留的CallBack 引用
	 */
	CommonSdkCallBack callback;
	/**
	 * Created once by init and kept. A non-null value makes later init calls skip SDK setup, and
	 * setFloatViewVisible does nothing while it is null.
	 */
	private GameAssistApi assistApi;
	/**
	 * doPay passes this to CoolPadPay.init as 0 for landscape and 1 otherwise.
	 */
	private boolean isLandscape;
	
	/**
	 * 酷派充值中心回调
	 */
	IPayResultCallback payCallback = new PayResultCallback(this);
	/**
	 * 酷派充值密钥，第3个用于验签
	 */
	String[] chargeKeyIds;
	
	/**
	 * Static, and written by LoginTokenTask after the server exchange. While it is empty,
	 * getOrderId returns the text "null" and submitExtendData sends nothing.
	 */
	static String openId;
	/**
	 * The server's login reply as JSON text; doPay reads access_token and openid from it to build
	 * the payment account.
	 */
	String loginResultJson;


	@Override
	public boolean showUserCenter(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void closePlatformView(Activity activity) {
		
	}

	/**
	 * The assist view and DCAgent are resumed or paused together, and only once init has created
	 * assistApi.
	 */
	@Override
	public void setFloatViewVisible(Activity activity, boolean isShow) {
		if(isShow){
			if(assistApi!=null){
				assistApi.onResume();
				DCAgent.onResume(activity);
			}
		}else{
			if(assistApi!=null){
				assistApi.onPause();
				DCAgent.onPause(activity);
			}
		}
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo info,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callback = callBack;
		if(info.isLandScape()){
			isLandscape = true;
		}else{
			isLandscape = false;
		}
		if(assistApi==null){
			//数据上报初始化
			DCAgent.initConfig(activity, PhoneInfoUtil.getAppIdSting(activity), channelName);
			DCAgent.setReportMode(1);
			try {
				Coolcloud instance = Coolcloud.createInstance(
						this.activity,
						PhoneInfoUtil.getAppIdSting(activity),
						null);
				assistApi = instance.getGameAssistApi(activity);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Switch requests raised from the assist view reach SwitchAccountListener, which asks
			// for a new auth code.
			assistApi.addOnSwitchingAccountListen(new SwitchAccountListener(this, activity, callBack));
			assistApi.setIsShowAssist(true);  
		}
			
		// Reports success with code 0 on every call, including repeat calls that skipped setup.
		callback.initOnFinish("初始化成功", 0);
	}

	
	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		loginStartTime = System.currentTimeMillis();
		PhoneInfoUtil.isFirst = true;
		Coolcloud   instance = Coolcloud.createInstance(
				this.activity,
				PhoneInfoUtil.getAppIdSting(activity),
				null);
		instance.getAuthCode(
				this.activity,
				"",
				null,
				new LoginAuthListener(this));
	}

	/**
	 * Runs the token exchange on a new thread because LoginTokenTask makes a server request; that
	 * task reports the login outcome itself.
	 */
	public void onLoginSuccess(String result){
		new Thread(new LoginTokenTask(this, result)).start();
	} 
	
	void notifyLoginFailed(){
		CallbackNotifier.notifyLoginResult(activity, callback, -1);
	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		loginStartTime = System.currentTimeMillis();
		Coolcloud   instance = Coolcloud.createInstance(
				this.activity,
				PhoneInfoUtil.getAppIdSting(activity),
				null);
		// Follows the same success path as login, but through the switch-account screen and
		// SwitchLoginAuthListener.
		instance.getAuthCodeBySwitchAccount(activity, "", null, new SwitchLoginAuthListener(this));
	}

	@Override
	public void charge(Activity activity, CommonSdkChargeInfo info) {
		this.activity = activity;
		doPay(activity, info);
	}

	/**
	 * Loads the charge keys first so that verifyPayResult can use the third one when the result
	 * arrives. It then starts payment with an account built from the stored login reply. Any
	 * exception while parsing that reply or starting payment is reported as pay result -2.
	 */
	protected void doPay(Activity activity, CommonSdkChargeInfo chargeInfo) {
		LogUtil.log("充值开始");
		chargeKeyIds = PhoneInfoUtil.getChargeKeyId(activity);
		CoolPadPay.init(activity,
				isLandscape ? 0 : 1,
				PhoneInfoUtil.getAppIdSting(activity));
		// The amount arrives in hundredths, so an amount of 600 becomes a price of 6.0.
		double gameprice = chargeInfo.getAmount() / 100.0;

		// The product id must be decimal integer text because Integer.valueOf parses it. The role
		// id becomes appuserid, and the fixed text fills the private info field.
		String transdata = buildPayRequest(
				PhoneInfoUtil.getAppIdSting(activity),
				chargeInfo.getRoleId(),
				"1.2.1",
				PhoneInfoUtil.getAppkey(activity),
				Integer.valueOf(chargeInfo.getProductId()),
				gameprice, 
				chargeInfo.getOrderId());
		
		try {
			JSONObject jsonO = new JSONObject(loginResultJson);
			String accesstoken = jsonO.optString("access_token");
			String appid = PhoneInfoUtil.getAppIdSting(activity);
			String coolcloudid = jsonO.optString("openid");
			
			LogUtil.log(appid + "--" + coolcloudid);
			AccountBean account = CoolPadPay.buildAccount(
					activity,
					accesstoken,
					appid,
					coolcloudid);
			
			LogUtil.log(transdata);
			CoolPadPay.startPay(activity, transdata, account, payCallback);
		} catch (Exception ex) {
			ex.printStackTrace();
			CallbackNotifier.notifyPayResult(callback, -2);
		}
	}
	
	
	/**
	 * Returns "transdata=<json>&sign=<signature>&signtype=RSA" with the JSON and the signature
	 * URL-encoded. The signature is made over the exact JSON text with key through
	 * RSAHelper.signForPKCS1. If building the JSON fails, the empty transdata is signed; if
	 * signing fails, sign stays empty.
	 */
	private String buildPayRequest(
			String appid,
			String appuserid,
			String cpprivinfo,
			String key,
			int waresid,
			double price,
			String cporderid) {
		String transdata = "";
		JSONObject json = new JSONObject();
		try {
			json.put("appid", appid);
			json.put("waresid", waresid);
			json.put("cporderid", cporderid);
			json.put("price", price);
			json.put("appuserid", appuserid);

			if( (! TextUtils.isEmpty(cpprivinfo)) ) {
				json.put("cpprivateinfo", cpprivinfo);
			}

			String notifyUrl = "http://netgame.example/platform_api/coolpad_notify.php";
			if( (! TextUtils.isEmpty(notifyUrl)) ) {
				json.put("notifyurl", notifyUrl);
			}

			transdata = json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		String sign = "";
		try {
			sign = RSAHelper.signForPKCS1(transdata, key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		System.out.println("transdata = " + transdata);
		System.out.println("sign = " + sign);
		
		return "transdata=" + URLEncoder.encode(transdata) + "&sign="
				+ URLEncoder.encode(sign) + "&signtype=" + "RSA";
	}

	/* 校验充值结果参数完整性以及签名 */
	boolean verifyPayResult(String result){
		// Splits the layout that buildPayRequest produces. For
		// "transdata=abc&sign=def&signtype=RSA", signStart is 13, so transdata is "abc";
		// signTypeStart is 22, so sign is "def" and signType is "RSA". If a marker is missing,
		// substring throws, and PayResultCallback turns that into -2.
		int signStart = result.indexOf("&sign=");
	    String transdata = URLDecoder.decode(result.substring("transdata=".length(), signStart));
	    int signTypeStart = result.indexOf("&signtype=");
	    String sign = URLDecoder.decode(result.substring(signStart + "&sign=".length(), signTypeStart));
	    String signType = result.substring(signTypeStart + "&signtype=".length());
	    
		// Uses the third key loaded by doPay, so verification depends on doPay having run on this
		// instance. The result is true only if the signature matches and signtype is exactly RSA.
		boolean isVerify = RSAHelper.verify(transdata, chargeKeyIds[2], sign);
		if(signType.equals("RSA") && isVerify){
			return true;
		}
		return false;
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
		// Skipped until a coolpad login has set openId; otherwise ExtendDataTask uploads on its
		// own thread.
		if(!TextUtils.isEmpty(openId)){
			new Thread(new ExtendDataTask(this, activity, extendData)).start();
		}
	}

	@Override
	public boolean logout(Activity activity) {
		return false;
	}

	@Override
	public String getOrderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
		// Returns the text "null" when no user is logged in. It returns null when the server reply
		// is empty, lacks order_id or fails to parse. Otherwise it returns the server's order_id
		// for an order created under openId.
		String orderId = null;
		LogUtil.log(openId);
		if (TextUtils.isEmpty(openId)) {
			orderId = "null";
		} else {
			chargeInfo.setUid(openId);
			String json = ServerApi.getInstance(activity).createOrder(chargeInfo, channelName);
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

	@Override
	public boolean showPlatformPage(Activity activity) {
		this.activity = activity;
		return false;
	}
}
