package cn.draritro.commonsdk.util;

/**
 * The hex MD5 digest that the 37 sign is made of.
 */
public class DigestUtil {
	public static String digest(String text) {
		// Same as HashUtil.hash: the lower-case hex MD5 of the UTF-8 bytes.
		return HashUtil.hash(text);
	}
}
