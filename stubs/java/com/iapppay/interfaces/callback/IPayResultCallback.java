// Stand-in for the iapppay (Coolpad pay) result callback (see com.iapppay.sdk.main.CoolPadPay).
package com.iapppay.interfaces.callback;

public interface IPayResultCallback {
    void onPayResult(int resultCode, String signvalue, String resultInfo);
}
