// Stand-in for the xdwan SDK. Sign-in logs in standin.StandIn's account (none: the user cancels, code 1);
// a payment is paid only when StandIn says so (else code 1). Answers come on the main looper; what the
// game hands the SDK is recorded in StandIn ("youle").
package com.xdwan.gamesdk;

import android.app.Activity;
import android.content.Context;

import com.xdwan.gamesdk.bean.PaymentInfo;

import standin.StandIn;

public class XDwanGameSdk {
    private static final XDwanGameSdk instance = new XDwanGameSdk();
    private String userId;

    public static XDwanGameSdk getInstance(Context context) {
        return instance;
    }

    private static void answer(final XDwanCallback callback, final int code, final String data) {
        StandIn.later(() -> callback.onResult(code, data));
    }

    public void initSdk(Activity activity, int orientation, XDwanCallback callback) {
        StandIn.record("youle", "init orientation=" + orientation);
        answer(callback, 0, "");
    }

    public void showLogin(Activity activity, XDwanCallback callback) {
        userId = StandIn.account;
        if (userId == null) {
            answer(callback, 1, "取消登录");
            return;
        }
        StandIn.record("youle", "login " + userId);
        answer(callback, 0, userId);
    }

    public void showPay(Activity activity, PaymentInfo info, XDwanCallback callback) {
        StandIn.record("youle", "pay " + info);
        boolean paid = StandIn.pays() && userId != null;
        answer(callback, paid ? 0 : 1, paid ? "支付成功" : "支付取消");
    }
}
