package cn.draritro.commonsdk.util;

import android.content.Context;

/**
 * Shows a short message to the player (as a toast).
 */
public class MessageUtil {
	public static void showMessage(Context context, String message) {
		// Like any toast, it needs a thread with a Looper, normally the main thread.
		ToastUtil.show(context, message);
	}
}
