package com.bridetra.platform.download.utils;

/**
 * The download broadcast actions the sender uses, taken from DownloadManager by DkPlatformCore.init.
 */
public class BroadcaseSender {
    /**
     * Null until init copies them from DownloadManager; a copy taken before those were set stays
     * null.
     */
    public static String ACTION_DOWNLOAD_COMPLETE;
    public static String ACTION_DOWNLOAD_PAUSE;
    public static String ACTION_DOWNLOAD_PAUSE_BY_USER;
    public static String ACTION_DOWNLOAD_START;
    public static String ACTION_DOWNLOAD_CANCLE;
    public static String ACTION_DOWNLOAD_RUNNING;
}
