package cn.draritro.commonsdk.entry;

/**
 * The channel account that logged in last.
 */
public class CommonBackLoginInfo {
	private static final CommonBackLoginInfo instance = new CommonBackLoginInfo();

	public String userId;
	public int statusCode;
	public boolean isChangeUser;
	public String userName;
	/** Milliseconds as text. */
	public String timestamp;

	public static CommonBackLoginInfo getInstance() {
		return instance;
	}
}
