// Stand-in for the Coolcloud account SDK. Sign-in (and a switch) logs in standin.StandIn's account and hands
// the game an auth code, {"code"}, that the game server stand-in trades for the account's openid (none: the
// user cancels). Answers come on the main looper; what the game hands the SDK is recorded in StandIn ("coolpad").
package com.coolcloud.uac.android.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.coolcloud.uac.android.api.auth.OAuth2;
import com.coolcloud.uac.android.api.gameassist.GameAssistApi;

import standin.StandIn;

public class Coolcloud {
    private final String appId;

    private Coolcloud(String appId) {
        this.appId = appId;
    }

    public static Coolcloud createInstance(Context context, String appId, String appKey) {
        return new Coolcloud(appId);
    }

    public GameAssistApi getGameAssistApi(Activity activity) {
        return new GameAssistApi();
    }

    public void getAuthCode(Activity activity, String scope, Bundle input, OAuth2.OnAuthListener listener) {
        authorise("login", listener);
    }

    public void getAuthCodeBySwitchAccount(Activity activity, String scope, Bundle input,
            OAuth2.OnAuthListener listener) {
        authorise("switch", listener);
    }

    private void authorise(String kind, final OAuth2.OnAuthListener listener) {
        final String account = StandIn.account;
        if (appId == null) {
            StandIn.later(() -> listener.onError(new ErrInfo(-1, "缺少appId")));
        } else if (account == null) {
            StandIn.later(() -> listener.onCancel());
        } else {
            StandIn.record("coolpad", kind + " " + account);
            final String code = "{\"code\":\"" + StandIn.issue(account) + "\"}";
            StandIn.later(() -> listener.onDone(code));
        }
    }
}
