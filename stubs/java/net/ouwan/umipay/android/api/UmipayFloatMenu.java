// Stand-in for the Umi (ouwan) SDK's float menu: it records what it is told in standin.StandIn ("umi").
package net.ouwan.umipay.android.api;

import android.app.Activity;

import standin.StandIn;

public class UmipayFloatMenu {
    private static final UmipayFloatMenu instance = new UmipayFloatMenu();

    public static UmipayFloatMenu getInstance() {
        return instance;
    }

    public void create(Activity activity) {
        StandIn.record("umi", "floatMenu created");
    }

    public void show(Activity activity) {
        StandIn.record("umi", "floatMenu shown");
    }

    public void cancel(Activity activity) {
        StandIn.record("umi", "floatMenu cancelled");
    }
}
