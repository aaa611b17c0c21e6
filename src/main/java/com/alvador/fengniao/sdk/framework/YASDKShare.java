/*
 * Share entry that shows the request JSON in an SDKDialog tips dialog.
 */
package com.alvador.fengniao.sdk.framework;

import android.app.Activity;

public class YASDKShare {
    public static void openShareSDK(Activity context, String jsonString, int callbackFunction) {
        SDKDialog.showTips(context, "", jsonString);
    }
}
