// Stand-in for the Umi (ouwan) SDK's signed-in user: the sign is the MD5 of open id, timestamp and the
// app secret (see net.ouwan.umipay.android.api.UmipaySDKManager).
package net.ouwan.umipay.android.api;

import java.security.MessageDigest;

public class GameUserInfo {
    private final String openId;
    private final int timestamp;
    private final String sign;

    GameUserInfo(String openId, String appSecret) {
        this.openId = openId;
        this.timestamp = (int) (System.currentTimeMillis() / 1000);
        StringBuilder hex = new StringBuilder();
        try {
            for (byte b : MessageDigest.getInstance("MD5").digest((openId + timestamp + appSecret).getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b & 0xff));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        this.sign = hex.toString();
    }

    public String getOpenId() {
        return openId;
    }

    public int getTimestamp_s() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
