// Stand-in for the Anzhi user-center SDK's game settings (see com.anzhi.usercenter.sdk.AnzhiUserCenter).
package com.anzhi.usercenter.sdk.item;

public class CPInfo {
    private String appKey;
    private String secret;
    private String channel;
    private String gameName;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    /** The settings are complete when the key and secret are set. */
    public boolean isValid() {
        return appKey != null && secret != null;
    }

    @Override
    public String toString() {
        return "appKey=" + appKey + " secret=" + secret + " channel=" + channel + " game=" + gameName;
    }
}
