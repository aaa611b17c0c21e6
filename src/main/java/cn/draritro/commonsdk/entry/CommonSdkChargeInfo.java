/*
 * Carries one charge request from the game to a channel's pay call: the price in fen, the product,
 * the server and role context, and the order id and callback info that the game server issued. It
 * is Serializable, so the whole request can be put into an Intent or Bundle. Every field is a
 * plain property with no validation, and unset fields stay null or 0.
 */
package cn.draritro.commonsdk.entry;

import java.io.Serializable;

/**
 * One charge: the amount is in fen; the order id and its callback info are the game server's.
 */
public class CommonSdkChargeInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable across builds as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The price in fen: 600 means 6.00 yuan.
     */
    private int amount;
    private int rate;
    private String productId;
    private String productName;
    private String callbackURL;
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String sociaty;
    private String vipLevel;
    private String lastMoney;
    private String uid;
    /**
     * The order id comes from the game server, not from the channel.
     */
    private String orderId;
    private String callBackInfo;
    private String des;
    private String vivoSign;

    /**
     * A channel that prices in yuan must divide by 100: 600 fen gives 6.0 yuan through
     * ArithUtil.div(600, 100).
     */
    public int getAmount() {
        return amount;
    }

    /**
     * There is no range check, so a zero or negative amount is stored as given.
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCallbackURL() {
        return callbackURL;
    }

    public void setCallbackURL(String callbackURL) {
        this.callbackURL = callbackURL;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setSociaty(String sociaty) {
        this.sociaty = sociaty;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setLastMoney(String lastMoney) {
        this.lastMoney = lastMoney;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCallBackInfo() {
        return callBackInfo;
    }

    public void setCallBackInfo(String callBackInfo) {
        this.callBackInfo = callBackInfo;
    }

    /** The order's description; null: the channel makes one from the amount and product. */
    public String getDes() {
        return des;
    }

    /** A serial that a channel's server gives the order (Xmw's purchase serial). */
    public String getVivoSign() {
        return vivoSign;
    }

    public void setVivoSign(String vivoSign) {
        this.vivoSign = vivoSign;
    }
}
