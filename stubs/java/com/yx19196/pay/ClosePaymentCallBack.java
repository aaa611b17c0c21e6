// Stand-in for the YouLong (yx19196) SDK's pay-screen close callback (see com.yx19196.utils.YLGameSDK).
package com.yx19196.pay;

import android.content.Context;

public interface ClosePaymentCallBack {
    void onClosePay(Context context, String state);
}
