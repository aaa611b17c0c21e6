package cn.draritro.commonsdk.channel;

/**
 * The "zysc" channel's login state, as ReportTimeTask reads it.
 */
class SdkCore {
	static String userId;
	/**
	 * Starts at 0. It is static, so every SdkCore shares it.
	 */
	static long enterGameTime = 0;
}
