/*
 * Relogin listener that casts callback data to a String and, only for code 1, reports
 * ReloginOnFinish with code 1 and a "logged out successfully" message; other codes do nothing.
 */
package cn.draritro.commonsdk.channel;

import com.haobangnet.gamesdk.QMYXCallbackListener;

class ReloginResultListener implements QMYXCallbackListener {
    final QmyxSdk owner;

    ReloginResultListener(QmyxSdk owner) {
        this.owner = owner;
    }

    public void onReloginResult(int code, String message) {
        switch(code) {
        case 1:
            this.owner.callback.ReloginOnFinish("注销成功", 1);
        default:
        }
    }

    public void callback(int code, Object data) {
        this.onReloginResult(code, (String)data);
    }

}
