/*
 * Receives the choice made on Anzhi's exit screen. Flag 0 reports exit result 0, flag 1 reports 2
 * for a cancel, and other flags are ignored.
 */
package cn.draritro.commonsdk.channel;

import android.util.Log;

import com.anzhi.usercenter.sdk.inter.AzOutGameInter;

/**
 * 游戏退出监听
 * 
 */
class OutGameListener implements AzOutGameInter {
	
	final AnzhiSdk owner;
	
	OutGameListener(AnzhiSdk anzhiSdk) {
		owner = anzhiSdk;
	}

	@Override
	public void azOutGameInter(int flag) {
		switch (flag) {
		case 0:
			owner.callBack.exitViewOnFinish("退出游戏", 0);
			break;

		case 1:
			Log.e("devuser", "-----");
			owner.callBack.exitViewOnFinish("取消退出", 2);
			break;
		}
	}

}
