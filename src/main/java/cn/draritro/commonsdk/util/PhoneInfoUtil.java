package cn.draritro.commonsdk.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The build's channel settings, read from the application's manifest meta-data.
 */
public class PhoneInfoUtil {
	/** Set by every login and role report. */
	public static boolean isFirst = false;

	/** The CommonSdkChanleId value of this build's channel; -1 when the setting is missing. */
	public static int getplatformChanleId(Context context) {
		return meta(context).getInt("platformChanleId", -1);
	}

	/** The game server's address, ending in "/". */
	public static String getServerUrl(Context context) {
		return meta(context).getString("serverUrl");
	}

	/** This build's app id and key: [0] the numeric app id, [1] the app key; null when missing. */
	public static String[] getKeyId(Context context) {
		return pair(context, "app_id", "app_key");
	}

	/** A channel's second pair of credentials ("mi_id", "mi_key"); what each half means is the channel's. */
	public static String[] getKeyIdMi(Context context) {
		return pair(context, "mi_id", "mi_key");
	}

	public static String getGameName(Context context) {
		return meta(context).getString("game_name");
	}

	public static String getAppName(Context context) {
		return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
	}

	/** An old game's Baidu app id and key, or null. */
	public static String[] getBaiDuOldData(Context context) {
		return pair(context, "baidu_old_app_id", "baidu_old_app_key");
	}

	static String[] pair(Context context, String first, String second) {
		Bundle meta = meta(context);
		if (meta.get(first) == null || meta.get(second) == null) {
			return null;
		}
		return new String[] { String.valueOf(meta.get(first)), String.valueOf(meta.get(second)) };
	}

	static Bundle meta(Context context) {
		try {
			Bundle data = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			return data == null ? new Bundle() : data;
		} catch (PackageManager.NameNotFoundException e) {
			return new Bundle();
		}
	}
}
