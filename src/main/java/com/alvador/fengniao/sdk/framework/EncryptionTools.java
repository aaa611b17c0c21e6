/*
 * Encrypts and decrypts strings: text goes UTF-8, then DES in CBC mode with PKCS5 padding, then
 * Base64, and decryption runs the same chain backward. The key and IV are built once in the static
 * initializer and shared by every call, while each call creates its own Cipher. Both public
 * methods log any exception and return an empty string instead of throwing.
 */
package com.alvador.fengniao.sdk.framework;

import android.util.Base64;

import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 加密解密
 *
 */
public class EncryptionTools {

	private static Key mKey = null;

	private static byte[] DESkey ;
	private static byte[] DESIV = { };

	private static AlgorithmParameterSpec iv = null;

	static {
		// If building the key fails here, mKey stays null, every later cipher init fails, and both
		// public methods return the empty string.
		try {
			DESkey = "".getBytes("UTF-8");

			DESKeySpec desKeySpec = new DESKeySpec(DESkey);
			iv = new IvParameterSpec(DESIV);
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			mKey = keyFactory.generateSecret(desKeySpec);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 加密
	 * 
	 * @return 加密后的密文
	 */
	public static String getEncString(String strMing) {
		String strMi = "";
		try {
			byte[] byteMing = strMing.getBytes("UTF8");
			byte[] byteMi = null;
			byteMi = getEncCode(byteMing);
			byteMi = Base64.encode(byteMi, Base64.DEFAULT);
			strMi = new String(byteMi);
		} catch (Exception e) {
			SDKLog.logError("",e);
		}
		return strMi;
	}

	/**
	 * 解密
	 * 
	 * @return 解密后的明文
	 */
	public static String getDecString(String strMi) {
		String strMing = "";
	    try {
			// Uses the same DEFAULT flag as getEncString, so the line breaks that encoding inserts
			// are accepted here.
			byte[] byteMi = Base64.decode(strMi.getBytes(), Base64.DEFAULT);
			byte[] byteMing = getDesCode(byteMi);
			strMing = new String(byteMing, "UTF8");
		} catch (Exception e) {
			SDKLog.logError("",e);
		}
		return strMing;
	}

	private static byte[] getEncCode(byte[] byteS) {
		byte[] byteFina = null;
		Cipher cipher;
		try {
			cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, mKey, iv);
			byteFina = cipher.doFinal(byteS);
		} catch (Exception e) {
			SDKLog.logError("",e);
		}
		return byteFina;
	}

	private static byte[] getDesCode(byte[] byteD) {
		Cipher cipher;
		byte[] byteFina = null;
		try {
		    cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, mKey, iv);
			byteFina = cipher.doFinal(byteD);
		} catch (Exception e) {
			SDKLog.logError(
                            "",
					e);
		}
		return byteFina;
	}
}
