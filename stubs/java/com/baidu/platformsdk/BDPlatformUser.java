// Stand-in for a Baidu platform user, as the login-state stand-in com.baidu.bdgame.sdk.obf.k reports it.
package com.baidu.platformsdk;

public class BDPlatformUser {
    public enum UserType { Baidu, _91, Bridetra }

    private final String uid;
    private final UserType userType;
    private final String accessToken;
    private final boolean guest;

    public BDPlatformUser(String uid, UserType userType, String accessToken, boolean guest) {
        this.uid = uid;
        this.userType = userType;
        this.accessToken = accessToken;
        this.guest = guest;
    }

    public String getUid() {
        return uid;
    }

    public UserType getUserType() {
        return userType;
    }

    public String getBaiduOAuthAccessToken() {
        return accessToken;
    }

    public boolean isGuest() {
        return guest;
    }
}
