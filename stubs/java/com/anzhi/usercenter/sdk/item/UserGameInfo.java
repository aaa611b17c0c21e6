// Stand-in for the Anzhi user-center SDK's role report (see com.anzhi.usercenter.sdk.AnzhiUserCenter).
package com.anzhi.usercenter.sdk.item;

public class UserGameInfo {
    private String nickName;
    private String uid;
    private String appName;
    private String gameArea;
    private String gameLevel;
    private String userRole;
    private String memo;

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setGameArea(String gameArea) {
        this.gameArea = gameArea;
    }

    public void setGameLevel(String gameLevel) {
        this.gameLevel = gameLevel;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    @Override
    public String toString() {
        return uid + " " + nickName + " " + appName + " area=" + gameArea + " level=" + gameLevel + " role=" + userRole
                + " memo=" + memo;
    }
}
