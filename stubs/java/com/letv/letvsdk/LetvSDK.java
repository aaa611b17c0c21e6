// Stand-in for the Letv game SDK. Sign-in logs in standin.StandIn's account with a token (none: the user
// quits the login screen); a payment answers "0" when StandIn says it is paid, else "-1"; the exit screen
// is confirmed only when StandIn says so. Answers come on the main looper; what the game hands the SDK is
// recorded in StandIn ("letv").
package com.letv.letvsdk;

import android.app.Activity;

import com.letv.lepaysdk.smart.LePayInfo;

import java.util.HashMap;
import java.util.UUID;

import standin.StandIn;

public class LetvSDK {
    public interface InitCallback {
        void onSdkInitResult(String resultCode, String userCode);
    }

    public interface LoginCallback {
        void onLoginResult(HashMap hashMap);

        void onLoginQuit();
    }

    public interface PayCallback {
        void onPayResult(String payResultcode, String description);
    }

    public interface ExitCallback {
        void onSdkExitConfirmed();

        void onSdkExitCanceled();
    }

    private String accessToken;

    public static LetvSDK init(Activity activity, final InitCallback callback) {
        StandIn.record("letv", "init");
        StandIn.later(() -> callback.onSdkInitResult("0", ""));
        return new LetvSDK();
    }

    public void login(Activity activity, final LoginCallback callback, boolean switchAccount) {
        final String account = StandIn.account;
        if (account == null) {
            StandIn.later(() -> callback.onLoginQuit());
            return;
        }
        accessToken = UUID.randomUUID().toString();
        StandIn.record("letv", (switchAccount ? "switch " : "login ") + account);
        final HashMap<String, String> login = new HashMap<String, String>();
        login.put("access_token", accessToken);
        login.put("letv_uid", account);
        login.put("nickname", account);
        StandIn.later(() -> callback.onLoginResult(login));
    }

    public void pay(Activity activity, LePayInfo payInfo, final PayCallback callback) {
        StandIn.record("letv", "pay " + payInfo);
        final boolean paid = StandIn.pays() && accessToken != null && accessToken.equals(payInfo.get("token"));
        StandIn.later(() -> callback.onPayResult(paid ? "0" : "-1", paid ? "支付成功" : "支付取消"));
    }

    public void exit(Activity activity, final ExitCallback callback) {
        StandIn.record("letv", "exitScreen");
        if (StandIn.exitConfirmed) {
            StandIn.later(() -> callback.onSdkExitConfirmed());
        } else {
            StandIn.later(() -> callback.onSdkExitCanceled());
        }
    }
}
