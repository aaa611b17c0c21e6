package com.meldelia.wuhujiang.platform;

import android.app.Activity;

/**
 * Holds the platform SDK and the game activity, and initialises the SDK once per pair of the two.
 */
public class SDKGameManager {
	/**
	 * volatile so that getSDK on another thread sees the newest platform.
	 */
	private static volatile SDKAbstract sdk;
	private static Activity activity;
	private static SDKAbstract initedSdk;
	private static Activity initedActivity;

	public static void setActivity(Activity gameActivity) {
		activity = gameActivity;
		initIfNew();
	}

	public static void setSDK(SDKAbstract platformSdk) {
		sdk = platformSdk;
		initIfNew();
	}

	public static SDKAbstract getSDK() {
		return sdk;
	}

	private static void initIfNew() {
		// Runs once both are set, in either order, and again only when one of them changes. For
		// example, a recreated activity inits the same SDK again.
		if (sdk != null && activity != null && (sdk != initedSdk || activity != initedActivity)) {
			initedSdk = sdk;
			initedActivity = activity;
			sdk.initSDK(activity);
		}
	}
}
