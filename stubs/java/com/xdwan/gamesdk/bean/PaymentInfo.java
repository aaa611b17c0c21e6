// Stand-in for the xdwan SDK's order (see com.xdwan.gamesdk.XDwanGameSdk).
package com.xdwan.gamesdk.bean;

public class PaymentInfo {
    private int serverId;
    private String gameRole;
    private int roleLevel;
    private String extraInfo;
    private String amount;

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setGameRole(String gameRole) {
        this.gameRole = gameRole;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    @Override
    public String toString() {
        return "amount=" + amount + " server=" + serverId + " role=" + gameRole + " level=" + roleLevel + " extra=" + extraInfo;
    }
}
