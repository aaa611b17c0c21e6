// Stand-in for the YouLong (yx19196) SDK's pay result handler: the pay screen that YLGameSDK.performPay
// started takes the user's decision from standin.StandIn.pays(), and answers it when its result reaches the
// host's onActivityResult: paid, or the screen closed.
package com.yx19196.pay;

import android.app.Activity;
import android.content.Intent;

import com.yx19196.callback.IPaymentCallback;

import standin.StandIn;

public class PayCallBackhandler {
    public static final int REQUEST_PAY = 19196;
    static IPaymentCallback paymentCallback;
    static ClosePaymentCallBack closeCallback;
    static boolean paid;

    /** Remembers the callbacks of the pay screen being shown. */
    public static void waitFor(IPaymentCallback payment, ClosePaymentCallBack close) {
        paymentCallback = payment;
        closeCallback = close;
        paid = StandIn.pays();
    }

    public static void PayResult(int requestCode, int resultCode, Intent data, Activity activity) {
        if (requestCode != REQUEST_PAY || paymentCallback == null) {
            return;
        }
        if (paid) {
            paymentCallback.onPaymentFinished("支付成功");
        } else {
            closeCallback.onClosePay(activity, "EXIT_PAY");
        }
        paymentCallback = null;
    }
}
