// Stand-in for the 37 SDK. Init needs the app key. Sign-in logs in standin.StandIn's account and hands the
// game a token that 37's verify server (the game server stand-in, at the "sqwan_verify_url" setting) turns
// back into the account (none: the user cancels, a failure); a payment succeeds only when StandIn says it is
// paid; the exit screen (the SDK's logout) quits only when StandIn confirms it. Answers come on the main
// looper; what the game hands the SDK is recorded in StandIn ("37").
package com.sqwan.msdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sqwan.msdk.api.SQResultListener;

import java.util.HashMap;

import standin.StandIn;

public class SQwanCore {
    private static final SQwanCore instance = new SQwanCore();
    private static final String GAME_ID = "1001";
    private static final String PLATFORM_ID = "1";
    private String account;

    public static SQwanCore getInstance() {
        return instance;
    }

    private static void succeed(final SQResultListener listener, final Bundle bundle) {
        StandIn.later(() -> listener.onSuccess(bundle));
    }

    private static void fail(final SQResultListener listener, final int code, final String msg) {
        StandIn.later(() -> listener.onFailture(code, msg));
    }

    public void init(Activity activity, String appKey, SQResultListener listener) {
        StandIn.record("37", "init appKey=" + appKey);
        if (appKey == null || appKey.isEmpty()) {
            fail(listener, 1, "缺少appKey");
        } else {
            succeed(listener, new Bundle());
        }
    }

    public void setSwitchAccountListener(SQResultListener listener) {
    }

    private void signIn(String kind, SQResultListener listener) {
        account = StandIn.account;
        if (account == null) {
            fail(listener, 2, "取消登录");
            return;
        }
        StandIn.record("37", kind + " " + account);
        Bundle login = new Bundle();
        login.putString("token", StandIn.issue(account));
        login.putString("gid", GAME_ID);
        login.putString("pid", PLATFORM_ID);
        succeed(listener, login);
    }

    public void login(Activity activity, SQResultListener listener) {
        signIn("login", listener);
    }

    public void changeAccount(Activity activity, SQResultListener listener) {
        signIn("changeAccount", listener);
    }

    public void pay(Activity activity, String orderId, String productName, String productDesc, String serverId,
            String serverName, String ext, String roleId, String roleName, int roleLevel, int money, int rate,
            SQResultListener listener) {
        StandIn.record("37", "pay order=" + orderId + " money=" + money + " rate=" + rate + " role=" + roleId
                + " level=" + roleLevel + " ext=" + ext);
        if (StandIn.pays() && account != null) {
            succeed(listener, new Bundle());
        } else {
            fail(listener, 3, "支付取消");
        }
    }

    public void logout(Activity activity, SQResultListener listener) {
        StandIn.record("37", "exitScreen");
        if (StandIn.exitConfirmed) {
            account = null;
            succeed(listener, new Bundle());
        } else {
            fail(listener, 4, "继续游戏");
        }
    }

    public void creatRole(Context context, String serverId) {
        StandIn.record("37", "createRole server=" + serverId);
    }

    public void submitRoleInfo(HashMap<String, String> roleInfo) {
        StandIn.record("37", "role " + roleInfo.get("roleId") + " " + roleInfo.get("roleName") + " level="
                + roleInfo.get("roleLevel"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        StandIn.record("37", "activityResult " + requestCode);
    }

    public void onNewIntent(Intent intent) {
        StandIn.record("37", "newIntent");
    }

    public void onResume() {
        StandIn.record("37", "resume");
    }

    public void onPause() {
        StandIn.record("37", "pause");
    }

    public void onStop() {
        StandIn.record("37", "stop");
    }

    public void onDestroy() {
        StandIn.record("37", "destroy");
    }
}
