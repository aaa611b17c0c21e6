/*
 * Channel proxy that answers SDK requests with SDKDialog tips rather than a channel service: pay,
 * role data and the channel center show their payload or a message, and login shows a login dialog
 * that is handed this instance. The login callback id is kept in a field so onLoginSuccess or
 * onLoginFail can later report to that Lua function through YASDKHelper.sendDataToLua.
 */
package com.alvador.fengniao.sdk;

import android.app.Activity;

import com.alvador.fengniao.sdk.framework.SDKDialog;
import com.alvador.fengniao.sdk.framework.YAGameProxy;
import com.alvador.fengniao.sdk.framework.YASDKHelper;

import java.util.HashMap;

public class YAGameProxyChannel extends YAGameProxy {

	private static YAGameProxyChannel instance;
	
	/**
	 * Lazily creates the single instance; the second null check inside the class lock stops two
	 * threads that both saw null from each creating one.
	 */
	public static YAGameProxyChannel getInstance() {
		if(instance == null) {
			synchronized (YAGameProxyChannel.class) {
				if(instance == null) {
					instance = new YAGameProxyChannel();
				}
			}
		}
		return instance;
	}
	
	YAGameProxyChannel() {
		
	}
	
	private int loginCallbackFunction;
	private int switchAccountCallbackFunction;
	
	@Override
	public void login(Activity activity, int callbackFunction) {
		loginCallbackFunction = callbackFunction;
		SDKDialog.showLoginTips(activity, YAGameProxyChannel.this);
	}

	@Override
	public void pay(Activity activity, String jsonString) {
		SDKDialog.showTips(activity, "", jsonString);
	}

	@Override
	public void switchAccount(Activity activity, int callbackFunction) {
		switchAccountCallbackFunction = callbackFunction;
		SDKDialog.showSimulateSwitchAccountTips(activity, callbackFunction);
	}

	@Override
	public boolean hasChannelCenter(Activity activity) {
		return true;
	}

	@Override
	public void openChannelCenter(Activity activity) {
		SDKDialog.showTips(activity, "", "打开渠道管理中心");
	}

	@Override
	public void submitRoleData(Activity activity, String jsonString) {
		SDKDialog.showTips(activity, "", jsonString);
	}

	@Override
	public boolean showCloseDialog(Activity activity) {
		return false;
	}
	
	/**
	 * 登陆成功调用
	 */
	public void onLoginSuccess() {
		// Starts from the base success map and overwrites some of its fields with fixed values; it
		// must follow login(), which stores the callback id used below.
		HashMap<String, String> data = getLoginSucData();
		data.put("result", "true");
		data.put("", "0");
		data.put("token", "token_test");
		data.put("username", "username_test");
		data.put("userid", "userid_test");
		data.put("timestamp", "timestamp_test");
		
		// Passing true releases the Lua function, so a second success or failure for the same
		// login no longer reaches it.
		YASDKHelper.sendDataToLua(loginCallbackFunction, data, true);
	}
	
	/**
	 * 登陆失败调用
	 */
	public void onLoginFail() {
		YASDKHelper.sendDataToLua(loginCallbackFunction, getLoginFailData(""), true);
	}
	
}
