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
