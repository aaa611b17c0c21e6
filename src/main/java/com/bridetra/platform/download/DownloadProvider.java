package com.bridetra.platform.download;

import android.content.UriMatcher;
import android.net.Uri;

/**
 * The download content authority (the host's package name) and its URIs, set by DkPlatformCore.init.
 */
public class DownloadProvider {
    public static String AUTHORITY;
    /**
     * Starts empty and answers NO_MATCH for any URI without an entry.
     */
    public static final UriMatcher sURIMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    public static Uri[] BASE_URIS;
}
