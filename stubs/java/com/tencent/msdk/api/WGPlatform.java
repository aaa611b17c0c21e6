// Stand-in for Tencent MSDK. A QQ or WeChat login logs in standin.StandIn's account as its open id with
// new tokens (none: the user cancels, flag 1001); the notice comes to the observer on the main looper.
// What the game hands the SDK is recorded in StandIn ("msdk").
package com.tencent.msdk.api;

import android.app.Activity;
import android.content.Intent;

import com.tencent.msdk.consts.EPlatform;

import standin.StandIn;

public class WGPlatform {
    private static WGPlatformObserver observer;
    private static LoginRet login;

    public static void Initialized(Activity activity, MsdkBaseInfo info) {
        StandIn.record("msdk", "init qq=" + info.qqAppId + " wx=" + info.wxAppId + " offer=" + info.offerId);
    }

    public static void WGSetObserver(WGPlatformObserver platformObserver) {
        observer = platformObserver;
    }

    public static void handleCallback(Intent intent) {
        StandIn.record("msdk", "handleCallback " + (intent == null ? null : intent.getAction()));
    }

    public static void WGLogin(EPlatform platform) {
        final LoginRet ret = new LoginRet();
        String account = StandIn.account;
        if (account == null) {
            ret.flag = 1001;
            ret.desc = "用户取消";
        } else {
            StandIn.record("msdk", "login " + platform + " " + account);
            ret.flag = 0;
            ret.platform = platform.val();
            ret.open_id = account;
            ret.pf = platform == EPlatform.ePlatform_QQ ? "qq" : "wx";
            ret.pf_key = StandIn.issue(account);
            if (platform == EPlatform.ePlatform_QQ) {
                ret.token.add(new TokenRet(1, StandIn.issue(account)));
                ret.token.add(new TokenRet(2, StandIn.issue(account)));
            } else {
                ret.token.add(new TokenRet(3, StandIn.issue(account)));
            }
            login = ret;
        }
        StandIn.later(() -> observer.OnLoginNotify(ret));
    }

    /** Copies the current login into ret and returns its platform. */
    public static int WGGetLoginRecord(LoginRet ret) {
        if (login == null) {
            return EPlatform.ePlatform_None.val();
        }
        ret.open_id = login.open_id;
        ret.pf = login.pf;
        ret.pf_key = login.pf_key;
        ret.token = login.token;
        ret.platform = login.platform;
        return login.platform;
    }

    public static void WGLogout() {
        StandIn.record("msdk", "logout " + (login == null ? null : login.open_id));
        login = null;
    }

    public static void onResume() {
        StandIn.record("msdk", "resume");
    }

    public static void onPause() {
        StandIn.record("msdk", "pause");
    }

    public static void onDestory(Activity activity) {
        StandIn.record("msdk", "destroy");
    }
}
