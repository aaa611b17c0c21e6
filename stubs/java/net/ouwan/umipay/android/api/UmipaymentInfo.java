// Stand-in for the Umi (ouwan) SDK's order (see net.ouwan.umipay.android.api.UmipaySDKManager).
package net.ouwan.umipay.android.api;

public class UmipaymentInfo {
    private final StringBuilder fields = new StringBuilder();

    private void put(String name, Object value) {
        fields.append(fields.length() == 0 ? "" : " ").append(name).append('=').append(value);
    }

    public void setServiceType(int type) {
        put("type", type);
    }

    public void setAmount(int amount) {
        put("amount", amount);
    }

    public void setSinglePayMode(boolean single) {
        put("single", single);
    }

    public void setMinFee(int minFee) {
        put("minFee", minFee);
    }

    public void setPayMoney(int money) {
        put("money", money);
    }

    public void setDesc(String desc) {
        put("desc", desc);
    }

    public void setTradeno(String tradeno) {
        put("trade", tradeno);
    }

    public void setRoleGrade(String grade) {
        put("grade", grade);
    }

    public void setRoleId(String roleId) {
        put("role", roleId);
    }

    public void setRoleName(String roleName) {
        put("roleName", roleName);
    }

    public void setServerId(String serverId) {
        put("server", serverId);
    }

    public void setCustomInfo(String info) {
        put("custom", info);
    }

    @Override
    public String toString() {
        return fields.toString();
    }
}
