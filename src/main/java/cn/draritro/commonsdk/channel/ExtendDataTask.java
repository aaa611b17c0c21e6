/*
 * Uploads extended game data for the coolpad user on a worker thread, sending openId and the whole
 * seconds since the last login started; for example, 90500 ms is sent as "90".
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class ExtendDataTask implements Runnable {
	final CoolpadChannel channel;
	final Activity activity;
	final CommonSdkExtendData extendData;
	
	ExtendDataTask(final CoolpadChannel channel, final Activity activity, final CommonSdkExtendData extData){
		this.channel = channel;
		this.activity = activity;
		this.extendData = extData;
    }
	
	@Override
	public void run(){
		// A Looper is prepared for calls needing one; quitSafely before loop lets loop handle due
		// messages and return, ending the thread.
		Looper.prepare();
		long loginEndTime = System.currentTimeMillis();
		long difTime = loginEndTime - CoolpadChannel.loginStartTime;
		ServerApi.getInstance(activity).submitExtendData(CoolpadChannel.openId, extendData, difTime/1000 + "", "coolpad");
		PhoneInfoUtil.isFirst = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
