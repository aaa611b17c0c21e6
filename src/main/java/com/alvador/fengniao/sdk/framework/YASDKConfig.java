/*
 * Loads settings from the poolsdk.xml asset into a static map and serves lookups from it. Every
 * attribute of every start tag becomes an entry keyed by attribute name, with its value decrypted
 * by EncryptionTools; tag names, nesting and text are ignored.
 */
package com.alvador.fengniao.sdk.framework;

import android.content.Context;

import java.io.InputStream;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class YASDKConfig {

    private static HashMap<String, String> configMap = new HashMap<String, String>();

	/**
	 * 读取PoolSdk配置文件poolsdk.xml
	 * 
	 * @param context
	 */
	public static void readPoolSdkConfigData(Context context) {
		try (InputStream input = context.getResources().getAssets()
					.open("poolsdk.xml")) {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser xpp = factory.newPullParser();
			xpp.setInput(input, "UTF-8");
			int eventType;
			eventType = xpp.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					String key = null;
					for (int i = 0; i < xpp.getAttributeCount(); i++) {
						key = xpp.getAttributeValue(i);
					    // A repeated attribute name overwrites the earlier value, and a value that
					    // fails to decrypt is stored as an empty string.
					    configMap.put(xpp.getAttributeName(i), EncryptionTools.getDecString(key));
					}
					break;
				default:
					break;
				}
				eventType = xpp.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * Missing keys yield the empty string rather than null.
     */
    public static String getConfigByKey(String key){
        return configMap.containsKey(key) ? configMap.get(key) : "";
    }
}
