/*
 * Hosts the game activity; on creation it initialises the common SDK before the base class, then
 * sets up assets, the platform SDK, video data and a crash handler, and stores itself in a static
 * field. setAlamsData keeps an alarm string whose entries are split by "<group>", with fields
 * split by "<team>" (id, time type, hour, minute, text), along with a game clock reading and a
 * season. onDestroy turns each entry into a wake-up alarm that broadcasts to NotifyReceiver.
 * cancelAllAlarms rebuilds the same pending intents to remove those alarms.
 */
package com.meldelia.wuhujiang.youai;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import cn.draritro.commonsdk.CommonSdkManger;

import com.game.platform.SDKUtil;
import com.meldelia.wuhujiang.GameActivity;
import com.meldelia.wuhujiang.crashlog.CrashHandler;
import com.meldelia.wuhujiang.notification.NotifyReceiver;
import com.meldelia.wuhujiang.platform.SDKGameManager;
import com.meldelia.wuhujiang.video.VideoPlayer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.cocos2dx.youai.YouAiExtend;

public class MainActivity extends GameActivity {
	public static String systemTime;//设置闹钟数据时的游戏内时间（毫秒）
	public static String alarmsStr;//目前有效的闹钟字符串
	public static Long startAppTime;//设置闹钟数据时的本地时间
	public static int currSeason;//当前季节，周期以天为单位  
	public static MainActivity mainActivity;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		CommonSdkManger.getInstance().initGamesApi(getApplication());
		super.onCreate(savedInstanceState);
		
		YouAiExtend.setAssetManager(getAssets());
		SDKGameManager.setSDK(SDKUtil.getPlatformSDK(this));
		VideoPlayer.initVideoData(this);

		CrashHandler crashHandler = CrashHandler.getInstance(); 

		crashHandler.init(getApplicationContext()); 
		
		mainActivity = this;
	}
	
	/**
	 * Needs onCreate to have run, or it throws NullPointerException.
	 */
	public static void cancleAllAllarmsStatic(){
		mainActivity.cancelAllAlarms();
	}
	@Override
	public void onDestroy() {
		if (alarmsStr != null && !alarmsStr.isEmpty()){
			String[] alarmNum = alarmsStr.split("<group>");
			for (int num = 0;num<alarmNum.length;num++){
				String[] alarmS = alarmNum[num].split("<team>");
				int id,timeType,hour,min;
				String desc;
				id = Integer.parseInt(alarmS[0]);
				timeType = Integer.parseInt(alarmS[1]);
				hour = Integer.parseInt(alarmS[2]);
				min = Integer.parseInt(alarmS[3]);
				desc = alarmS[4];
				long time = getAlarmTime(hour,min,timeType);
				// Each entry needs at least five fields, and the first four must parse as int, or
				// this loop throws before super.onDestroy runs.
				createAlarmIntent(id+200,time,desc);
			}
		}

		super.onDestroy();

		SDKUtil.getPlatformSDK(this).destroy();

	}
	/**
	 * Needs setAlamsData first, because startAppTime and systemTime are read here and a null
	 * startAppTime fails on unboxing. The game clock is systemTime plus the local time elapsed
	 * since that call, formatted in the default time zone. addTimeCount is the gap to the target
	 * time of day; when the target is already past, the gap wraps through midnight and isToday
	 * takes one day back out. Example: game 22:00, target 08:00, timeType 0 gives a 10-hour gap,
	 * addDayCount 1 and isToday 1, so the result is now plus 10 hours.
	 */
	public Long getAlarmTime(int setHour,int setMin,int timeType){
		int sevHour,sevMin;
		SimpleDateFormat formatterHour = new SimpleDateFormat("HH");
		SimpleDateFormat formatterMin = new SimpleDateFormat("mm");
		Calendar calendar = Calendar.getInstance();
		Long currTime = calendar.getTimeInMillis();
		Long startTime = currTime-startAppTime;
		Long sevTime = startTime+Long.parseLong(systemTime);//游戏进程中的时间
		Date sevDate = new Date(sevTime);
		sevHour = Integer.parseInt(formatterHour.format(sevDate));
		sevMin = Integer.parseInt(formatterMin.format(sevDate));
		// Minutes since midnight times 60,000 stays below 86,400,000, well inside int range,
		// before the cast widens it.
		Long setHSTime = (long)((setHour * 60 + setMin)*60*1000);//要设置的时间到0点的时间毫秒毫秒
		Long sevHSTime =  (long)((sevHour * 60 + sevMin)*60*1000);//游戏进程中的时间到0点的时间毫秒毫秒
		Long timeNum = calendar.getTimeInMillis();
		Long addTimeCount = 0L;
		int addDayCount = 0;
		int isToday = 0;
		if (setHSTime >= sevHSTime){
			addTimeCount = setHSTime - sevHSTime;
		}
		else{
			isToday = 1;
			addTimeCount = (3600000*24)+setHSTime-sevHSTime;
		}
		if (timeType ==0) {
			if (setHSTime > sevHSTime){
				addDayCount = 0;
			}
			else{
				addDayCount = 1;
			}
					
		}
		else if (timeType >=1 && timeType<=4){
			if (timeType > currSeason){
				addDayCount = timeType - currSeason;
			}
			else if (timeType < currSeason){
				addDayCount = timeType + 4 - currSeason;
			}
			else if (timeType == currSeason){
				if (setHSTime >= sevHSTime)
				{
					addDayCount = 0;
				}
				else{
					addDayCount = 4;
				}
			}
		}
		return (timeNum+(3600000*24)*(addDayCount-isToday)+addTimeCount);
	}
	private void createAlarmIntent(int key, long time,String content) {
		if (time == -1) // -1为 没有闹钟直接返回
			return;
		// 取得包管理对象
			ApplicationInfo applicationinfo = null;
			// 取得ApplicationInfo实例
			try {
				applicationinfo = this.getPackageManager()
						.getApplicationInfo(this.getPackageName(),
								PackageManager.GET_META_DATA);
			} catch (PackageManager.NameNotFoundException e1) {
				e1.printStackTrace();
			}
 
			// 根据key取得info中指定节点的值
			String alarmTitle = String.valueOf(applicationinfo.metaData
					.get("AlarmTitle"));

		AlarmManager alarm = (AlarmManager) getSystemService(ALARM_SERVICE);
		Calendar calendar = Calendar.getInstance();
		Intent intent = new Intent(this, NotifyReceiver.class);
		Bundle bundle = new Bundle();
		bundle.putInt("notifyType", key);
		bundle.putInt("key", key);
		bundle.putString("title", alarmTitle);
		bundle.putString("content", content);
		intent.putExtras(bundle);
		intent.setAction("POST_NOTIFICATION_wuhujiang");

		// Flag 0 with this request code and action means a later set for the same key replaces the
		// earlier alarm, so repeated ids keep only the last entry.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(this, key, intent, 0);
		// 设置闹钟
		alarm.set(AlarmManager.RTC_WAKEUP, time, pendingIntent);
		Log.e("推送内容",content);
		Log.e("当前时间-----", "" + calendar.getTimeInMillis());
		Log.e("参数时间-----", "" + time);
	}
	private void cancelAllAlarms(){
		NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		//全部取消
		if (alarmsStr != null && !alarmsStr.isEmpty()){
			String[] alarmStrArr = alarmsStr.split("<group>");
			for (int i=0;i<alarmStrArr.length;i++){
				String[] alarmStrSec = alarmStrArr[i].split("<team>");
				int key= Integer.parseInt(alarmStrSec[0]);
				cancelAlarmNotification(key);
			}
		}
		// Also clears every notification this app is showing, not just those of the listed alarms.
		nm.cancelAll();
	}
	private void cancelAlarmNotification(int key){
		Intent intent = new Intent(this, NotifyReceiver.class);
		intent.setAction("POST_NOTIFICATION_wuhujiang");
		AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
		NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);//消除通知
		// Cancelling matches PendingIntents by request code and intent equality, so the code and
		// action are those used when scheduling (entry id plus 200).
		PendingIntent pendingIntent = PendingIntent.getBroadcast(
				this, key+200,
				intent, 0);
		// 取消闹钟
		am.cancel(pendingIntent);
		nm.cancel(12);

	}
	/**
	 * Stamps the local clock when the game time arrives, so getAlarmTime can add the time elapsed
	 * since; timedata must be a decimal long.
	 */
	public static void setAlamsData(String strdata,String timedata,int currSeasonData){
		Calendar calendar = Calendar.getInstance();
		alarmsStr = strdata;
		systemTime = timedata; 
		startAppTime = calendar.getTimeInMillis();
		currSeason = currSeasonData;
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		CommonSdkManger.getInstance().onWindowFocusChange();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		CommonSdkManger.getInstance().onNewIntent(intent);

	}

}
