/*
 * Connects the game's Lua layer to a channel login and payment SDK by implementing SDKAbstract.
 * initSDK must run first: it stores the activity, creates the analytics and ad-page helpers, and
 * registers one callback object that receives the SDK's login, relogin, charge and exit results.
 * Lua registers callback handles through showLoginScene, setSwitchCallback and showPayScene, and
 * results go back to those handles as string maps through sendDataToLua. Role fields set by
 * loginServer, onRoleCreate and onRoleLevelUp are reused in every role report and charge. The
 * isNotShowSDKLoginView flag and the cached login JSON let a later login request replay the last
 * SDK login instead of opening the login view again.
 */
package com.meldelia.wuhujiang.youai.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import cn.draritro.commonsdk.CommonSdkManger;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.meldelia.wuhujiang.GameActivity;
import com.meldelia.wuhujiang.platform.PlatformType;
import com.meldelia.wuhujiang.platform.SDKAbstract;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelKKKWanBaiduPlatform extends SDKAbstract {
 
    private String logTag = ChannelKKKWanBaiduPlatform.class.getSimpleName();

    private CommonSdkManger manager = null;
    private Activity activity = null;
    /**
     * Lua function handles supplied by the game; 0 means no handler is registered.
     */
    private int loginInfoHandlerLuaFunction = 0;
    private int switchHandlerLuaFunction = 0;
    private int payHandlerLuaFunction = 0;
    private ActivityAnalytics mActivityAnalytics = null;
    private ActivityAdPage mActivityAdPage = null;
    private String serverId = "";

    private String roleName = "";
    private String roleId = "";
    private String payCallbackUrl = null;
    private String serverName = "";
    private String roleLevel = "";
    private String roleVipLevel = "";
    private String roleJinbi = "";
    private final String TAG = "cocos2d-x debug info";

    /**
     * When true, a successful SDK login is only cached, and the next showLoginScene delivers the
     * cached login instead of opening the SDK login view.
     */
    private boolean isNotShowSDKLoginView = false;

    /**
     * Last successful login payload from loginOnFinish; showLoginScene reads it when the flag
     * above is set.
     */
    private JSONObject cacheJsonObject = null;
    /**
     * Limits relogin code 4 to one switch-callback call per setSwitchCallback; showLoginScene
     * clears it and setSwitchCallback sets it again.
     */
    private boolean onetime = true ;
     
    @Override
    public int getSDKType() {
        return PlatformType.KKKWan91_LJSG;
    }
    
    @Override
    public void initSDK(Context context) {
    	// The context must be an Activity, and the result callbacks later cast it to
    	// Cocos2dxActivity, so any other context throws ClassCastException.
    	activity = (Activity)context;
    	mActivityAnalytics = new ActivityAnalytics(activity);
    	mActivityAdPage = new ActivityAdPage(activity,  new ActivityAdPage.Listener() {

			@Override
			public void onClose() {
				// 关闭广告页的回调
			}
		});
        manager = CommonSdkManger.getInstance();
        CommonSdkInitInfo initInfo = new CommonSdkInitInfo();
        initInfo.setLandScape(false);
        initInfo.setRate(10);
        initInfo.setProductName("金币");
        manager.initCommonSdk(activity,initInfo,new CommonSdkCallBack() {
			
			@Override
			public void loginOnFinish(String msg, int code) {
				Log.i(logTag, String.format("msg:%s  loginOnFinish code:%d", msg, code));
				// Code 0 is success; codes 2 and -1 both open the game's exit prompt; any other
				// code is only logged.
				if (code == 0) {
					Log.i(logTag, "3kwan_baidu Sdk 重新登陆成功");
					try {
						JSONObject jsonObject = new JSONObject(msg);
						// A payload without statusCode throws here, so it is neither cached nor
						// sent to Lua.
						jsonObject.getString("statusCode");
						cacheJsonObject = jsonObject;
						userId = jsonObject.getString("userId");
						timestamp = jsonObject.getString("timestamp");
						userName = jsonObject.getString("userName");
						Log.i("登陆账号：", userId + ",timestamp:" +timestamp);
						// While the flag is set, the login waits in cacheJsonObject until
						// showLoginScene runs.
						if(isNotShowSDKLoginView == false){
							handleLoginAction(timestamp, "0", userId, userName);
						}
						CommonSdkManger.getInstance().controlFlowView(activity, true);	
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}else if(2 == code){
					Log.i(logTag, "3kwan_baidu Sdk 取消登陆");
					showAlertDialog();
				} else if(code == -1){
					showAlertDialog();
				}else {
					Log.i(logTag, "3kwan_baidu Sdk 重新登陆失败");
				}
			}
			
			@Override
			public void logoutOnFinish(String msg, int code) {
			}
			
			@Override
			public void initOnFinish(String msg, int code) {
				System.out.println(msg);
			}
			
			@Override
			public void getAdultOnFinish(String msg, int code) {
			}
			
			@Override
			public void exitViewOnFinish(String msg, int code) {
				// Only code 0 finishes the activity and ends the process; other codes leave the
				// game running.
				if(code == 0){
					activity.finish();
					System.exit(0);
				}
			}
			
			@Override
			public void chargeOnFinish(String msg, int code) {
				// The raw result code and message go to the pay handler as strings, and Lua
				// decides whether the charge succeeded.
				HashMap<String, String> data = new HashMap<String,String>();
				data.put("code", String.valueOf(code));
				data.put("msg", msg);
				sendDataToLua((Cocos2dxActivity)activity, payHandlerLuaFunction, data);
			}
			
			@Override
			public void ReloginOnFinish(String message, int resultCode){
				Log.i(logTag, String.format("msg:%s  ReloginOnFinish code:%d", message, resultCode));
				// Codes 0 and 3 clear the flag so the next login opens the SDK view; with no
				// switch handler they open it at once. Code 1 sets the flag so the next login
				// replays the cache. Code 4 does the same only once per setSwitchCallback; after
				// that it clears the flag.
				switch(resultCode){
				case 0:
				case 3:
					Log.d(TAG, "TUDE--------------ReloginOnFinish 3 " + switchHandlerLuaFunction);   
					isNotShowSDKLoginView = false ;	
					if(switchHandlerLuaFunction != 0){
					 	HashMap<String, String> data = new HashMap<String,String>();
					 	sendDataToLua((Cocos2dxActivity)activity, switchHandlerLuaFunction, data);
					}else{
					 	// A null bundle keeps the stored login handler, and the flag was just
					 	// cleared, so this opens the SDK login view.
					 	showLoginScene(null);
					} 
					break;
				case 1:
					Log.d(TAG, "TUDE--------------ReloginOnFinish 1 " + switchHandlerLuaFunction);   
					isNotShowSDKLoginView = true ;
					if(switchHandlerLuaFunction != 0){
					 	HashMap<String, String> data = new HashMap<String,String>();
					 	sendDataToLua((Cocos2dxActivity)activity, switchHandlerLuaFunction, data);
					}
					break;
				case 4:
					Log.d(TAG, "TUDE--------------ReloginOnFinish 4 " + switchHandlerLuaFunction);   
					isNotShowSDKLoginView = true ;
					if(switchHandlerLuaFunction != 0 && onetime == true){
						onetime = false;
						HashMap<String, String> data = new HashMap<String,String>();
					 	sendDataToLua((Cocos2dxActivity)activity, switchHandlerLuaFunction, data);
					}else{
						isNotShowSDKLoginView = false ;
					}
				default:
					break;
				}
				
			}

		});
        manager.setDebug(false);
    }
    /**
     * Filled from the login JSON and passed to Lua in handleLoginAction.
     */
    String timestamp = "";
    String userId = "";
    String userName = "";
    @Override
    public void showLoginScene(Bundle params) {
        // A null bundle keeps the previously stored login handler.
        if(params!=null)
        {
            loginInfoHandlerLuaFunction = params.getInt("luaCallbackFunction", 0);
        }
		if(isNotShowSDKLoginView == false){
			// Clearing onetime stops a later code-4 relogin from calling the switch handler until
			// setSwitchCallback runs again.
			onetime = false ;
			Log.d(TAG, "TUDE--------------showLoginView");
			manager.showLoginView(activity,null);
		}else{
			// Example: after relogin code 1, the flag is true and the cache holds the last userId,
			// timestamp and userName, so Lua gets them without SDK UI. If a key is missing, that
			// field and any read after it keep their earlier values, and the login is still sent.
			if(cacheJsonObject != null){
    			try {
    				userId = cacheJsonObject.getString("userId");
    				timestamp = cacheJsonObject.getString("timestamp");
    				userName = cacheJsonObject.getString("userName");
    			} catch (JSONException e) {
    				e.printStackTrace();
    			}
    			handleLoginAction(timestamp,"0",userId,userName);
			}else{
				// With the flag set but no cached login, the SDK view is the only way to log in.
				manager.showLoginView(activity,null);
			}
		}

    }
    private void showAlertDialog(){ 
    	GameActivity.getGameActivity().onAskToExitGame();
    }

    @Override
    public void loginGame(Bundle params) {
    }

    @Override
    public void loginServer(Bundle params)
    {
        Log.i(logTag, "loginServer " + params);
        // Bundle.getString returns null for absent keys, and those nulls are stored and reported
        // as they are.
        serverId = params.getString("serverId");
        roleName = params.getString("roleName");
        roleId = params.getString("roleId");
        serverName = params.getString("serverName");
        roleLevel = params.getString("roleLevel");
        roleVipLevel = params.getString("roleVipLevel");
        roleJinbi = params.getString("roleJinbi");
        CommonSdkExtendData data = new CommonSdkExtendData();
        data.setRoleId(roleId);
        data.setRoleName(roleName);
        data.setRoleLevel(roleLevel);
        data.setServceId(serverId);
        data.setServceName(serverName);
        data.setVipLevel(roleVipLevel);
        data.setUserMoney(roleJinbi);
        // The stored role values are reused later by charges, level-ups and role creation.
        manager.sendExtendData(activity, data);
    }
    
    @Override
    public void setSwitchCallback(Bundle params) {
    	Log.i(logTag, "setSwitchCallback");
		onetime = true ;
		// Read with a default of 0, so a bundle without the key unregisters the switch handler.
		switchHandlerLuaFunction = params.getInt("luaCallbackFunction", 0);		
    }

    @Override
    public void showPayScene(Bundle params) {
    	// The pay handler is replaced on every charge, so chargeOnFinish answers the most recent
    	// request.
    	payHandlerLuaFunction = params.getInt("luaCallbackFunction", 0);
    	payCallbackUrl = params.getString("payCallbackUrl");
		// A missing or empty URL falls back to the built-in confirmation address.
		if (payCallbackUrl == null || payCallbackUrl.isEmpty()) {
			payCallbackUrl = "http://paycheck.example/paycheck/confirm/ThreeK_Baidu1";
    	}
        Log.i(logTag, payCallbackUrl);
        String amount = params.getString("amount");
        double money = Double.valueOf(amount);
        CommonSdkChargeInfo info = new CommonSdkChargeInfo();
        // Amount is sent to the SDK in hundredths of the Lua "amount" value (rounded to whole
        // hundredths), which is parsed as a decimal string; a missing or non-numeric amount throws
        // before the charge view opens.
        info.setAmount((int)Math.round(money*100));
        // Rate and product name repeat the values given to initCommonSdk.
        info.setProductId("1");
        info.setCallbackURL(payCallbackUrl);
        info.setServerId(serverId);
        info.setRoleName(roleName);
        info.setRoleId(roleId);
        info.setRate(10);
        info.setProductName("金币");
        info.setServerName(serverName);
       
    	// Guild, VIP level and money come from this pay bundle, while role level comes from the
    	// stored roleLevel.
    	String juntuan = params.getString("roleJuntuan");
    	String vip = params.getString("roleVipLevel");
    	String roleMoney = params.getString("roleJinbi");
    	info.setRoleLevel(roleLevel);
    	info.setSociaty(juntuan);
    	info.setVipLevel(vip);
    	info.setLastMoney(roleMoney);
        
        manager.showChargeView(activity, info);
    }
    
    @Override
    public void switchAccount(Bundle params)
    {
        CommonSdkExtendData data = new CommonSdkExtendData();
        data.setRoleId(roleId);
        data.setRoleName(roleName);
        data.setRoleLevel(roleLevel);
        data.setServceId(serverId);
        data.setServceName(serverName);
        data.setUserMoney(roleJinbi);
        data.setVipLevel(roleVipLevel);
		
		// The SDK is logged out only when no cached login is pending. Clearing the switch handler
		// makes a later relogin code 0 or 3 open the login view directly instead of calling Lua.
		if(isNotShowSDKLoginView == false){
			manager.logOut(activity);
			switchHandlerLuaFunction = 0;
		}
        
    }
    @Override
    public void onRoleCreate(Bundle params)
    {
    	// Any type other than "createRole" is ignored. Level, money and VIP come from the stored
    	// fields, not from this bundle.
    	if(params.getString("type").equals("createRole")){
	        CommonSdkExtendData data = new CommonSdkExtendData();
	        roleName = params.getString("roleName");
	        serverId = params.getString("serverId");
	        serverName = params.getString("serverName");
	        roleId = params.getString("roleId");
	        
	        data.setRoleId(roleId);
	        data.setRoleName(roleName);
	        data.setRoleLevel(roleLevel);
	        data.setServceId(serverId);
	        data.setServceName(serverName);
	        data.setUserMoney(roleJinbi);
	        data.setVipLevel(roleVipLevel);
	        manager.sendExtendDataRoleCreate(activity, data);
    	}
    }
    @Override
    public void onRoleLevelUp(int level)
    {
        Log.i(logTag, String.format("crtLevel:%d", level));
        // Stored as a decimal string, so level 12 becomes "12"; later reports and charges reuse
        // it.
        roleLevel = String.format("%d", level);
        CommonSdkExtendData data = new CommonSdkExtendData();
        data.setRoleId(roleId);
        data.setRoleName(roleName);
        data.setRoleLevel(roleLevel);
        data.setServceId(serverId);
        data.setServceName(serverName);
        data.setUserMoney(roleJinbi);
        data.setVipLevel(roleVipLevel);
        manager.sendExtendDataRoleLevelUpdate(activity, data);
    }
    
    /**
     * Clearing the flag means the next showLoginScene opens the SDK view again. As called here,
     * the token key carries the SDK timestamp and the timestamp key carries "0".
     */
    private void handleLoginAction(String token, String timestamp, String openid,String userName) {
    	isNotShowSDKLoginView = false;
    	System.out.println("........login ok..........");
		HashMap<String, String> data = new HashMap<String,String>();
		data.put("sdktype", String.valueOf(getSDKType()));
		data.put("token", token);
        data.put("timestamp", timestamp);
		data.put("openid", openid);
		data.put("userName",userName);

        // Raises the Lua reference count of the login handler before each delivery.
        Cocos2dxLuaJavaBridge.retainLuaFunction(loginInfoHandlerLuaFunction);
		sendDataToLua((Cocos2dxActivity)activity, loginInfoHandlerLuaFunction, data);

    }

    @Override
    public void destroy() {
        Log.i(logTag, String.format("destory sendData Level:%s",roleLevel));
        manager.DoRelease(activity);
    }
    
    @Override
    public void resume()
    {
        super.resume();
        // Shows the SDK floating view on resume; pause hides it again.
        CommonSdkManger.getInstance().controlFlowView(activity, true);
    	mActivityAnalytics.onResume();
    	mActivityAdPage.onResume();
     
    }
    
    /**
     * 捕获按下返回键和菜单键事件
     */
    @Override
    public boolean onKeyDown(int pKeyCode, KeyEvent pKeyEvent)
    {
        switch (pKeyCode)
        {
        case KeyEvent.KEYCODE_BACK:
        case KeyEvent.KEYCODE_MENU:
            // When ShowExitView returns false, the game's own exit prompt is shown instead. Both
            // keys are always consumed and never reach the base class.
            if(!CommonSdkManger.getInstance().ShowExitView(activity)){
            	GameActivity.getGameActivity().onAskToExitGame();
            }
            return true;
        }

        return super.onKeyDown(pKeyCode, pKeyEvent);        
    }
    
    @Override
    public void pause()
    {
        super.pause();
        CommonSdkManger.getInstance().controlFlowView(activity, false);
    	mActivityAnalytics.onPause();
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    	super.onActivityResult(requestCode, resultCode, data);
        // SDK result handling runs after the base class has seen the result.
        CommonSdkManger.getInstance().onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    public void stop()
    {
    	super.stop();
        // The ad page also gets the stop event, while analytics only receives resume and pause.
        CommonSdkManger.getInstance().onStop(activity);
        mActivityAdPage.onStop();
    }
}
