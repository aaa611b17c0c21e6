// Stand-in for the Ddle SDK's entry point: it makes the one com.content.DevSDK.
package com.content;

import android.app.Activity;

import standin.StandIn;

public class WinAdsSDK {
    private static DevSDK sdk;

    public static void init(Activity activity) {
        StandIn.record("ddle", "init");
        sdk = new DevSDK();
    }

    public static DevSDK getInstance() {
        return sdk;
    }
}
