// Stand-in for the Keno SDK's order (see com.bykernel.sdk.KenoSDKAPI).
package com.bykernel.sdk;

public class PaymentInfo {
    private String merchantName;
    private String merchantDesc;
    private String amount;
    private String notifyUrl;

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantDesc(String merchantDesc) {
        this.merchantDesc = merchantDesc;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    @Override
    public String toString() {
        return "amount=" + amount + " name=" + merchantName + " desc=" + merchantDesc + " notify=" + notifyUrl;
    }
}
