package com.meldelia.wuhujiang.message;

import android.os.Handler;
import android.os.Looper;

/**
 * The game activity's handler for error notices; nothing in the game sends it any yet.
 */
public class ErrorMsgHandler extends Handler {
	public ErrorMsgHandler() {
		// Main looper, so whatever it handles runs on the UI thread.
		super(Looper.getMainLooper());
	}
}
