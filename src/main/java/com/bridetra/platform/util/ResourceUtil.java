package com.bridetra.platform.util;

import android.content.Context;

public class ResourceUtil {
    /** The host app's style of that name, or 0. */
    public static int getStyleId(Context context, String name) {
        // Looked up by name in the host's package at run time.
        return context.getResources().getIdentifier(name, "style", context.getPackageName());
    }
}
