// Stand-in for the Umi (ouwan) SDK's role report (see net.ouwan.umipay.android.api.UmipaySDKManager).
package net.ouwan.umipay.android.api;

public class GameRolerInfo {
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    private String roleLevel;

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    @Override
    public String toString() {
        return roleId + " " + roleName + " level=" + roleLevel + " server=" + serverId + " " + serverName;
    }
}
