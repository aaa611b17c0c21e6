package com.bridetra.platform.util;

import android.content.Context;

/**
 * Logs the SDK's start-up steps and the host's API calls.
 */
public class SdkUtil {
    private static final Logger logger = Logger.getLogger(SdkUtil.class.getName());

    public static void init() {
        logger.debug("init");
    }

    public static void prepare(Context context) {
        // Needs a non-null context; it only logs the package name.
        logger.debug("prepared for " + context.getPackageName());
    }

    public static void recordApiCall(String api, String called) {
        logger.debug(api + " " + called);
    }
}
