package com.bridetra.platform.util;

import java.util.List;

/**
 * Paths on the platform server (relative to the manifest's "dkServerUrl"), the push key and the exit
 * ads: exitAdType 0 shows no ads; backAdList holds the ads' titles.
 */
public class Constants {
    public static String TIPS_INFO_URL = "session/sync";
    public static String DK_GET_ANNOUNCEMENT = "announcement";
    public static String DK_STAT_URL = "stat";
    public static String BAIDU_PUSH_API_KEY = "dk_push_api_key";
    /**
     * 0 shows no ads in the exit dialog; 2 shows only the first three of backAdList.
     */
    public static int exitAdType = 0;
    public static List<String> backAdList;
}
