package com.bridetra.platform.download;

/**
 * Download broadcast actions, prefixed with the host's package name by DkPlatformCore.init.
 */
public class DownloadManager {
    /**
     * Null until init sets them; BroadcaseSender copies its actions from here, so these must be
     * set first.
     */
    public static String ACTION_DOWNLOAD_START;
    public static String ACTION_DOWNLOAD_COMPLETE;
    public static String ACTION_DOWNLOAD_CANCLE;
    public static String ACTION_DOWNLOAD_PAUSE;
    public static String ACTION_DOWNLOAD_PAUSE_BY_USER;
    public static String ACTION_DOWNLOAD_RUNNING;
    public static String ACTION_NOTIFICATION_CLICKED;
    public static String ACTION_VIEW_DOWNLOADS;
}
