// Stand-in for the Xunlei (Niux) SDK's signed-in user (see com.xunlei.niux.mobilegame.sdk.platform.NiuxMobileGame).
package com.xunlei.niux.mobilegame.sdk.vo;

public class User {
    private final String uid;
    private final String name;

    public User(String uid, String name) {
        this.uid = uid;
        this.name = name;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }
}
