// Stand-in for the TTW game SDK's login result (see com.game.sdk.TTWSDKManager).
package com.game.sdk.domain;

public class LogincallBack {
    public String username;
    public long logintime;
    public String sign;
}
