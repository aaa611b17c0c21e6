package com.game.platform;

import android.content.Context;

import com.meldelia.wuhujiang.platform.SDKAbstract;
import com.meldelia.wuhujiang.youai.platform.ChannelKKKWanBaiduPlatform;

/**
 * The platform SDK of this build; one instance serves the whole process.
 */
public class SDKUtil {
	private static SDKAbstract platformSdk;

	/**
	 * Synchronized so that two first callers cannot create two platforms. The context is not used.
	 */
	public static synchronized SDKAbstract getPlatformSDK(Context context) {
		if (platformSdk == null) {
			platformSdk = new ChannelKKKWanBaiduPlatform();
		}
		return platformSdk;
	}
}
