/*
 * Static entry points that game script code calls to reach the platform SDK. Every void method
 * except test turns its call into a message id from SDKMsgHandler, an optional JSON string and a
 * Lua callback index. It hands these, with the handler from getHandler, to NUtil.handleMsg.
 * SDKMsgHandler.handleMessage then switches on that id and calls the matching
 * SDKGameManager.getSDK() method. getPlatformType and hasChannelCenter instead query the SDK
 * directly on the caller's thread and return its answer, while loginCallback and switchCallback
 * hold the latest Lua callback indices as shared static state.
 */
package com.meldelia.wuhujiang;

import android.os.Handler;
import android.util.Log;

import com.meldelia.wuhujiang.message.SDKMsgHandler;
import com.meldelia.wuhujiang.platform.SDKGameManager;

public class SDKInterface {
	private static final String tag = "SDKInterface";
	
	/**
	 * Lua callback index from the latest gotoSDKLogIn or showChannelCenterSprite call; both
	 * methods write it, so whichever runs later replaces the other's index. It stays 0 until
	 * either is called.
	 */
	public static int loginCallback = 0;
	/**
	 * Lua callback index last registered through setSwitchAccountCallback; 0 until that method
	 * runs.
	 */
	public static int switchCallback = 0;

    /**
     * Prints its argument to standard output; the parameter hides the class field tag inside this
     * method.
     */
    public static void test(String tag){
System.out.println(tag);
    	
    }
	// 获取主线程handler
	private static Handler getHandler() {
		// Returns null while no GameActivity is available, and every caller passes that null on to
		// NUtil.handleMsg unchanged.
		GameActivity activity = GameActivity.getGameActivity();
		if (activity == null){
			return null;
		}
			
		return activity.getSDKHandler();
	}
	
	/**
	 * 功能：打开平台登录界面<br>						
	 * 参数描述：<br>
	 *			luaCallbackFunction:  lua回调函数索引
	 */
	public static void gotoSDKLogIn(int luaCallbackFunction) {
		// The index is both kept in loginCallback and sent along with the message.
		loginCallback = luaCallbackFunction;
		// No JSON payload, only the callback index; on the handler side the login scene is shown
		// after a 100 ms pause.
		NUtil.handleMsg(SDKMsgHandler.OPEN_PLATFORM_LOGIN_PANEL, null, luaCallbackFunction, getHandler());
	}
	
	/**
	 * 功能：打开平台账号中心                界面
	 * 参数描述： nil
	 * 备注：
	 */
	public static void gotoSDKAccountCenter(){
		// A callback index of 0 means no Lua callback, as the parameter note on
		// showChannelCenterSprite describes.
		NUtil.handleMsg(SDKMsgHandler.OPEN_PLATFORM_ACCOUNT_CENTER, null, 0, getHandler());
	}
	
	/**
	 * 描述 ：显示渠道中心精灵接口
	 * 参数描述：
	 *		luaCallbackFunction:		0: 表示不需要回调，大于0表示还需回调
	 *
	 * */
	public static void showChannelCenterSprite(int luaCallbackFunction){
		System.out.println("static showChannelCenterSprite");
		// Shares loginCallback with gotoSDKLogIn, so calling this overwrites a login callback
		// index stored earlier.
		loginCallback = luaCallbackFunction;

		NUtil.handleMsg(SDKMsgHandler.Show_Channel_Center_Sprite, null, luaCallbackFunction, getHandler());

	}
	/**
	 * 功能：设置SDKParams<br>
	 * 参数描述：<br>
	 *			jsonStrParams:{"key":"xxxxxx","key1":values1}<br>
	 * 备注：Android专用
	 * */
	public static void setSDKParams(String jsonStrParams){
		  Log.i(tag, String.format("接收到调用setSDKParams.SET_SDKPARAMS,prams:%s",jsonStrParams));
	    	// The JSON text is passed on unparsed; the handler gives the message's data bundle to
	    	// setSDKParams as is.
	    	NUtil.handleMsg(SDKMsgHandler.SET_SDKPARAMS, jsonStrParams, 0, getHandler());
	}
	/**
	 * 描述 ：通知平台登入服务器
	 * 参数描述：
	 *	
	 * */
	public static void loginServer(String jsonStrParams){
		 Log.i(tag,  "接收到调用SDKMsgHandler.LOGIN_SERVER");
	    	NUtil.handleMsg(SDKMsgHandler.LOGIN_SERVER, jsonStrParams,  0, getHandler());
	}
	/**
	 *	描述：进入游戏前选择的游戏区 
	 *	参数介绍：{"xxx":"xxx"}
	 *	@param jsonStrParams json字符串
	 */
	public static void chooseServer(String jsonStrParams) {
		 Log.i(tag,  "接收到调用SDKMsgHandler.CHOOSE_SERVER");
		 NUtil.handleMsg(SDKMsgHandler.CHOOSE_SERVER, jsonStrParams, 0, getHandler());
	}

	/**
	 * 切换账号
	 */
	public static void switchAccount() {
    	// Sends no callback index; a Lua callback for account switching is registered separately
    	// through setSwitchAccountCallback.
    	NUtil.handleMsg(SDKMsgHandler.Switch_Account, null, 0, getHandler());
	}
	
	
	/**
	 * 功能：打开平台渠道                界面
	 * 参数描述：  参数描述：luaCallbackFunction:  lua回调函数索引
	 * 备注：
	 */
	public static void enterChannelCenter(int luaCallbackFunction) {
		NUtil.handleMsg(SDKMsgHandler.Enter_Channel_Center, null, luaCallbackFunction, getHandler());
	}
	
	/**
	 * 功能：跳转到渠道平台主页
	 * 参数描述：
	 * 备注：
	 */
	public static void enterChannelHomePage() {    
    	NUtil.handleMsg(SDKMsgHandler.Enter_Channel_HomePage, null,	0, getHandler());
	}
	
	/**
	 * 功能：跳转到渠道平台论坛界面
	 * 参数描述：
	 * 备注：
	 */
	public static void enterChannelBBSUrl() {
    	NUtil.handleMsg(SDKMsgHandler.Enter_Channel_BBS_Url, null,  0, getHandler());
	}
	/**
	 * 功能：打开平台分享界面
	 * 参数描述：
	 * 备注：
	 */
	public static void enterChannelSharePage() {
    	NUtil.handleMsg(SDKMsgHandler.Enter_Channel_SharePage, null,  0, getHandler());
	}
	/**
	 * 功能：打开平分享抽卡界面
	 * 参数描述：
	 * 备注：
	 */
	public static void enterChannelSharePage_Chouka(String jsonStrParams) {
    	NUtil.handleMsg(SDKMsgHandler.Enter_Channel_SharePage_Chouka, jsonStrParams,  0, getHandler());
	}
	/**
	 * 功能：调用渠道支付界面<br>
	 * 参数描述：<br>
	 *			jsonStrParams:<br>
	 * 			luaCallbackFunction:  lua回调函数索引
	 * 备注：
	 */
	public static void gotoSDKPay(String jsonStrParams, int luaCallbackFunction) {
		 Log.i(tag,  "接收到调用SDKMsgHandler.OPEN_SDK_PAY");
    	// One of two calls that pass both a JSON payload and a callback index, the other being
    	// googleObb; the handler waits 100 ms before calling showPayScene.
    	NUtil.handleMsg(SDKMsgHandler.OPEN_SDK_PAY, jsonStrParams, luaCallbackFunction, getHandler());
	}

	/**
	 * 功能：获取渠道类型<br>
	 * 参数描述：<br>
	 * 备注：
	 */
	public static int getPlatformType() {
		// A value cannot come back through a posted message, so this calls the SDK directly and
		// synchronously on the caller's thread.
		return SDKGameManager.getSDK().getSDKType();
	}
	
	/**
	 * 功能：登陆成功后通知平台<br>
	 * 参数描述：<br>
	 * 备注：
	 */
	public static void notifyLoginGame(String jsonStrParams) {
		 Log.i(tag,  "接收到调用SDKMsgHandler.END_LOGIN_PART");
		NUtil.handleMsg(SDKMsgHandler.END_LOGIN_PART, jsonStrParams, 0, getHandler());
	}
	
	/**
	 * 功能：防沉迷信息<br>
	 * 参数描述：<br>
	 * 备注：
	 */
	public static void checkAntiaddictedStatus(int luaCallbackFunction) {
		NUtil.handleMsg(SDKMsgHandler.Anti_Addicted_Message, null, luaCallbackFunction, getHandler());
	}

	/**
	 * 功能：进入实名认证界面<br>
	 * 参数描述：<br>
	 * 备注：
	 */
	public static void gotoRealName() {
	    NUtil.handleMsg(SDKMsgHandler.Real_Name_Status, null, 0, getHandler());
	}
	/**
	 * 功能：检查版本更新<br>
	 * 参数描述：<br>
	 * 备注：
	 */
	public static void upgradVersions(int luaCallbackFunction) {
	    NUtil.handleMsg(SDKMsgHandler.Upgrad_Versions, null, luaCallbackFunction,getHandler());


	}
	/**
	 * 功能：通知玩家升级<br>
	 * 参数描述：eg:{"level":"10"}<br>
	 * 备注：
	 */
	public static void notifyRoleLevelUp(String jsonStrParams) {
		 Log.i(tag,  "接收到调用SDKMsgHandler.Notify_Role_LevelUp");
		// The handler reads the level entry from the message data and parses it with
		// Integer.parseInt, so {"level":"10"} yields 10 while a missing or non-numeric level
		// throws NumberFormatException on the handler thread.
		NUtil.handleMsg(SDKMsgHandler.Notify_Role_LevelUp, jsonStrParams, 0, getHandler());
	}
	
	/**
	 * 功能：角色信息保存<br>
	 * 参数描述：eg:{"":""}<br>
	 * 备注：
	 */
	public static void saveUserInfoPath(String jsonStrParams) {
		 Log.i(tag,  "接收到调用SDKMsgHandler.saveUserInfoPath");
		// The log text says saveUserInfoPath while the id sent is Notify_Role_SaveUserInfo; the
		// handler routes that id to the SDK's saveUserInfoPath.
		NUtil.handleMsg(SDKMsgHandler.Notify_Role_SaveUserInfo, jsonStrParams, 0, getHandler());
	}
	
	/**
	 * 功能：通知创角<br>
	 * 参数描述：eg:{"":""}<br>
	 * 备注：
	 */
	public static void notifyRoleCreate(String jsonStrParams) {
		 Log.i(tag,  "接收到调用SDKMsgHandler.Notify_Role_Create");
		NUtil.handleMsg(SDKMsgHandler.Notify_Role_Create, jsonStrParams, 0, getHandler());
	}
	
	/**
	 * 功能：进入渠道反馈中心<br>
	 * 参数描述：eg:{"":""}<br>
	 * 备注：
	 */
	public static void enterFanKuiCenter(String jsonStrParams) {
		 Log.i(tag,  "接收到调用SDKMsgHandler.SDK_FANKUI");
		NUtil.handleMsg(SDKMsgHandler.SDK_FANKUI, jsonStrParams, 0, getHandler());
	}
	
	/* 向平台注册切换账号的回调
	 */
	public static void setSwitchAccountCallback(int luaCallbackFunction) {
		// The index is both kept in switchCallback and sent to the SDK through
		// SET_SWITCH_CALL_BACK.
		switchCallback = luaCallbackFunction;
		NUtil.handleMsg(SDKMsgHandler.SET_SWITCH_CALL_BACK, null, luaCallbackFunction, getHandler());
	}
	/*调用系统剪贴板
	 * */
	public static void setClipboardData(String jsonStr) {
		System.out.println("sdkInterface 调用 setClipboardData");
		// The handler copies only the clipData entry of the message data to the system clipboard;
		// any other keys are ignored.
		NUtil.handleMsg(SDKMsgHandler.SET_CLIPBOARD_DATA, jsonStr, 0, getHandler());
	}
	
    public static void notifyVibrate(){
    	// The handler vibrates for a fixed 100 ms, so this message needs neither payload nor
    	// callback.
    	NUtil.handleMsg(SDKMsgHandler.Notify_Vibrate,null, 0, getHandler());
    }
    
    public static void notifySdkByGameLogic(String jsonStrParams){
    	NUtil.handleMsg(SDKMsgHandler.notifySdkByGameLogic,jsonStrParams, 0, getHandler());
    }
    
    public static void notifyFacebookShare(){
    	NUtil.handleMsg(SDKMsgHandler.NotifyFacebookShare,null, 0, getHandler());
    }
    
    public static void googleObb(String jsonStrParams,int luaCallbackFunction){
    	// Carries a callback index like gotoSDKPay, but the handler passes only the data bundle on
    	// to googleObb.
    	NUtil.handleMsg(SDKMsgHandler.Enter_Channel_Obb, jsonStrParams, luaCallbackFunction, getHandler());
    }

    public static void notifyEnterCountry(String jsonStrParams){
    	 Log.i(tag,  "接收到调用SDKMsgHandler.Enter_Country");
		NUtil.handleMsg(SDKMsgHandler.Enter_Country, jsonStrParams, 0, getHandler());
    }

	public static void notifyEnterClan(String jsonStrParams) {
		 Log.i(tag,  "接收到调用SDKMsgHandler.Enter_Clan");
			NUtil.handleMsg(SDKMsgHandler.Enter_Clan, jsonStrParams, 0, getHandler());
	}

	public static void notifyBetWAR(String jsonStrParams) {
		 Log.i(tag,  "接收到调用SDKMsgHandler.Bet_WAR");
			NUtil.handleMsg(SDKMsgHandler.Bet_WAR, jsonStrParams, 0, getHandler());
	}

	public static void notifyEnterWAR(String jsonStrParams) {
		 Log.i(tag,  "接收到调用SDKMsgHandler.Enter_WAR");
			NUtil.handleMsg(SDKMsgHandler.Enter_WAR, jsonStrParams, 0, getHandler());
	}

    public static boolean hasChannelCenter() {
        // Same direct, synchronous SDK query as getPlatformType, bypassing the handler.
        return SDKGameManager.getSDK().hasChannelCenter();
    }
}
