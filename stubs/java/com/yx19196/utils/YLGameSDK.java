// Stand-in for the YouLong (yx19196) SDK. Sign-in logs in standin.StandIn's account with a token (state
// "success"; none: the user cancels, "cancel"); a payment opens the SDK's pay screen for a result (see
// com.yx19196.pay.PayCallBackhandler); the exit screen answers only when StandIn confirms it; logout switches
// the account away ("switch"). Answers come on the main looper; what the game hands the SDK is recorded in
// StandIn ("yl").
package com.yx19196.utils;

import android.app.Activity;
import android.content.Intent;

import com.yx19196.bean.ExtendDataInfo;
import com.yx19196.bean.OrderInfoVo;
import com.yx19196.callback.IAccountSwitchCallback;
import com.yx19196.callback.IExitDispatcherCallback;
import com.yx19196.callback.ILoginDispatcherCallback;
import com.yx19196.callback.IPaymentCallback;
import com.yx19196.callback.IRegisterDispatcherCallback;
import com.yx19196.pay.ClosePaymentCallBack;
import com.yx19196.pay.PayCallBackhandler;

import standin.StandIn;

public class YLGameSDK {
    private static IAccountSwitchCallback switchCallback;
    private static String account;

    public static void initYLsdk(Activity activity) {
        StandIn.record("yl", "init");
    }

    public static void login(final Activity activity, final ILoginDispatcherCallback login,
            IRegisterDispatcherCallback register, IAccountSwitchCallback accountSwitch) {
        switchCallback = accountSwitch;
        account = StandIn.account;
        final Intent result = new Intent();
        if (account == null) {
            result.putExtra("state", "cancel");
        } else {
            StandIn.record("yl", "login " + account);
            result.putExtra("state", "success").putExtra("userName", account).putExtra("token", StandIn.issue(account));
        }
        StandIn.later(() -> login.onFinished(activity, result));
    }

    public static void bindYxFloat(Activity activity) {
        StandIn.record("yl", "float");
    }

    public static void performPay(Activity activity, OrderInfoVo order, IPaymentCallback payment,
            ClosePaymentCallBack close) {
        StandIn.record("yl", "pay " + order);
        PayCallBackhandler.waitFor(payment, close);
        activity.startActivityForResult(new Intent("com.yx19196.PAY"), PayCallBackhandler.REQUEST_PAY);
    }

    public static void submitExtendData(Activity activity, ExtendDataInfo info) {
        StandIn.record("yl", "role " + info);
    }

    public static void exit(final Activity activity, final IExitDispatcherCallback callback) {
        StandIn.record("yl", "exitScreen");
        if (StandIn.exitConfirmed) {
            StandIn.later(() -> callback.onExit(activity, new Intent()));
        }
    }

    public static void logout(final Activity activity) {
        StandIn.record("yl", "logout " + account);
        account = null;
        StandIn.later(() -> switchCallback.onSwitch(activity, new Intent().putExtra("state", "switch")));
    }
}
