// Stand-in for the Umi (ouwan) SDK's game settings (see net.ouwan.umipay.android.api.UmipaySDKManager).
package net.ouwan.umipay.android.api;

public class GameParamInfo {
    String appId;
    String appSecret;
    boolean testMode;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }
}
