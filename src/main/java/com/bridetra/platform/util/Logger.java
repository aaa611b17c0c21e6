/*
 * Tags each log line with the simple class name: "com.a.B" gives "B", and a name with no dots is
 * kept whole, because lastIndexOf returns -1 and adding one starts at 0.
 */
package com.bridetra.platform.util;

import android.util.Log;

public class Logger {
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger(String name) {
        return new Logger(name.substring(name.lastIndexOf('.') + 1));
    }

    public void debug(String msg) {
        Log.d(tag, msg);
    }
}
