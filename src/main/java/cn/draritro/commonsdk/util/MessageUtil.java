package cn.draritro.commonsdk.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short message to the player.
 */
public class MessageUtil {
	public static void showMessage(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
