// Stand-in for the YouLong (yx19196) SDK's order (see com.yx19196.utils.YLGameSDK).
package com.yx19196.bean;

public class OrderInfoVo {
    private String amount;
    private String userName;
    private String serverNum;
    private String playerName;
    private String extra;
    private String order;
    private String productName;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setServerNum(String serverNum) {
        this.serverNum = serverNum;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    @Override
    public String toString() {
        return "order=" + order + " amount=" + amount + " user=" + userName + " server=" + serverNum + " player="
                + playerName + " product=" + productName + " extra=" + extra;
    }
}
