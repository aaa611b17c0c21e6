package com.bridetra.platform.download;

/**
 * Download names, prefixed with the host's package name by DkPlatformCore.init.
 */
public class Constants {
    /**
     * All null until DkPlatformCore.init sets them; read none before init.
     */
    public static String PREFIX;
    public static String ACTION_RETRY;
    public static String ACTION_REDOWNLOAD;
    public static String ACTION_OPEN;
    public static String ACTION_LIST;
    public static String ACTION_HIDE;
    public static String DEFAULT_DL_SUBDIR;
    public static String DOWNLOAD_ID;
}
