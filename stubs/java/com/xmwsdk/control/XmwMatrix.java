// Stand-in for the Xmw (熊猫玩) SDK. Sign-in logs in standin.StandIn's account and answers an authorization
// code that the game server stand-in trades for an access token (none: the user cancels, what 99); a
// payment needs the serial the game server gave the order and is paid only when StandIn says so (what 0,
// else 99). Answers come on the main looper; what the game hands the SDK is recorded in StandIn ("xmwan").
package com.xmwsdk.control;

import android.app.Activity;

import com.xmwsdk.inface.XmwIDispatcherCallback;
import com.xmwsdk.model.PayInfo;

import standin.StandIn;

public class XmwMatrix {
    private static String token;

    public static void initxmw(Activity activity, String packageName) {
        StandIn.record("xmwan", "init " + packageName);
    }

    public static void invokeLogin(Activity activity, final XmwIDispatcherCallback callback, boolean landscape) {
        final String account = StandIn.account;
        if (account == null) {
            StandIn.later(() -> callback.onFinished(99, ""));
            return;
        }
        StandIn.record("xmwan", "login " + account);
        final String code = StandIn.issue(account);
        StandIn.later(() -> callback.onFinished(0, "{\"authorization_code\":\"" + code + "\"}"));
    }

    public static void xmw_settoken(Activity activity, String accessToken) {
        token = accessToken;
    }

    public static void invokePay(Activity activity, final XmwIDispatcherCallback callback, PayInfo payInfo) {
        StandIn.record("xmwan", "pay " + payInfo);
        boolean paid = StandIn.pays() && token != null && !payInfo.toString().contains("serial=null");
        StandIn.later(() -> callback.onFinished(paid ? 0 : 99, ""));
    }

    public static void closeXmw(Activity activity) {
        StandIn.record("xmwan", "close");
        token = null;
    }
}
