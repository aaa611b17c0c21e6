/*
 * Static entry point for the game: init stores the host activity, the channel proxy and a
 * GL-thread runner, and must run before the methods that use them. Action methods hop onto the UI
 * thread with runOnUiThread and return at once. hasChannelCenter and showCloseDialog instead query
 * the proxy on the caller's thread. Results flow back through sendDataToLua, which builds JSON and
 * posts the Lua call to the GL thread.
 */
package com.alvador.fengniao.sdk.framework;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提供给游戏的入口
 * 渠道SDK是由游戏的代码去实现的
 * 调用SDK的入口就是本类的方法
 */
public class YASDKHelper  {

    /**
     * 环境
     */
	private static Activity context;

    /**
     * 渠道管理类
     */
	private static YAGameProxy gameProxy;
	
	/**
	 * Used only by sendDataToLua to reach the GL thread.
	 */
	private static YAGLThreadRunner glRunner;

    /**
     * 初始化
     * @param context
     * @param gameProxy
     * @param glRunner
     */
	public static void init(Activity context, YAGameProxy gameProxy, YAGLThreadRunner glRunner) {
		YASDKHelper.context = context;
		YASDKHelper.gameProxy = gameProxy;
		YASDKHelper.glRunner = glRunner;
	}

    /**
     * 登录
     * @param callbackFunction
     */
	public static void login(final int callbackFunction) {
		// The proxy receives the Lua callback id and keeps it to report the login result through
		// sendDataToLua.
		context.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				gameProxy.login(context, callbackFunction);
			}
		});
	}

    /**
     * 支付
     * @param jsonString
     */
	public static void pay(final String jsonString) {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
                SDKLog.logInfo("" + jsonString);

				gameProxy.pay(context, jsonString);
			}
		});
	}
	
	/**
	 * 是否有渠道管理中心
	 * 
	 * @return
	 */
	public static boolean hasChannelCenter() {
		// Runs on the calling thread, unlike the action methods, since its answer is returned
		// directly.
		return gameProxy.hasChannelCenter(context);
	}

    /**
     * 打开渠道管理中心
     */
	public static void openChannelCenter() {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
                SDKLog.logInfo("打开渠道中心");

				gameProxy.openChannelCenter(context);
			}
		});
	}

    /**
     * 注销
     * @param callbackFunction
     */
	public static void logout(final int callbackFunction) {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
                SDKLog.logInfo("");

				gameProxy.logout(context, callbackFunction);
			}
		});
	}

    /**
     * 退出游戏提示
     */
	public static boolean showCloseDialog() {
		return gameProxy.showCloseDialog(context);
	}

    /**
     * 提交角色数据
     * @param jsonString
     */
	public static void submitRoleData(final String jsonString) {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
                SDKLog.logInfo("" + jsonString);

				gameProxy.submitRoleData(context, jsonString);
			}
		});
	}
	
	/**
	 * 切换账号
	 * @param callbackFunction
	 */
	public static void switchAccount (final int callbackFunction) {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
                SDKLog.logInfo("");

				gameProxy.switchAccount(context, callbackFunction);
			}
		});
	}

    /**
     * 分享号
     * @param jsonString
     * @param callbackFunction
     */
	public static void openShareSDK(final String jsonString, final int callbackFunction) {
        context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				YASDKShare.openShareSDK(context, jsonString, callbackFunction);
			}
		});
	}

    public static String getGameChannelId(){
        // Returns the empty string when the config has no gamechannelid entry.
        return  YASDKConfig.getConfigByKey("gamechannelid");
    }

    public static void setShowLog(String jsonString) {
        Bundle bundle = YAUtils.parseJsonString2Bundle(jsonString);
        // Boolean.valueOf is true only for "true" in any letter case; a missing "log" key gives
        // null and so false, as do "1" and "yes".
        boolean log = Boolean.valueOf(bundle.getString("log"));

        SDKLog.setIsShowLog(log);
    }

	/**
	 * 获取应用程序的metaData信息 eg.域名
	 * @param metaKey
	 * @return
	 */
	public static String getAndroidManifestMeta(String metaKey) {
		return YAUtils.getManifestMeta(context, metaKey);
	}
	

	/**
	 * 应用程序释放 包含暂停/销毁等
	 */
	public static void applicationDestroy() {
		SDKLog.logInfo("applicationDestroy");
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Re-checks state on the UI thread, then runs the proxy teardown in normal
				// lifecycle order.
				if (gameProxy != null && context != null) {
					gameProxy.onPause(context);
					gameProxy.onStop(context);
					gameProxy.onDestroy(context);
					gameProxy.applicationDestroy(context);
				}
			}
		});
		try {
			// Blocks the caller for one second so the posted teardown can run first; when called
			// on the UI thread, runOnUiThread has already run it synchronously and the sleep only
			// delays.
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
    
    /**
     * 发送data到lua  用于渠道登录后的回调
     *
     * @param luaCallBackFunction
     * @param data
     * @param isReleaseFunction
     */
    public static void sendDataToLua(final int luaCallBackFunction,
                                     HashMap<String, String> data, final boolean isReleaseFunction) {
        // Null data is sent as an empty JSON object.
        if (data == null) {
            data = new HashMap<String, String>();
        }

        JSONObject obj = new JSONObject();
        Iterator<Map.Entry<String, String>> iter = data.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> item = iter.next();
            try {
                // HashMap order is not fixed, so key order in the JSON varies; for example
                // getLoginFailData("x") gives {"result":"false","msg":"x"} or the reverse order.
                obj.put(item.getKey(), item.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        final String jsonData = obj.toString();

        SDKLog.logInfo(String.format("sendDatatoLua data=%s", jsonData));

        // Id 0 means there is no Lua function, so the data is only logged.
        if (luaCallBackFunction != 0) {
            glRunner.runOnGLThread(new Runnable() {

                @Override
                public void run() {
                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallBackFunction, jsonData);
                    // Releasing after the call makes the id single-use; pass false when the same
                    // Lua function must receive more events.
                    if (isReleaseFunction)
                        Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallBackFunction);
                }
            });
        }

    }

	/**
	 * 主动退出游戏
	 */
	public static void exitGame() {
		// finish only schedules the close and System.exit ends the process right after, so the
		// activity's lifecycle forwarding may never run.
		context.finish();
		System.exit(0);
	}

}
