/*
 * Static fields carry the download action names, permission names and content URIs. None of them
 * is initialized here, so each one reads null until something assigns it, and reading it earlier
 * gives null rather than an empty name.
 */
package com.bridetra.platform.download;

import android.net.Uri;

/**
 * Download actions, permissions and content URIs, prefixed with the host's package name by
 * DkPlatformCore.init.
 */
public class Downloads {
    public static String ACTION_DOWNLOAD_COMPLETED;
    public static String ACTION_NOTIFICATION_CLICKED;
    public static String PERMISSION_ACCESS;
    public static String PERMISSION_ACCESS_ADVANCED;
    public static String PERMISSION_CACHE;
    public static String PERMISSION_SEND_INTENTS;
    public static Uri CONTENT_URI;

    /**
     * A second set of the same kinds of names, which adds all-access, non-purgeable-cache and
     * no-notification permissions and a URI for all downloads.
     */
    public static class Impl {
        public static String ACTION_DOWNLOAD_COMPLETED;
        public static String ACTION_NOTIFICATION_CLICKED;
        public static String PERMISSION_ACCESS;
        public static String PERMISSION_ACCESS_ADVANCED;
        public static String PERMISSION_ACCESS_ALL;
        public static String PERMISSION_CACHE;
        public static String PERMISSION_CACHE_NON_PURGEABLE;
        public static String PERMISSION_NO_NOTIFICATION;
        public static String PERMISSION_SEND_INTENTS;
        public static Uri CONTENT_URI;
        public static Uri ALL_DOWNLOADS_CONTENT_URI;
    }
}
