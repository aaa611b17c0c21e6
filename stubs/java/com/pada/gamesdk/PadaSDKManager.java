// Stand-in for the Pada SDK. Sign-in needs initialAppInfo first (else 20002) and logs in standin.StandIn's
// account as the role, with a role token the game server stand-in can check (none: the user cancels,
// 20005); a payment is paid only when StandIn says so (else error 1). Answers come on the main looper;
// what the game hands the SDK is recorded in StandIn ("pada").
package com.pada.gamesdk;

import android.app.Activity;

import com.pada.gamesdk.sdkinterface.ILoginCallbackListener;
import com.pada.gamesdk.sdkinterface.IPayCallbackListener;
import com.pada.padasf.sdk.entry.PadaOrderInfo;

import standin.StandIn;

public class PadaSDKManager {
    private static PadaSDKManager instance;
    private boolean appInfoSet;
    private String roleId;
    private String roleToken;

    public static PadaSDKManager init(Activity activity) {
        instance = new PadaSDKManager();
        return instance;
    }

    public static PadaSDKManager getInstance() {
        return instance;
    }

    public void initialAppInfo(int appId, String appKey, int version) {
        StandIn.record("pada", "appInfo " + appId + " version=" + version);
        appInfoSet = appKey != null;
    }

    public void padaLogin(Activity activity, final ILoginCallbackListener listener) {
        final String account = StandIn.account;
        if (!appInfoSet || account == null) {
            final int error = appInfoSet ? 20005 : 20002;
            StandIn.later(() -> listener.onPadaLoginFail(error));
            return;
        }
        StandIn.record("pada", "login " + account);
        roleId = account;
        roleToken = StandIn.issue(account);
        StandIn.later(() -> listener.onPadaLoginSuccess());
    }

    public String getLoginRoleId() {
        return roleId;
    }

    public String getLoginRoleName() {
        return roleId;
    }

    public String getLoginRoleToken() {
        return roleToken;
    }

    public void padaPay(Activity activity, final PadaOrderInfo orderInfo, final IPayCallbackListener listener) {
        StandIn.record("pada", "pay " + orderInfo);
        if (StandIn.pays() && roleId != null) {
            StandIn.later(() -> listener.onPadaPaySuccess(orderInfo));
        } else {
            StandIn.later(() -> listener.onPadaPayFail(1));
        }
    }
}
