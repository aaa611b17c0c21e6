// Stand-in for the TTW game SDK's payment listener (see com.game.sdk.TTWSDKManager).
package com.game.sdk.domain;

public interface OnPaymentListener {
    void paymentError(PaymentErrorMsg errorMsg);

    void paymentSuccess(PaymentCallbackInfo callbackInfo);
}
