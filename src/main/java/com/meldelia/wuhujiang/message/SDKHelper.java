package com.meldelia.wuhujiang.message;

import android.os.Handler;
import android.os.Looper;

public class SDKHelper {
	/**
	 * Runs the task on the main thread once the current lifecycle step is done: an activity result is
	 * delivered together with the resume that follows it, so the task runs after onResume.
	 */
	public static void runAfterResume(Runnable task) {
		// A new handler on each call. Posting rather than running now is what delays the task.
		new Handler(Looper.getMainLooper()).post(task);
	}
}
