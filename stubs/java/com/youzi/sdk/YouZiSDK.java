// Stand-in for the Youzi (u7) sign-in and pay service that cn.draritro.commonsdk.YouZiSDKActivity hosts;
// the project's code names none of its API, so this is the least the activity needs. Sign-in logs in
// standin.StandIn's account and answers a token (code 0; none: the user cancels, 2); a payment is paid only
// when StandIn says so (0, else -1). Answers come on the main looper; what it is handed is recorded in
// StandIn ("u7").
package com.youzi.sdk;

import android.app.Activity;

import standin.StandIn;

public class YouZiSDK {
    public interface Listener {
        void onResult(int code, String token, String data);
    }

    private static String account;

    public static void login(Activity activity, final Listener listener) {
        account = StandIn.account;
        if (account == null) {
            StandIn.later(() -> listener.onResult(2, null, null));
            return;
        }
        StandIn.record("u7", "login " + account);
        StandIn.later(() -> listener.onResult(0, account, "{\"username\":\"" + account + "\"}"));
    }

    public static void pay(Activity activity, String orderId, int amount, String productName, final Listener listener) {
        final boolean paid = StandIn.pays() && account != null;
        StandIn.record("u7", "pay order=" + orderId + " amount=" + amount + " product=" + productName + " paid=" + paid);
        StandIn.later(() -> listener.onResult(paid ? 0 : -1, account, orderId));
    }
}
