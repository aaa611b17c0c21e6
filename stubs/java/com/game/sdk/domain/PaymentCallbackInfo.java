// Stand-in for the TTW game SDK's payment result (see com.game.sdk.TTWSDKManager).
package com.game.sdk.domain;

public class PaymentCallbackInfo {
    public double money;
    public String msg;
}
