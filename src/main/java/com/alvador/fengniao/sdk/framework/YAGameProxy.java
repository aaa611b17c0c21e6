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
    public void applicationInit(Activity paramActivity){};

    /**
     * 创建
     */
    public void onCreate(Activity paramActivity){}

    /**
     * 停止
     */
    public void onStop(Activity paramActivity){}

    /**
     * 激活
     */
    public void onResume(Activity paramActivity){}

    /**
     * 暂停
     */
    public void onPause(Activity paramActivity){}

    /**
     * 重新开始
     */
    public void onRestart(Activity paramActivity){}

    /**
     * 销毁
     */
    public void onDestroy(Activity paramActivity){}

    /**
     * 程序结束
     */
    public void applicationDestroy(Activity paramActivity){}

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
     * @param paramActivity
     * @param paramInt1
     *            请求吗
     * @param paramInt2
     *            结果码
     * @param paramIntent
     *            意图
     */
    public void onActivityResult(Activity paramActivity, int paramInt1,int paramInt2, Intent paramIntent) {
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
     * @param paramActivity
     * @param callBackFunc
     */
    public abstract void login(Activity paramActivity, int callBackFunc);

    
    public void logout(Activity paramActivity, int callBackFunc){}
    
    /**
     * 支付
     * @param paramActivity
     * @param jsonObject
     */
    public abstract void pay(Activity paramActivity, String jsonObject);
    
    /**
     * 提交角色信息
     * @param paramActivity
     * @param jsonObject
     */
    public void submitRoleData(Activity paramActivity, String jsonObject){}
    
    /**
     * 是否有渠道管理中心
     * 
     * @param paramActivity
     * @return
     */
    public boolean hasChannelCenter(Activity paramActivity){return false;}
    
    /**
     * 打开渠道管理中心
     * @param paramActivity
     */
    public void openChannelCenter(Activity paramActivity){}
    
    /**
     * 切换帐号
     * @param paramActivity
     * @param callBackFunc
     */
    public void switchAccount(Activity paramActivity, int callBackFunc){}
    
    /**
     * 是否显示退出弹框
     * @param paramActivity
     * @return
     */
    public boolean showCloseDialog(Activity paramActivity){return false;}
}
