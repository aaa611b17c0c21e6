package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.util.CallbackNotifier;

/**
 * A login-session check behind a cancelable progress dialog; cancelling the dialog stops the check and
 * fails the login (TaskCancelListener).
 */
class CheckLoginSessionTask {
	final Activity activity;
	final CommonSdkCallBack callBack;
	/**
	 * The running check, which cancelling the progress dialog stops.
	 */
	AsyncTask<Void, ?, ?> requestTask;
	ProgressDialog progressDialog;

	CheckLoginSessionTask(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
	}

	/**
	 * Only for logins that did not succeed: -1 failed, 2 cancelled, -2 client missing.
	 */
	void notifyLoginResult(int code) {
		CallbackNotifier.notifyLoginResult(activity, callBack, code);
	}
}
