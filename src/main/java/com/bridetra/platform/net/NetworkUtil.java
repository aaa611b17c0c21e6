package com.bridetra.platform.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bridetra.platform.DkPlatformCore;

public class NetworkUtil {
    /** Whether the device has a connected network; false before init gave the SDK a context. */
    public static boolean isNetworkAvailable() {
        Context context = DkPlatformCore.getInstance().getContext();
        if (context == null) {
            return false;
        }
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // A network that exists but isn't connected yet counts as unavailable.
        return info != null && info.isConnected();
    }
}
