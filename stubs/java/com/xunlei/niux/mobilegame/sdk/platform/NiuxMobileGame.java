// Stand-in for the Xunlei (Niux) SDK. Init needs the game id and key (200, else 400). Sign-in logs in
// standin.StandIn's account (state 0; none: the user cancels, state 1); the charge centre charges only when
// StandIn says it is paid (state 0, else 1). Answers come on the main looper; what the game hands the SDK is
// recorded in StandIn ("xunlei").
package com.xunlei.niux.mobilegame.sdk.platform;

import android.app.Activity;
import android.content.Context;

import com.xunlei.niux.mobilegame.sdk.listener.NiuxMobileGameListener;
import com.xunlei.niux.mobilegame.sdk.vo.User;

import standin.StandIn;

public class NiuxMobileGame {
    private static final NiuxMobileGame instance = new NiuxMobileGame();
    private NiuxMobileGameListener listener;
    private User user;

    public static NiuxMobileGame getInstance() {
        return instance;
    }

    public void initMobileGame(String gameId, String serverId, int rate, String productName, String channel, String key,
            final NiuxMobileGameListener listener, Activity activity) {
        StandIn.record("xunlei", "init game=" + gameId + " server=" + serverId + " rate=" + rate + " product="
                + productName + " channel=" + channel);
        this.listener = listener;
        final boolean valid = gameId != null && key != null;
        StandIn.later(() -> listener.onSDKInitialized(valid ? 200 : 400));
    }

    public void login(Activity activity) {
        final String account = StandIn.account;
        user = account == null ? null : new User(account, account);
        if (account != null) {
            StandIn.record("xunlei", "login " + account);
        }
        final User signedIn = user;
        StandIn.later(() -> listener.onLoginFinish(signedIn == null ? 1 : 0, signedIn));
    }

    public void logout(Context context) {
        StandIn.record("xunlei", "logout " + (user == null ? null : user.getUid()));
        user = null;
        StandIn.later(() -> listener.onLogout());
    }

    public void chargeCenter(Activity activity, String roleId, String serverId, int amount, final String userData) {
        final boolean paid = StandIn.pays() && user != null;
        StandIn.record("xunlei", "charge amount=" + amount + " role=" + roleId + " data=" + userData + " paid=" + paid);
        StandIn.later(() -> listener.onChargeFinish(paid ? 0 : 1, paid ? "充值成功" : "充值取消", userData));
    }

    public void createFloatView(Activity activity) {
        StandIn.record("xunlei", "floatView created");
    }

    public void destoryFloatView(Activity activity) {
        StandIn.record("xunlei", "floatView destroyed");
    }
}
