// Stand-in for the 3g (Game2324) SDK. Init needs an app id and CP id (1, else 0). Sign-in logs in
// standin.StandIn's account (code 1; none: the user cancels, code 0); a recharge answers "success" only when
// StandIn says it is paid (else "cancel"). switchAccountInFloatbar() is the user switching accounts in the
// float bar. Answers come on the main looper; what the game hands the SDK is recorded in StandIn ("3g").
package com.jiubang.game2324;

import android.app.Activity;

import standin.StandIn;

public class Game2324Manager {
    private static final Game2324Manager instance = new Game2324Manager();
    private String uid;
    private LoginCallBack floatbarCallback;

    public static Game2324Manager getInstance() {
        return instance;
    }

    public void Init(Activity activity, int appId, int cpId, final InitCallBack callback) {
        StandIn.record("3g", "init appId=" + appId + " cpId=" + cpId);
        final boolean valid = appId != 0 && cpId != 0;
        StandIn.later(() -> callback.callback(valid ? 1 : 0, valid ? "ok" : "缺少appId"));
    }

    public void Login(Activity activity, final LoginCallBack callback) {
        final String account = StandIn.account;
        if (account == null) {
            StandIn.later(() -> callback.callback(0, null, null));
            return;
        }
        uid = account;
        StandIn.record("3g", "login " + account);
        StandIn.later(() -> callback.callback(1, account, account));
    }

    public void ClearUserInfo() {
        StandIn.record("3g", "clear " + uid);
        uid = null;
    }

    public void Recharge(Activity activity, int amount, final RechargeCallBack callback, String orderId) {
        final boolean paid = StandIn.pays() && uid != null;
        StandIn.record("3g", "recharge order=" + orderId + " amount=" + amount + " paid=" + paid);
        StandIn.later(() -> callback.callback(paid ? "success" : "cancel"));
    }

    public void showFloatbar(LoginCallBack callback) {
        floatbarCallback = callback;
        StandIn.record("3g", "floatbar shown");
    }

    public void hideFloatbar() {
        StandIn.record("3g", "floatbar hidden");
    }

    public void destroy() {
        StandIn.record("3g", "destroy");
    }

    /** The user switches to StandIn's account in the float bar (none: the switch fails). */
    public static void switchAccountInFloatbar() {
        final String account = StandIn.account;
        instance.uid = account;
        final LoginCallBack callback = instance.floatbarCallback;
        StandIn.later(() -> callback.callback(account == null ? 0 : 1, account, account));
    }
}
