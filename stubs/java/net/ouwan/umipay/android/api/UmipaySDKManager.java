// Stand-in for the Umi (ouwan) SDK. Init needs the app id and secret (errno 0, else 1). Sign-in logs in
// standin.StandIn's account, signed with the secret (none: the user cancels, status 1); a payment is paid
// only when StandIn says so (status 2, else 1); the exit dialog quits only when StandIn confirms it (reason
// 4, else 1); logout always succeeds. Answers come on the main looper; what the game hands the SDK is
// recorded in StandIn ("umi").
package net.ouwan.umipay.android.api;

import android.app.Activity;
import android.content.Context;

import standin.StandIn;

public class UmipaySDKManager {
    private static GameParamInfo params;
    private static AccountCallbackListener accountListener;
    private static GameUserInfo user;

    public static void initSDK(Activity activity, GameParamInfo info, final InitCallbackListener listener,
            AccountCallbackListener accountCallback) {
        StandIn.record("umi", "init appId=" + info.appId + " test=" + info.testMode);
        params = info;
        accountListener = accountCallback;
        final boolean valid = info.appId != null && info.appSecret != null;
        StandIn.later(() -> listener.onSdkInitFinished(valid ? 0 : 1, valid ? "" : "缺少参数"));
    }

    public static void showLoginView(Activity activity) {
        String account = StandIn.account;
        user = account == null ? null : new GameUserInfo(account, params.appSecret);
        if (account != null) {
            StandIn.record("umi", "login " + account);
        }
        final GameUserInfo signedIn = user;
        StandIn.later(() -> accountListener.onLogin(signedIn == null ? 1 : 0, signedIn));
    }

    public static void logoutAccount(Activity activity, Object param) {
        StandIn.record("umi", "logout " + (user == null ? null : user.getOpenId()));
        user = null;
        StandIn.later(() -> accountListener.onLogout(0, param));
    }

    public static void showPayView(Activity activity, UmipaymentInfo info, final PayCallbackListener listener) {
        StandIn.record("umi", "pay " + info);
        final boolean paid = StandIn.pays() && user != null;
        StandIn.later(() -> listener.onPay(paid ? 2 : 1));
    }

    public static void setGameRolerInfo(Context context, int type, GameRolerInfo info) {
        StandIn.record("umi", "role " + info);
    }

    public static void exitSDK(Activity activity, final ExitDialogCallbackListener listener) {
        StandIn.record("umi", "exitScreen");
        final int reason = StandIn.exitConfirmed ? 4 : 1;
        StandIn.later(() -> listener.onExit(reason));
    }
}
