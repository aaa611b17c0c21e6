// Stand-in for the Youku game SDK. Sign-in logs in standin.StandIn's account with a session id that the
// game server stand-in can check (none: the user cancels, a failure); a payment is paid only when StandIn
// says so; the exit screen quits only when StandIn confirms it. switchAccountInFloat() is the user picking
// "switch account" in the float window. Answers come on the main looper; what the game hands the SDK is
// recorded in StandIn ("yk").
package com.youku.gamesdk.act;

import android.app.Activity;
import android.content.Context;

import com.youku.gamesdk.data.Bean;
import com.youku.gamesdk.data.YKGameUser;
import com.youku.gamesdk.data.YKPayBean;

import standin.StandIn;

public class YKPlatform {
    private static String account;
    private static Activity floatActivity;
    private static YKCallBackWithContext switchCallback;

    public static void autoLogin(final YKCallBack callback, Activity activity) {
        account = StandIn.account;
        if (account == null) {
            StandIn.later(() -> callback.onFailed("取消登录"));
            return;
        }
        StandIn.record("yk", "login " + account);
        final YKGameUser user = new YKGameUser(StandIn.issue(account));
        StandIn.later(() -> callback.onSuccess(user));
    }

    public static void logout(Context context) {
        StandIn.record("yk", "logout " + account);
        account = null;
    }

    public static void startYKFloat(Activity activity, YKCallBackWithContext callback) {
        floatActivity = activity;
        switchCallback = callback;
        StandIn.record("yk", "float");
    }

    public static void doPay(Activity activity, final YKPayBean bean, final YKCallBack callback) {
        StandIn.record("yk", "pay " + bean);
        if (StandIn.pays() && account != null) {
            StandIn.later(() -> callback.onSuccess(bean));
        } else {
            StandIn.later(() -> callback.onFailed("支付取消"));
        }
    }

    public static void quit(Activity activity, final YKCallBack callback) {
        StandIn.record("yk", "exitScreen");
        if (StandIn.exitConfirmed) {
            StandIn.later(() -> callback.onSuccess(new Bean()));
        } else {
            StandIn.later(() -> callback.onFailed("继续游戏"));
        }
    }

    /** The user picks "switch account" in the float window. */
    public static void switchAccountInFloat() {
        StandIn.later(() -> switchCallback.callback(floatActivity));
    }
}
