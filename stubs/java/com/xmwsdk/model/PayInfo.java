// Stand-in for the Xmw (熊猫玩) SDK's order (see com.xmwsdk.control.XmwMatrix).
package com.xmwsdk.model;

public class PayInfo {
    String serial;
    String amount;
    String subject;
    String description;
    String ext1;
    String orderId;
    String userId;

    public void setPurchase_serial(String serial) {
        this.serial = serial;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setApp_subject(String subject) {
        this.subject = subject;
    }

    public void setApp_description(String description) {
        this.description = description;
    }

    public void setApp_ext1(String ext1) {
        this.ext1 = ext1;
    }

    public void setApp_order_id(String orderId) {
        this.orderId = orderId;
    }

    public void setApp_user_id(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "order=" + orderId + " serial=" + serial + " amount=" + amount + " subject=" + subject + " description="
                + description + " ext1=" + ext1 + " user=" + userId;
    }
}
