/*
 * Dialog cancel listener that stops its owner's login request.
 */
package cn.draritro.commonsdk.channel;

import android.content.DialogInterface;

// 对话框被取消时，终止正在执行的任务并通知失败
class TaskCancelListener implements DialogInterface.OnCancelListener {

    final CheckLoginSessionTask owner;

    TaskCancelListener(CheckLoginSessionTask checkLoginSessionTask) {
        owner = checkLoginSessionTask;
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        // With no running request nothing happens; otherwise the request is cancelled with
        // interruption, the progress dialog is closed and the login is reported as failed with -1.
        if (owner.requestTask != null) {
            owner.requestTask.cancel(true);

            owner.progressDialog.cancel();

            owner.notifyLoginResult(-1);
        }

    }
}
