// Stand-in for the Keno SDK. Init needs an app id (status 0, else 1). Sign-in logs in standin.StandIn's
// account (none: the user backs out, status 1); a payment is paid only when StandIn says so (status 0, else
// 2, cancelled); logout always succeeds. Answers come on the main looper; what the game hands the SDK is
// recorded in StandIn ("keno").
package com.bykernel.sdk;

import android.app.Activity;

import standin.StandIn;

public class KenoSDKAPI {
    private static final KenoSDKAPI instance = new KenoSDKAPI();
    private String userId;

    public static KenoSDKAPI DefaultSDK() {
        return instance;
    }

    private static void answer(final KNCallbackListener listener, final int status, final String msg) {
        StandIn.later(() -> listener.callback(status, msg));
    }

    public void initSDK(Activity activity, String appId, String channel, KNCallbackListener listener, int orientation) {
        StandIn.record("keno", "init appId=" + appId + " channel=" + channel + " orientation=" + orientation);
        boolean valid = appId != null && !appId.isEmpty() && !"0".equals(appId);
        answer(listener, valid ? 0 : 1, valid ? "初始化成功" : "缺少appId");
    }

    public void login(Activity activity, KNCallbackListener listener) {
        String account = StandIn.account;
        if (account == null) {
            answer(listener, 1, "取消登录");
            return;
        }
        userId = account;
        StandIn.record("keno", "login " + account);
        answer(listener, 0, "登录成功");
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userId;
    }

    public void loginout(KNCallbackListener listener) {
        StandIn.record("keno", "logout " + userId);
        userId = null;
        answer(listener, 0, "注销成功");
    }

    public void pay(Activity activity, PaymentInfo info, KNCallbackListener listener) {
        StandIn.record("keno", "pay " + info);
        boolean paid = StandIn.pays() && userId != null;
        answer(listener, paid ? 0 : 2, paid ? "支付成功" : "支付取消");
    }
}
