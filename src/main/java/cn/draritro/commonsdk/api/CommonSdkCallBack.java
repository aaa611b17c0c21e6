package cn.draritro.commonsdk.api;

/**
 * The game's answers from the channel layer: each call carries a message and a result code.
 */
public interface CommonSdkCallBack {
	void initOnFinish(String msg, int code);

	void loginOnFinish(String msg, int code);

	void logoutOnFinish(String msg, int code);

	/**
	 * Gets -1 when no order id could be obtained.
	 */
	void chargeOnFinish(String msg, int code);

	void exitViewOnFinish(String msg, int code);

	void getAdultOnFinish(String msg, int code);

	void ReloginOnFinish(String msg, int code);
}
