/*
 * Receives the messages that SDKInterface posts and dispatches each by its what code, on the
 * thread of the Looper this handler is bound to. Most cases call one SDKGameManager.getSDK()
 * method and forward the message's data bundle unchanged. A few cases do the work here: the
 * clipboard copy and the vibration use GameActivity system services, and the level-up case parses
 * an integer before calling the SDK. Codes that match no case fall to default and are dropped.
 */
package com.meldelia.wuhujiang.message;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.ClipboardManager;

import com.meldelia.wuhujiang.GameActivity;
import com.meldelia.wuhujiang.platform.SDKGameManager;

public class SDKMsgHandler extends Handler {
	//接口或函数
	public static final int OPEN_PLATFORM_LOGIN_PANEL=10;
	/**
	 * These codes are the shared protocol with SDKInterface and must stay distinct, because two
	 * constants with the same value would give duplicate case labels and the switch would not
	 * compile.
	 */
	public static final int OPEN_SDK_PAY=11;
	public static final int END_LOGIN_PART =12;
    public static final int Enter_Channel_Center = 13; //进入渠道中心
    /**
     * Its value of 39 is what matters, not its place in this list.
     */
    public static final int Enter_Channel_Obb = 39; //下载更新包
    public static final int Upgrad_Versions = 15; //检查版本
    public static final int CHOOSE_SERVER = 16; //选择服务器
    public static final int Enter_Channel_HomePage = 18; //进入渠道界面
    public static final int Enter_Channel_BBS_Url = 19; //进入渠道界面
    public static final int Notify_Role_LevelUp = 20; //角色升级
    public static final int Notify_Role_Create = 21; //创建角色
    public static final int Switch_Account = 22;//切换账号
    public static final int OPEN_PLATFORM_ACCOUNT_CENTER=23;
    public static final int LOGIN_SERVER=24;
    public static final int SDK_FANKUI=26;
    public static final int Anti_Addicted_Message = 27; //获取防沉迷信息
    public static final int Real_Name_Status= 28; // 获取实名状态
    public static final int SET_SDKPARAMS=29;
    public static final int Enter_Channel_SharePage = 30;
    public static final int Enter_Channel_SharePage_Chouka = 31;
    public static final int Show_Channel_Center_Sprite = 32; //显示渠道中心精灵
    public static final int SET_SWITCH_CALL_BACK = 33; //向平台注册切换账号的回调
    public static final int SET_CLIPBOARD_DATA= 34;//调用系统剪贴板
    public static final int Notify_Vibrate= 35;//震动
    public static final int notifySdkByGameLogic= 36;//调用流程
    public static final int Notify_Role_SaveUserInfo= 37;//角色数据保存
    public static final int NotifyFacebookShare= 38;//Facebook分享
    
    public static final int Enter_Country=40;//进入国家
    public static final int Enter_Clan=41;//进入氏族
    public static final int Bet_WAR=42;//记录战斗押注
    public static final int Enter_WAR=43;//进入战场
    

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void handleMessage(Message msg) {
		// The base Handler implementation does nothing, so all behavior comes from the switch
		// below.
		super.handleMessage(msg);
		switch (msg.what) {
		case OPEN_SDK_PAY:
			// 调用支付界面
			try {
				// Blocks this handler's thread for 100 ms before showing the pay scene, which also
				// delays every message queued behind it; an interrupt is only printed and the call
				// still proceeds.
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			SDKGameManager.getSDK().showPayScene(msg.getData());
			break;
		case OPEN_PLATFORM_LOGIN_PANEL:
			// 调用登陆界面
			try {
				// Same 100 ms pause and interrupt handling as the pay case, here before the login
				// scene.
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			SDKGameManager.getSDK().showLoginScene(msg.getData());
			break;
		case END_LOGIN_PART: {
			SDKGameManager.getSDK().loginGame(msg.getData());
		}
			break;
		case Enter_Channel_Center:
			SDKGameManager.getSDK().enterChannelCenter(msg.getData());
			break;
		case Upgrad_Versions:
			SDKGameManager.getSDK().upgradVersions(msg.getData());
			break;
		case CHOOSE_SERVER:
			SDKGameManager.getSDK().chooseServer(msg.getData());
			break;
		case Enter_Channel_HomePage: // 进入渠道界面
			SDKGameManager.getSDK().enterChannelHomePage();
			break;
		case Enter_Channel_BBS_Url: // 进入渠道界面
			SDKGameManager.getSDK().enterChannelBBSUrl();
			break;
		case Notify_Role_LevelUp:
			{
				// The one case that converts data before the SDK call. getString returns null when
				// level is missing or not stored as a string, and Integer.parseInt then throws an
				// uncaught NumberFormatException for null or for text such as "10a".
				int level = Integer.parseInt(msg.getData().getString("level"));
				SDKGameManager.getSDK().onRoleLevelUp(level);
			}
			break;
		case Notify_Role_Create:
			SDKGameManager.getSDK().onRoleCreate(msg.getData());
			break;
		case Switch_Account:
			SDKGameManager.getSDK().switchAccount(msg.getData());
			break;
		case OPEN_PLATFORM_ACCOUNT_CENTER:
			SDKGameManager.getSDK().enterChannelAccountCenter();
			break;
		case LOGIN_SERVER:
			SDKGameManager.getSDK().loginServer(msg.getData());
			break;
		case SDK_FANKUI:
			SDKGameManager.getSDK().enterSdkFanKui(msg.getData());
			break;
		case Anti_Addicted_Message:
			SDKGameManager.getSDK().checkAntiAddictedStatus(msg.getData());
			break;
	    case Real_Name_Status:
	        SDKGameManager.getSDK().gotoRealNameScene();
	        break;
	    case SET_SDKPARAMS:
	    {
                SDKGameManager.getSDK().setSDKParams(msg.getData());
            
	    	
	    }
	    break;
		case Enter_Channel_SharePage: // 进入渠道界面
			SDKGameManager.getSDK().enterChannelSharePage();
			break;
		case Enter_Channel_SharePage_Chouka: // 进入渠道界面
			System.out.println("走到了这里");
			SDKGameManager.getSDK().enterChannelSharePage_Chouka(msg.getData());
			break;
	    case Show_Channel_Center_Sprite:
	        System.out.println("msg.what : Show_Channel_Center_Sprite");
	        SDKGameManager.getSDK().showChannelCenterSprite(msg.getData());
	        break;
	    case SET_SWITCH_CALL_BACK:
	        System.out.println("msg.what : SET_SWITCH_CALL_BACK");
	        SDKGameManager.getSDK().setSwitchCallback(msg.getData());
	        break;
	    case SET_CLIPBOARD_DATA:
			{
	    		// Only the clipData key is read; getString gives null if it is absent.
	    		String clipDataString=msg.getData().getString("clipData");
	    		System.out.println("setClipboardData********"+clipDataString);
		        // Uses the legacy android.text.ClipboardManager and its plain-text setText;
		        // GameActivity.getGameActivity() must be non-null at this point or the call throws
		        // NullPointerException.
		        ClipboardManager clipboard = (ClipboardManager) GameActivity.getGameActivity().getSystemService(Context.CLIPBOARD_SERVICE);
		        clipboard.setText(clipDataString);
			}
	        break;
	    case Notify_Vibrate:
	    {
	    	Vibrator vib = (Vibrator) GameActivity.getGameActivity().getSystemService(Service.VIBRATOR_SERVICE); 
	    	// Fixed 100 ms vibration, since the message carries no duration; Android requires the
	    	// VIBRATE permission for this call.
	    	vib.vibrate(100);
	    }
	    break;
	    case notifySdkByGameLogic:
	    {
	    	SDKGameManager.getSDK().notifySdkByGameLogic(msg.getData());
	    
	    }
	    break;
	    case Notify_Role_SaveUserInfo:
	    {
	    	SDKGameManager.getSDK().saveUserInfoPath(msg.getData());
	    }
	    break;
	    case NotifyFacebookShare:
	    {
	    	SDKGameManager.getSDK().notifyFacebookShare();
	    }
	    break;
	    case Enter_Channel_Obb:
	    {
	    	SDKGameManager.getSDK().googleObb(msg.getData());
	    }
	    break;
	    case Enter_Country:
	    {
	    	SDKGameManager.getSDK().notifyEnterCountry(msg.getData());
	    }
	    break;
		case Enter_Clan:
		{
			SDKGameManager.getSDK().notifyEnterClan(msg.getData());
		}
			break;
		case Bet_WAR:
		{
			SDKGameManager.getSDK().notifyBetWAR(msg.getData());
		}
			break;
		case Enter_WAR:
		{
			SDKGameManager.getSDK().notifyEnterWAR(msg.getData());
		}
			break;
		// Any code not listed above is ignored without logging.
		default:
			break;
		}

	}

}
