package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.CallbackNotifier;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

/**
 * The QMYX ("qmyx") channel: after the QMYX SDK signs accountId in, login checks it with the game server
 * (UserKeyVerifyTask), whose "ok" or "err" comes back on handler.
 */
class QmyxSdk {
	static long loginTime = 0;
	static String uid;
	Context context;
	CommonSdkCallBack callback;
	String accountId;
	String appId;
	String appKey;
	String nickName;
	/**
	 * A Handler built without a Looper binds to the creating thread's looper, so create QmyxSdk on
	 * the main thread.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Anything but "ok", including a null obj, fails the login with -1.
			if ("ok".equals(msg.obj)) {
				// context must be the Activity that login() stored, or the cast fails.
				CallbackNotifier.notifyLoginSuccess((Activity) context, uid, nickName, "qmyx", callback);
			} else {
				CallbackNotifier.notifyLoginResult((Activity) context, callback, -1);
			}
		}
	};

	void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		context = activity;
		loginTime = System.currentTimeMillis();
		PhoneInfoUtil.isFirst = true;
		// accountId must already be set; this method does not set it.
		new UserKeyVerifyTask(this, accountId).execute();
	}
}
