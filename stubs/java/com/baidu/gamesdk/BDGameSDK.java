// Stand-in for the Baidu game SDK. Sign-in logs in standin.StandIn's account (none: the user cancels,
// code -20), a payment is paid only when StandIn says so (else cancelled, -30), the exit screen quits
// only when StandIn confirms it (else the user keeps playing). Answers come on the main looper, and what
// the game hands the SDK is recorded in StandIn ("baidu").
package com.baidu.gamesdk;

import android.app.Activity;

import com.baidu.platformsdk.PayOrderInfo;

import standin.StandIn;

public class BDGameSDK {
    private static boolean initialised;
    private static String loginUid;
    private static IResponse<Void> changeAccountListener;
    private static IResponse<Void> sessionInvalidListener;

    private static <T> void answer(final IResponse<T> listener, final int code, final String desc, final T data) {
        StandIn.later(new Runnable() {
            @Override
            public void run() {
                listener.onResponse(code, desc, data);
            }
        });
    }

    public static void oldDKSdkSetting(String appId, String appKey) {
        StandIn.record("baidu", "oldSetting appId=" + appId);
    }

    public static void init(Activity activity, BDGameSDKSetting setting, IResponse<Void> listener) {
        StandIn.record("baidu", "init " + setting);
        initialised = setting.isValid();
        answer(listener, initialised ? 0 : -10, initialised ? "初始化成功" : "初始化失败", null);
    }

    public static void setSupportScreenRecord(boolean support) {
        StandIn.record("baidu", "screenRecord " + support);
    }

    public static void login(IResponse<Void> listener) {
        String account = StandIn.account;
        if (!initialised) {
            answer(listener, -10, "未初始化", null);
        } else if (account == null) {
            answer(listener, -20, "取消登录", null);
        } else {
            loginUid = account;
            StandIn.record("baidu", "login " + account);
            answer(listener, 0, "登录成功", null);
        }
    }

    public static String getLoginUid() {
        return loginUid;
    }

    public static void logout() {
        StandIn.record("baidu", "logout " + loginUid);
        loginUid = null;
    }

    public static void pay(PayOrderInfo order, String notifyUrl, IResponse<PayOrderInfo> listener) {
        StandIn.record("baidu", "pay " + order);
        boolean paid = StandIn.pays();
        if (loginUid == null) {
            answer(listener, -31, "未登录", order);
        } else {
            answer(listener, paid ? 0 : -30, paid ? "支付成功" : "支付取消", order);
        }
    }

    public static void gameExit(Activity activity, IResponse<Void> listener) {
        StandIn.record("baidu", "exitScreen");
        boolean quit = StandIn.exitConfirmed;
        answer(listener, quit ? 0 : -1, quit ? "退出游戏" : "继续游戏", null);
    }

    public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) {
        changeAccountListener = listener;
    }

    public static void setSessionInvalidListener(IResponse<Void> listener) {
        sessionInvalidListener = listener;
    }

    /** The user switches to the account in the SDK's float window; null: the user cancels the switch. */
    public static void switchAccountInFloatView(String account) {
        if (account == null) {
            answer(changeAccountListener, -21, "取消切换", null);
        } else {
            loginUid = account;
            answer(changeAccountListener, 0, "切换成功", null);
        }
    }

    /** The SDK's session for the logged-in account runs out. */
    public static void expireSession() {
        loginUid = null;
        answer(sessionInvalidListener, 0, "会话失效", null);
    }

    public static void onResume(Activity activity) {
        StandIn.record("baidu", "resume");
    }

    public static void onPause(Activity activity) {
        StandIn.record("baidu", "pause");
    }

    public static void getAnnouncementInfo(Activity activity) {
        StandIn.record("baidu", "announcement");
    }

    public static void showFloatView(Activity activity) {
        StandIn.record("baidu", "floatView shown");
    }

    public static void closeFloatView(Activity activity) {
        StandIn.record("baidu", "floatView closed");
    }
}
