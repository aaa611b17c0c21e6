package com.bridetra.platform.download.utils;

import android.content.Context;

/**
 * The download task manager of the application; one instance per process.
 */
public class DownloadTasks {
    private static DownloadTasks instance;
    private final Context context;

    private DownloadTasks(Context context) {
        this.context = context;
    }

    public static synchronized DownloadTasks getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, so the instance never holds an activity; later
            // contexts are ignored.
            instance = new DownloadTasks(context.getApplicationContext());
        }
        return instance;
    }
}
