// Stand-in for the YouLong (yx19196) SDK's pay result handler: the pay screen that YLGameSDK.performPay
// started answers through the host's onActivityResult; RESULT_OK is paid, anything else closed the screen.
package com.yx19196.pay;

import android.app.Activity;
import android.content.Intent;

import com.yx19196.callback.IPaymentCallback;

public class PayCallBackhandler {
    public static final int REQUEST_PAY = 19196;
    static IPaymentCallback paymentCallback;
    static ClosePaymentCallBack closeCallback;

    /** Remembers the callbacks of the pay screen being shown. */
    public static void waitFor(IPaymentCallback payment, ClosePaymentCallBack close) {
        paymentCallback = payment;
        closeCallback = close;
    }

    public static void PayResult(int requestCode, int resultCode, Intent data, Activity activity) {
        if (requestCode != REQUEST_PAY || paymentCallback == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            paymentCallback.onPaymentFinished("支付成功");
        } else {
            closeCallback.onClosePay(activity, "EXIT_PAY");
        }
        paymentCallback = null;
    }
}
