package com.bridetra.platform.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    /** Shows a short toast; without a context there is nowhere to show it. */
    public static void show(Context context, String text) {
        if (context != null) {
            // Must run on a thread with a Looper, normally the main thread.
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
