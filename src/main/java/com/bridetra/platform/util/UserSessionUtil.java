package com.bridetra.platform.util;

import android.content.Context;

import com.baidu.bdgame.sdk.obf.k;
import com.baidu.platformsdk.BDPlatformUser;
import com.bridetra.platform.DkPlatformCore;
import com.bridetra.platform.bean.SynLoginUserInfo;

/**
 * The platform user: the logged-in Baidu user with the session synced last, or only that session.
 */
public class UserSessionUtil {
    /** The logged-in user with the last synced session; null when nobody is logged in. */
    public static SynLoginUserInfo getLoginUserInfo() {
        Context context = DkPlatformCore.getInstance().getContext();
        // No context means no lookup and so no user.
        BDPlatformUser user = context == null ? null : k.a().g(context);
        // The uid comes from the logged-in user, the session id and DK user id from preferences.
        return user == null ? null : session(context, user.getUid());
    }

    /** The session synced last, without a uid; null before init. */
    public static SynLoginUserInfo getCachedUserInfo() {
        Context context = DkPlatformCore.getInstance().getContext();
        return context == null ? null : session(context, null);
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    private static SynLoginUserInfo session(Context context, String uid) {
        PreferenceUtil preferences = PreferenceUtil.getInstance(context);
        // Either value is null when nothing was stored under "91sessionId" or "dkuserid".
        return new SynLoginUserInfo(uid, preferences.getString("91sessionId"), preferences.getString("dkuserid"));
    }
}
