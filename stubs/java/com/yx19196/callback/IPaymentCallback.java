// Stand-in for the YouLong (yx19196) SDK's payment callback (see com.yx19196.utils.YLGameSDK).
package com.yx19196.callback;

public interface IPaymentCallback {
    void onPaymentFinished(String message);
}
