// Stand-in for the Liulian SDK's settings (see com.liulian.game.sdk.SdkManager).
package com.liulian.game.sdk;

public class LiulianSdkSetting {
    String appid;
    String appkey;
    String privateKey;
    String platform;
    boolean debug;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setDEBUG(boolean debug) {
        this.debug = debug;
    }

    @Override
    public String toString() {
        return "appid=" + appid + " appkey=" + appkey + " platform=" + platform + " debug=" + debug;
    }
}
