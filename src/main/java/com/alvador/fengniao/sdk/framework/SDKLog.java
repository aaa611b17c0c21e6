package com.alvador.fengniao.sdk.framework;

import android.util.Log;

/**
 * The framework's log: information only while showing the log is switched on, errors always.
 */
public class SDKLog {
	private static final String TAG = "YASDK";
	/**
	 * Off by default. Errors ignore this switch and are always logged.
	 */
	private static boolean isShowLog = false;

	public static void setIsShowLog(boolean show) {
		// Affects only logInfo.
		isShowLog = show;
	}

	public static void logInfo(String msg) {
		if (isShowLog) {
			Log.i(TAG, msg);
		}
	}

	public static void logError(String msg) {
		Log.e(TAG, msg);
	}

	public static void logError(String msg, Throwable tr) {
		Log.e(TAG, msg, tr);
	}
}
