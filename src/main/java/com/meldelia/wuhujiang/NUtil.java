package com.meldelia.wuhujiang;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a Lua call into a message for the main-thread SDKMsgHandler: every JSON value becomes a string
 * of the message's Bundle, and the Lua callback index is always put under "luaCallbackFunction".
 */
public class NUtil {
	private static final String tag = "NUtil";

	public static void handleMsg(int what, String jsonStr, int luaCallbackFunction, Handler handler) {
		if (handler == null) {
			Log.w(tag, "no game activity, message dropped: " + what);
			return;
		}
		Bundle data = new Bundle();
		// A null JSON still sends the message, carrying only the callback index.
		if (jsonStr != null) {
			try {
				JSONObject json = new JSONObject(jsonStr);
				Iterator<String> keys = json.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					// getString gives numbers and booleans as text, e.g. {"level":5} stores "5".
					data.putString(key, json.getString(key));
				}
			} catch (JSONException e) {
				Log.e(tag, "bad json for message " + what + ": " + jsonStr, e);
				// Bad JSON drops the whole message; the handler never sees it.
				return;
			}
		}
		// Put after the JSON keys, so a JSON key of this name is overwritten.
		data.putInt("luaCallbackFunction", luaCallbackFunction);
		Message msg = handler.obtainMessage(what);
		// Also in arg1, so a handler can read the index without the Bundle.
		msg.arg1 = luaCallbackFunction;
		msg.setData(data);
		handler.sendMessage(msg);
	}
}
