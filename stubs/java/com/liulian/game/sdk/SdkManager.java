// Stand-in for the Liulian SDK. Init needs the app id and key (101, else 103). Sign-in logs in
// standin.StandIn's account and hands the game a session id that the game server stand-in can check
// (210 {"sid"}; none: the user backs out, 211); a payment is paid only when StandIn says so (223, else
// 222, cancelled). Answers come on the main looper; what the game hands the SDK is recorded in StandIn ("ll").
package com.liulian.game.sdk;

import android.app.Activity;
import android.content.Intent;

import com.cd.ll.game.sdk.SDKCallBackListener;
import com.cd.ll.game.sdk.SDKCallbackListenerNullException;

import standin.StandIn;

public class SdkManager {
    private static final SdkManager instance = new SdkManager();
    private String account;

    public static SdkManager defaultSDK() {
        return instance;
    }

    private static void answer(final SDKCallBackListener listener, final int code, final String value)
            throws SDKCallbackListenerNullException {
        if (listener == null) {
            throw new SDKCallbackListenerNullException();
        }
        StandIn.later(() -> listener.callBack(code, value));
    }

    public void initSDK(Activity activity, LiulianSdkSetting setting, SDKCallBackListener listener)
            throws SDKCallbackListenerNullException {
        StandIn.record("ll", "init " + setting);
        boolean valid = setting.appid != null && setting.appkey != null;
        answer(listener, valid ? 101 : 103, valid ? "初始化成功" : "获取参数失败");
    }

    public void login(Activity activity, SDKCallBackListener listener) throws SDKCallbackListenerNullException {
        account = StandIn.account;
        if (account == null) {
            answer(listener, 211, "取消登录");
            return;
        }
        StandIn.record("ll", "login " + account);
        answer(listener, 210, "{\"sid\":\"" + StandIn.issue(account) + "\"}");
    }

    public void pay(Activity activity, float amount, String productName, String serverId, String roleId,
            String roleName, String orderId, SDKCallBackListener listener) throws SDKCallbackListenerNullException {
        StandIn.record("ll", "pay order=" + orderId + " amount=" + amount + " product=" + productName + " role=" + roleId);
        boolean paid = StandIn.pays() && account != null;
        answer(listener, paid ? 223 : 222, paid ? "支付成功" : "支付取消");
    }

    public void showNotifyMsg(Activity activity, int x, int y) {
        StandIn.record("ll", "notice shown");
    }

    public void hideNotifyMsg() {
        StandIn.record("ll", "notice hidden");
    }

    public void showFloatingButton(Activity activity) {
        StandIn.record("ll", "floatingButton shown");
    }

    public void hideFloatingButton() {
        StandIn.record("ll", "floatingButton hidden");
    }

    public void onNewIntent(Activity activity, Intent intent) {
        StandIn.record("ll", "newIntent " + intent.getAction());
    }

    public void onResume(Activity activity) {
        StandIn.record("ll", "resume");
    }

    public void onPause(Activity activity) {
        StandIn.record("ll", "pause");
    }

    public void onRestart(Activity activity) {
        StandIn.record("ll", "restart");
    }

    public void onStop(Activity activity) {
        StandIn.record("ll", "stop");
    }

    public void onDestroy(Activity activity) {
        StandIn.record("ll", "destroy");
        account = null;
    }
}
