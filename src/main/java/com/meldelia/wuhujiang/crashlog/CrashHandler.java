/*
 * init installs the one shared instance as the default handler. Each crash then gets its own file
 * named by the current millisecond, and the earlier handler still runs afterwards.
 */
package com.meldelia.wuhujiang.crashlog;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Writes each uncaught exception, with the device it happened on, to crashlog/crash-<time>.log in the
 * app's files, then hands it on to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static final CrashHandler instance = new CrashHandler();
	private Thread.UncaughtExceptionHandler previous;
	private Context context;

	public static CrashHandler getInstance() {
		return instance;
	}

	public void init(Context context) {
		this.context = context;
		// The check stops a second init from storing this handler as its own previous one, which
		// would make uncaughtException call itself without end.
		if (Thread.getDefaultUncaughtExceptionHandler() != this) {
			previous = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		File dir = new File(context.getFilesDir(), "crashlog");
		dir.mkdirs();
		PrintWriter out = null;
		try {
			out = new PrintWriter(new FileWriter(new File(dir, "crash-" + System.currentTimeMillis() + ".log")));
			out.println("device=" + Build.MANUFACTURER + " " + Build.MODEL + " sdk=" + Build.VERSION.SDK_INT);
			out.println("thread=" + thread.getName());
			ex.printStackTrace(out);
		} catch (IOException e) {
			Log.e("CrashHandler", "crash log not written", e);
		} finally {
			if (out != null) {
				out.close();
			}
		}
		// This runs even when writing the log failed, so the crash still reaches the handler that
		// was there before.
		if (previous != null) {
			previous.uncaughtException(thread, ex);
		}
	}
}
