/*
 * Builds AlertDialogs for the simulator channel and passes the tester's choice back. Login answers
 * go to YAGameProxyChannel, and account-switch answers go straight to a Lua callback through
 * YASDKHelper.
 */
package com.alvador.fengniao.sdk.framework;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.alvador.fengniao.sdk.YAGameProxyChannel;

/**
 * The simulator channel's dialogs: the tester picks the answer a real channel SDK would give.
 */
public class SDKDialog {

	public static void showLoginTips(Activity activity, final YAGameProxyChannel channel) {
		// The dialog is not cancelable, so back cannot close it without an answer. The login
		// always ends in either onLoginSuccess or onLoginFail.
		new AlertDialog.Builder(activity)
				.setTitle("模拟登录")
				.setCancelable(false)
				.setPositiveButton("登录成功", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						channel.onLoginSuccess();
					}
				})
				.setNegativeButton("登录失败", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						channel.onLoginFail();
					}
				})
				.show();
	}

	/**
	 * An information-only dialog: OK just dismisses it and calls back to nothing.
	 */
	public static void showTips(Activity activity, String title, String message) {
		new AlertDialog.Builder(activity)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(android.R.string.ok, null)
				.show();
	}

	/**
	 * callbackFunction is handed unchanged to YASDKHelper.sendDataToLua. Pressing cancel sends
	 * nothing, so that callback never hears about a cancelled switch.
	 */
	public static void showSimulateSwitchAccountTips(Activity activity, final int callbackFunction) {
		new AlertDialog.Builder(activity)
				.setTitle("模拟切换账号")
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Sends the proxy channel's current login data again, as if the new
						// account had just signed in. The trailing true is passed through to
						// sendDataToLua as given.
						YASDKHelper.sendDataToLua(callbackFunction,
								YAGameProxyChannel.getInstance().getLoginSucData(), true);
					}
				})
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}
}
