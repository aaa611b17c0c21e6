// Stand-in for the Kuaiyong (anguotech) SDK's signed-in user.
package com.anguotech.sdk.bean;

public class UserInfoLogin {
    private final String uid;
    private final String username;

    public UserInfoLogin(String uid, String username) {
        this.uid = uid;
        this.username = username;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }
}
