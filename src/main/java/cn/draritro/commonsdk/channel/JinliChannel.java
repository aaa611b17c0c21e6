package cn.draritro.commonsdk.channel;

/**
 * The "jinli" channel's login state, as ExtendDataReporterJinli reads it.
 */
class JinliChannel {
	/**
	 * Static, so one login state is shared across the process.
	 */
	static String userId;
	static long loginStartTime = 0;
}
