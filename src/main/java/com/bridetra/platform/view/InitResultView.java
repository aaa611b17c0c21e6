package com.bridetra.platform.view;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Tells the user that init failed (result code 1): the app id or key is missing.
 */
public class InitResultView {
    public static void show(Activity activity) {
        // A null or finishing activity gets no dialog, so nothing is shown on a screen that is
        // going away.
        if (activity != null && !activity.isFinishing()) {
            new AlertDialog.Builder(activity).setTitle("初始化失败")
                    .setMessage("应用的appid或appkey没有设置")
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }
}
