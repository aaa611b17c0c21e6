/*
 * Handles the result of an account switch started from Baidu's floating window. Code 0 reads the
 * new uid from Baidu and reports relogin status 4. It then fills the shared CommonBackLoginInfo as
 * a changed user and posts message 1234 so that BaiduHandler shows the float view. Code -21 and
 * every other code report relogin status 1.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Message;
import android.util.Log;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackNotifier;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;

class BaiduSwitchAccountListener implements IResponse<Void> {
	
	final Activity activity;
	final BaiduSdk sdk;
	
	BaiduSwitchAccountListener(BaiduSdk baiduSdk, Activity activity) {
		sdk = baiduSdk;
		this.activity = activity;
	}

	@Override
	public void onResponse(final int resultCode, String resultDesc, Void extraData) {
		Log.i("123", "BDGameSDK.切换.onResponse");

		switch (resultCode) {
		case -21:
			sdk.callBack.ReloginOnFinish("切换账号成功", 1);
			break;
		case 0: {
			BaiduSdk.uid = BDGameSDK.getLoginUid();
			sdk.callBack.ReloginOnFinish("切换账号成功", 4);
			CommonBackLoginInfo info = CommonBackLoginInfo.getInstance();
			info.userId = BaiduSdk.uid;
			info.statusCode = 0;
			info.isChangeUser = true;
			// The uid also serves as the user name.
			info.userName = BaiduSdk.uid;
			info.timestamp = System.currentTimeMillis() + "";
			CallbackNotifier.notifyLoginInfo(
					activity,
					info,
					"bridetra",
					sdk.callBack);

			Message msg = new Message();
			msg.what = 1234;
			sdk.handler.sendMessage(msg);
			break;
		}
		default:
			sdk.callBack.ReloginOnFinish("切换账号成功", 1);
			break;
		}
	}

}
