// Stand-in for the Anzhi user-center SDK. Sign-in logs in standin.StandIn's account (none: the user backs
// out, KeybackCall "Login"); a payment is paid only when StandIn says so (else code 0, not paid); the exit
// screen quits only when StandIn confirms it (flag 0, else 1). Every result comes through the one callback
// as JSON, on the main looper; what the game hands the SDK is recorded in StandIn ("anzhi").
package com.anzhi.usercenter.sdk;

import android.app.Activity;

import com.anzhi.usercenter.sdk.inter.AnzhiCallback;
import com.anzhi.usercenter.sdk.inter.AzOutGameInter;
import com.anzhi.usercenter.sdk.inter.InitSDKCallback;
import com.anzhi.usercenter.sdk.inter.KeybackCall;
import com.anzhi.usercenter.sdk.item.CPInfo;
import com.anzhi.usercenter.sdk.item.UserGameInfo;

import org.json.JSONException;
import org.json.JSONObject;

import standin.StandIn;

public class AnzhiUserCenter {
    private static final AnzhiUserCenter instance = new AnzhiUserCenter();
    private CPInfo cpInfo;
    private AnzhiCallback callback;
    private AzOutGameInter outGame;
    private KeybackCall keyback;
    private String loginUid;

    public static AnzhiUserCenter getInstance() {
        return instance;
    }

    public void azinitSDK(Activity activity, CPInfo info, final InitSDKCallback initCallback, AzOutGameInter outGameInter) {
        StandIn.record("anzhi", "init " + info);
        cpInfo = info;
        outGame = outGameInter;
        StandIn.later(() -> initCallback.initSdkCallcack());
    }

    public void setCallback(AnzhiCallback callback) {
        this.callback = callback;
    }

    public void setKeybackCall(KeybackCall keyback) {
        this.keyback = keyback;
    }

    public void setOpendTestLog(boolean open) {
        StandIn.record("anzhi", "testLog " + open);
    }

    public void setActivityOrientation(int orientation) {
        StandIn.record("anzhi", "orientation " + orientation);
    }

    private void answer(final String key, final int code, final String... pairs) {
        final JSONObject result = new JSONObject();
        try {
            result.put("callback_key", key).put("code", code);
            for (int i = 0; i < pairs.length; i += 2) {
                result.put(pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        StandIn.later(() -> callback.onCallback(cpInfo, result.toString()));
    }

    public void login(Activity activity, boolean showAutoLogin) {
        final String account = StandIn.account;
        if (cpInfo == null || !cpInfo.isValid()) {
            answer("key_login", 500, "uid", "", "code_desc", "未初始化");
        } else if (account == null) {
            StandIn.later(() -> keyback.KeybackCall("Login"));
        } else {
            loginUid = account;
            StandIn.record("anzhi", "login " + account);
            answer("key_login", 200, "uid", account, "login_name", account, "code_desc", "登录成功");
        }
    }

    public void logout(Activity activity) {
        StandIn.record("anzhi", "logout " + loginUid);
        loginUid = null;
        answer("key_logout", 200);
    }

    public void pay(Activity activity, int payType, int price, String desc, String orderId) {
        StandIn.record("anzhi", "pay order=" + orderId + " price=" + price + " desc=" + desc);
        boolean paid = StandIn.pays() && loginUid != null;
        answer("key_pay", paid ? 200 : 0, "order_id", orderId, "price", String.valueOf(price), "desc", desc);
    }

    public void azoutGame(boolean showDialog) {
        StandIn.record("anzhi", "exitScreen");
        final int flag = StandIn.exitConfirmed ? 0 : 1;
        StandIn.later(() -> outGame.azOutGameInter(flag));
    }

    /**
     * showFloaticon, dismissFloaticon and viewUserInfo here only record the call and show nothing,
     * whereas the SDK displays its floating icon and user center screen.
     */
    public void showFloaticon() {
        StandIn.record("anzhi", "floatIcon shown");
    }

    public void dismissFloaticon() {
        StandIn.record("anzhi", "floatIcon hidden");
    }

    public void viewUserInfo(Activity activity) {
        StandIn.record("anzhi", "userCenter");
    }

    public void submitGameInfo(Activity activity, UserGameInfo info) {
        StandIn.record("anzhi", "role " + info);
    }
}
