package cn.draritro.commonsdk.channel;

import android.app.Activity;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.LogUtil;

/**
 * The Kuaiyong ("kuaiyong1") channel's state, as its listeners and report task use it.
 */
class KuaiyongSdk {
	static Activity activity;
	static String uid;
	static long loginTime = 0;
	/** The role data last reported, reported again on exit. */
	static CommonSdkExtendData extendData;
	CommonSdkCallBack callback;
	String username;

	/** Reports a role event: 16 the role's data, 17 the exit. */
	static void reportEvent(Activity activity, CommonSdkExtendData data, int type) {
		// Kept before logging so that the exit report can send the last role data again.
		extendData = data;
		// data must not be null, because its getters are called without a check.
		LogUtil.log("kuaiyong1 event " + type + ": " + data.getRoleId() + " " + data.getRoleName() + " level "
				+ data.getRoleLevel());
	}
}
