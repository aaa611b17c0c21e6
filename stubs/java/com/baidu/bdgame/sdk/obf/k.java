// Stand-in for the Baidu SDK's login state: logged in while standin.StandIn has an account, whose user
// is a Baidu user with that uid and an access token issued for it.
package com.baidu.bdgame.sdk.obf;

import android.content.Context;

import com.baidu.platformsdk.BDPlatformUser;

import standin.StandIn;

public class k {
    private static final k instance = new k();

    public static k a() {
        return instance;
    }

    /** Whether a user is logged in. */
    public boolean b(Context context) {
        return StandIn.account != null;
    }

    /** The logged-in user, or null. */
    public BDPlatformUser g(Context context) {
        String account = StandIn.account;
        return account == null ? null
                : new BDPlatformUser(account, BDPlatformUser.UserType.Baidu, StandIn.issue(account), false);
    }
}
