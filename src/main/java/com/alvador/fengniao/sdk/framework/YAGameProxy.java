package com.alvador.fengniao.sdk.framework;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;

/**
 * 渠道代理类 - 渠道需要继承这个类并重写掉需要使用的方法
 */
public abstract class YAGameProxy {
	
    /***************************** 游戏生命周期 *****************************/

    /**
     * 应用进程启动 - 用于初始化
     */
    public void applicationInit(Activity activity){}

    /**
     * 创建
     */
    public void onCreate(Activity activity){}

    /**
     * 停止
     */
    public void onStop(Activity activity){}

    /**
     * 激活
     */
    public void onResume(Activity activity){}

    /**
     * 暂停
     */
    public void onPause(Activity activity){}

    /**
     * 重新开始
     */
    public void onRestart(Activity activity){}

    /**
     * 销毁
     */
    public void onDestroy(Activity activity){}

    /**
     * 程序结束
     */
    public void applicationDestroy(Activity activity){}

    /**
     * onNewIntent触发
     * 
     * @param intent
     *            意图
     */
    public void onNewIntent(Intent intent){}

    /**
     * onActivityResult触发
     * 
     * @param activity
     * @param requestCode
     *            请求码
     * @param resultCode
     *            结果码
     * @param data
     *            意图
     */
    public void onActivityResult(Activity activity, int requestCode,int resultCode, Intent data) {
    }

    /**
     * 设置登录成功的信息
     * @return
     */
    public HashMap<String, String> getLoginSucData(){
    	HashMap<String, String> data = new HashMap<String, String>();
    	data.put("result", "true");
    	data.put("", "0");
    	data.put("token", ""); // 用户令牌
    	data.put("username", ""); // 用户名
    	data.put("userid", ""); // 用户ID
    	data.put("timestamp", "0"); // 时间戳
    	data.put("other", ""); // 其他
    	data.put("nickname", ""); // 昵称
        data.put("", "");
        data.put("msg", "success"); // 回调给客户端的信息
    	
    	return data;
    }
    
    /**
     * 设置登陆错误信息
     * @return
     */
    public HashMap<String, String> getLoginFailData(String errorMsg){
    	HashMap<String, String> data = new HashMap<String, String>();
    	data.put("result", "false");
    	data.put("msg", errorMsg);  // 错误信息
    	
    	return data;
    }

    /**
     * 登陆
     * @param activity
     * @param callBackFunc
     */
    public abstract void login(Activity activity, int callBackFunc);

    
    public void logout(Activity activity, int callBackFunc){}
    
    /**
     * 支付
     * @param activity
     * @param jsonObject
     */
    public abstract void pay(Activity activity, String jsonObject);
    
    /**
     * 提交角色信息
     * @param activity
     * @param jsonObject
     */
    public void submitRoleData(Activity activity, String jsonObject){}
    
    /**
     * 是否有渠道管理中心
     * 
     * @param activity
     * @return
     */
    public boolean hasChannelCenter(Activity activity){return false;}
    
    /**
     * 打开渠道管理中心
     * @param activity
     */
    public void openChannelCenter(Activity activity){}
    
    /**
     * 切换帐号
     * @param activity
     * @param callBackFunc
     */
    public void switchAccount(Activity activity, int callBackFunc){}
    
    /**
     * 是否显示退出弹框
     * @param activity
     * @return
     */
    public boolean showCloseDialog(Activity activity){return false;}
}
