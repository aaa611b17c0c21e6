/*
 * Handles exit results that arrive through QMYXCallbackListener.callback, which casts the data to
 * a String. Code -11 shows a "not logged in" toast, -10 shows a "not initialized" toast, 1 reports
 * exit success with 0 through the owner's callback and 3 reports exit failure with -1; any other
 * code is ignored.
 */
package cn.draritro.commonsdk.channel;

import android.widget.Toast;

import com.haobangnet.gamesdk.QMYXCallbackListener;

class ExitResultListener implements QMYXCallbackListener {
    final QmyxSdk owner;

    ExitResultListener(QmyxSdk owner) {
        this.owner = owner;
    }

    public void onExitResult(int code, String message) {
        switch(code) {
        case -11:
            Toast.makeText(this.owner.context, "没有登录", Toast.LENGTH_SHORT).show();
            break;
        case -10:
            Toast.makeText(this.owner.context, "没有初始化", Toast.LENGTH_SHORT).show();
            break;
        case 1:
            this.owner.callback.exitViewOnFinish("退出成功", 0);
            break;
        case 3:
            this.owner.callback.exitViewOnFinish("退出失败", -1);
        }

    }

    public void callback(int code, Object data) {
        this.onExitResult(code, (String)data);
    }

}
