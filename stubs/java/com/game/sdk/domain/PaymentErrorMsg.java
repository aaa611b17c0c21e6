// Stand-in for the TTW game SDK's payment failure (see com.game.sdk.TTWSDKManager).
package com.game.sdk.domain;

public class PaymentErrorMsg {
    public int code;
    public String msg;
    public double money;
}
