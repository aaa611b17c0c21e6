// Stand-in for Baidu's statistics service: records the channel settings; the device id (cuid) is
// derived from the package name.
package com.baidu.mtjstatsdk;

import android.content.Context;

import standin.StandIn;

public class StatSDKService {
    public static void setAppChannel(Context context, String appId, boolean withChannel, String appKey) {
        StandIn.record("stat", "channel " + appId + " " + appKey);
    }

    public static void setAppVersionName(String versionName, String appKey) {
        StandIn.record("stat", "version " + versionName);
    }

    public static String getCuid(Context context) {
        return "cuid-" + Integer.toHexString(context.getPackageName().hashCode());
    }
}
