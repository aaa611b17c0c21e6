package com.meldelia.wuhujiang.video;

import android.app.Activity;

/**
 * Keeps the game activity that later video playback shows in.
 */
public class VideoPlayer {
	private static Activity activity;

	public static void initVideoData(Activity gameActivity) {
		// A static reference; each new game activity replaces the previous one.
		activity = gameActivity;
	}
}
