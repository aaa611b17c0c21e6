// Stand-in for the Ddle SDK. Sign-in logs in standin.StandIn's account and answers its user as JSON
// (none: the user closes the login screen, which reaches the exit listener); the pay screen is paid only
// when StandIn says so and answers only when it closes. Answers come on the main looper; what the game hands
// the SDK is recorded in StandIn ("ddle").
package com.content;

import com.plugin.interfaces.SDKListener;

import standin.StandIn;

public class DevSDK {
    private static final String APP_ID = "ddle-app";
    private String userId;

    public void hdLogin(final SDKListener loginListener, final SDKListener exitListener) {
        final String account = StandIn.account;
        if (account == null) {
            StandIn.later(() -> exitListener.onFinish("closed"));
            return;
        }
        userId = account;
        StandIn.record("ddle", "login " + account);
        final String user = "{\"appid\":\"" + APP_ID + "\",\"gameuserid\":\"" + account + "\",\"username\":\"" + account + "\"}";
        StandIn.later(() -> loginListener.onFinish(user));
    }

    public void hdPay(String orderId, String sum, int count, String detail, String ext, String notifyUrl,
            String roleName, String serverId, final SDKListener closeListener) {
        boolean paid = StandIn.pays() && userId != null;
        StandIn.record("ddle", "pay order=" + orderId + " sum=" + sum + " detail=" + detail + " ext=" + ext + " paid=" + paid);
        StandIn.later(() -> closeListener.onFinish(paid ? "paid" : "cancelled"));
    }

    public void hdPersonalCenter(SDKListener listener) {
        StandIn.record("ddle", "personalCenter");
    }

    public void destory() {
        StandIn.record("ddle", "destroy");
        userId = null;
    }
}
