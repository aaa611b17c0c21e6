// Stand-in for the iapppay (Coolpad pay) account the payment is made from (see com.iapppay.sdk.main.CoolPadPay).
package com.iapppay.interfaces.authentactor;

public class AccountBean {
    public final String accessToken;
    public final String appId;
    public final String openId;

    public AccountBean(String accessToken, String appId, String openId) {
        this.accessToken = accessToken;
        this.appId = appId;
        this.openId = openId;
    }
}
