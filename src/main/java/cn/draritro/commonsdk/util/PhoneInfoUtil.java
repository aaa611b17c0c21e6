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
		// getInt also returns -1 when the value is stored as text rather than a number.
		return meta(context).getInt("platformChanleId", -1);
	}

	/** The game server's address, ending in "/". */
	public static String getServerUrl(Context context) {
		// null when the setting is missing or stored as a number rather than text.
		return meta(context).getString("serverUrl");
	}

	/** An address that a setting may point elsewhere (at this machine's stand-ins); else the given one. */
	public static String getUrl(Context context, String name, String url) {
		String setting = meta(context).getString(name);
		// Only a missing or non-text setting falls back. An empty text is returned as it is.
		return setting == null ? url : setting;
	}

	/** This build's app id and key: [0] the numeric app id, [1] the app key; null when missing. */
	public static String[] getKeyId(Context context) {
		return values(context, "app_id", "app_key");
	}

	/** The numeric app id; 0 when missing. */
	public static int getAppId(Context context) {
		try {
			// A missing value becomes "null", which fails to parse and gives 0. A non-numeric text
			// gives 0 too.
			return Integer.parseInt(String.valueOf(meta(context).get("app_id")));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static String getAppIdSting(Context context) {
		return text(context, "app_id");
	}

	public static String getAppkey(Context context) {
		return meta(context).getString("app_key");
	}

	/** [0] app id, [1] app key, [2] the pay platform's public key; null when one is missing. */
	public static String[] getChargeKeyId(Context context) {
		return values(context, "app_id", "app_key", "charge_public_key");
	}

	public static String getGamePrivateKey(Context context) {
		return meta(context).getString("game_private_key");
	}

	public static String getPlatform(Context context) {
		return meta(context).getString("platform");
	}

	public static boolean isLiuLianDebug(Context context) {
		// Accepts a boolean true or the text "true". A missing value reads as "null" and gives
		// false.
		return "true".equals(String.valueOf(meta(context).get("liulian_debug")));
	}

	/** The 3g channel's CP id; 0 when missing. */
	public static int getCPID(Context context) {
		// As in getplatformChanleId, a value stored as text gives 0.
		return meta(context).getInt("cp_id", 0);
	}

	/** Xunlei's ids: [0] game id, [1] the key, [2] server id; null when one is missing. */
	public static String[] getIDkeyXunlei(Context context) {
		return values(context, "xunlei_game_id", "xunlei_key", "xunlei_server_id");
	}

	public static String getXMWAppId(Context context) {
		return text(context, "xmw_app_id");
	}

	/** Youku's [0] ext prefix and [1] app key; null when one is missing. */
	public static String[] getYouKuData(Context context) {
		return values(context, "youku_ext", "youku_app_key");
	}

	public static String getGameId(Context context) {
		return text(context, "game_id");
	}

	/** YouLong's platform id. */
	public static String getYouLongPId(Context context) {
		return text(context, "yl_pid");
	}

	/** [0] QQ app id, [1] QQ key, [2] WeChat app id, [3] WeChat key; null when one is missing. */
	public static String[] getQQGameData(Context context) {
		return values(context, "qq_app_id", "qq_app_key", "wx_app_id", "wx_app_key");
	}

	/** Whether the build is a debug (test-environment) build. */
	public static boolean isDebug(Context context) {
		// Same rule as isLiuLianDebug: only a boolean true or the text "true" counts.
		return "true".equals(String.valueOf(meta(context).get("debug")));
	}

	/** The game zone (server) id. */
	public static String getServiceID(Context context) {
		return text(context, "zone_id");
	}

	/** The game zone id, as the Tencent pay request takes it; the same setting as getServiceID. */
	public static String getSerVerId(Context context) {
		return getServiceID(context);
	}

	/** A channel's second pair of credentials ("mi_id", "mi_key"); what each half means is the channel's. */
	public static String[] getKeyIdMi(Context context) {
		return values(context, "mi_id", "mi_key");
	}

	public static String getGameName(Context context) {
		return meta(context).getString("game_name");
	}

	public static String getAppName(Context context) {
		// The launcher label; String.valueOf keeps the result from being null.
		return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
	}

	/** An old game's Baidu app id and key, or null. */
	public static String[] getBaiDuOldData(Context context) {
		return values(context, "baidu_old_app_id", "baidu_old_app_key");
	}

	static String[] values(Context context, String... names) {
		// Each call queries the PackageManager again; nothing is cached.
		Bundle meta = meta(context);
		String[] values = new String[names.length];
		for (int i = 0; i < names.length; i++) {
			// All or nothing. One missing name makes the whole result null, never a partial array.
			if (meta.get(names[i]) == null) {
				return null;
			}
			// Numbers and booleans become text, so 12345 is returned as "12345".
			values[i] = String.valueOf(meta.get(names[i]));
		}
		return values;
	}

	/** A setting's text whatever its type (aapt stores a numeric value as an Integer); null when missing. */
	static String text(Context context, String name) {
		Object value = meta(context).get(name);
		return value == null ? null : String.valueOf(value);
	}

	static Bundle meta(Context context) {
		try {
			Bundle data = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			// Never null. An app without meta-data reads as an empty Bundle, so the getters give
			// their defaults.
			return data == null ? new Bundle() : data;
		} catch (PackageManager.NameNotFoundException e) {
			// An empty Bundle here too, so callers get defaults rather than an exception.
			return new Bundle();
		}
	}
}
