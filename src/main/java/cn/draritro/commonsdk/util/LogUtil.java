package cn.draritro.commonsdk.util;

import android.util.Log;

/**
 * The channel layer's debug log: it writes only while isDebug is set.
 */
public class LogUtil {
	private static final String TAG = "commonsdk";
	public static boolean isDebug = false;

	public static void log(String msg) {
		if (isDebug) {
			// String.valueOf turns a null message into "null" instead of failing.
			Log.d(TAG, String.valueOf(msg));
		}
	}

	public static void log(String tag, String msg) {
		if (isDebug) {
			Log.d(TAG, tag + " " + msg);
		}
	}
}
