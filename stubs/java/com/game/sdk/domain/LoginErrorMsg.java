// Stand-in for the TTW game SDK's login failure (see com.game.sdk.TTWSDKManager).
package com.game.sdk.domain;

public class LoginErrorMsg {
    public final int code;
    public final String msg;

    public LoginErrorMsg(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
