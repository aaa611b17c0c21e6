// Stand-in for the TTW game SDK. Sign-in logs in standin.StandIn's account (none: the user backs out, a
// login error); a payment is paid only when StandIn says so (else a payment error). Answers come on the main
// looper; what the game hands the SDK is recorded in StandIn ("ttw").
package com.game.sdk;

import android.app.Activity;
import android.content.Context;

import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.OnLoginListener;
import com.game.sdk.domain.OnPaymentListener;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;

import standin.StandIn;

public class TTWSDKManager {
    private static TTWSDKManager instance;
    private String loginName;

    public static synchronized TTWSDKManager getInstance(Context context) {
        if (instance == null) {
            instance = new TTWSDKManager();
        }
        return instance;
    }

    public void showLogin(Activity activity, boolean autoLogin, final OnLoginListener listener) {
        final String account = StandIn.account;
        if (account == null) {
            StandIn.later(() -> listener.loginError(new LoginErrorMsg(-1, "取消登录")));
            return;
        }
        loginName = account;
        StandIn.record("ttw", "login " + account);
        final LogincallBack login = new LogincallBack();
        login.username = account;
        login.logintime = System.currentTimeMillis() / 1000;
        StandIn.later(() -> listener.loginSuccess(login));
    }

    public void showPay(Activity activity, String roleId, String money, String serverId, String productName,
            String productDesc, String attach, final OnPaymentListener listener) {
        StandIn.record("ttw", "pay money=" + money + " role=" + roleId + " server=" + serverId + " product="
                + productName + " desc=" + productDesc + " attach=" + attach);
        if (StandIn.pays() && loginName != null) {
            final PaymentCallbackInfo paid = new PaymentCallbackInfo();
            paid.money = Double.parseDouble(money);
            paid.msg = "支付成功";
            StandIn.later(() -> listener.paymentSuccess(paid));
        } else {
            final PaymentErrorMsg error = new PaymentErrorMsg();
            error.code = -1;
            error.msg = "支付取消";
            StandIn.later(() -> listener.paymentError(error));
        }
    }

    public void showFloatView() {
        StandIn.record("ttw", "floatView shown");
    }

    public void removeFloatView() {
        StandIn.record("ttw", "floatView removed");
    }

    public void recycle() {
        StandIn.record("ttw", "recycle");
        loginName = null;
    }
}
