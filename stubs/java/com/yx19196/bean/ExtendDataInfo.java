// Stand-in for the YouLong (yx19196) SDK's role report (see com.yx19196.utils.YLGameSDK).
package com.yx19196.bean;

public class ExtendDataInfo {
    private String username;
    private String roleId;
    private String roleName;
    private String serverNum;
    private String roleBuildTime;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerNum(String serverNum) {
        this.serverNum = serverNum;
    }

    public void setRoleBuildTime(String roleBuildTime) {
        this.roleBuildTime = roleBuildTime;
    }

    @Override
    public String toString() {
        return roleId + " " + roleName + " user=" + username + " server=" + serverNum + " built=" + (roleBuildTime != null);
    }
}
