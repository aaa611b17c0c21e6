/*
 * Handler bound to the looper of the thread that creates BaiduSdk, which runs Baidu calls queued
 * from other threads. Message 1233 fetches the Baidu announcement and 1234 shows the Baidu float
 * view, both on the static activity. DelayedMessageTask sends 1233 after init, and
 * BaiduSwitchAccountListener sends 1234 after an account switch.
 */
package cn.draritro.commonsdk.channel;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.draritro.commonsdk.util.LogUtil;

import com.baidu.gamesdk.BDGameSDK;

class BaiduHandler extends Handler {
	
	final BaiduSdk owner;
	
	BaiduHandler(BaiduSdk baiduSdk) {
		owner = baiduSdk;
	}

	@Override
	public void handleMessage(Message msg) {
		Log.i("123", "handler currentThread name="
				+ Thread.currentThread().getName());
		if (msg.what == 1233) {
			LogUtil.log("获取公告");
			BDGameSDK.getAnnouncementInfo(BaiduSdk.activity);
			LogUtil.log("获取公告end");
		} else if (msg.what == 1234) {
			// If showing the float view fails, the error is logged and swallowed.
			try {
				BDGameSDK.showFloatView(BaiduSdk.activity);
			} catch (Exception e) {
				e.printStackTrace();
				LogUtil.log("showFloatView exception");
			}

		}
	}

}
