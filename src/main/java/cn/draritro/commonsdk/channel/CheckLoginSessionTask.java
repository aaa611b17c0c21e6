package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.util.CallbackNotifier;

/**
 * Runs a login-session check behind a cancelable progress dialog; cancelling the dialog stops the check
 * and fails the login (TaskCancelListener).
 */
class CheckLoginSessionTask {
	final Activity activity;
	final CommonSdkCallBack callBack;
	AsyncTask<Void, ?, ?> requestTask;
	ProgressDialog progressDialog;

	CheckLoginSessionTask(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
	}

	void start(AsyncTask<Void, ?, ?> task) {
		requestTask = task;
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("正在验证登录");
		progressDialog.setCancelable(true);
		progressDialog.setOnCancelListener(new TaskCancelListener(this));
		progressDialog.show();
		task.execute();
	}

	void notifyLoginResult(int code) {
		CallbackNotifier.notifyLoginResult(activity, callBack, code);
	}
}
