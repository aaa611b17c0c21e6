/*
 * Reacts only to the POST_NOTIFICATION_wuhujiang action. It reads key, title and content from the
 * intent and posts one notification built on the notification layout, showing the icon and content
 * text with the layout's progress bar hidden. Because key is both the notify id and the
 * PendingIntent request code, a later alarm with the same key replaces the earlier notification.
 */
package com.meldelia.wuhujiang.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import com.meldelia.wuhujiang.R;

/**
 * Posts the local notification of an alarm that MainActivity scheduled; the notification id is the
 * alarm's key, and a tap opens the game.
 */
public class NotifyReceiver extends BroadcastReceiver {
	private static final String CHANNEL = "wuhujiang_alarms";

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!"POST_NOTIFICATION_wuhujiang".equals(intent.getAction())) {
			return;
		}
		// A missing key falls back to 0, so all alarms sent without a key share one notification.
		int key = intent.getIntExtra("key", 0);
		String title = intent.getStringExtra("title");
		String content = intent.getStringExtra("content");
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= 26) {
			// From API 26 a notification needs a channel. Creating it again with the same id only
			// updates it, so this runs on every receipt, and the channel takes the current alarm's
			// title as its name.
			nm.createNotificationChannel(new NotificationChannel(CHANNEL, title, NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL);
		} else {
			builder = new Notification.Builder(context);
		}
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.notification);
		views.setImageViewResource(R.id.imageView, R.drawable.icon);
		views.setTextViewText(R.id.text, content);
		views.setViewVisibility(R.id.progress_horizontal, View.GONE);
		Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		builder.setSmallIcon(R.drawable.icon)
				.setTicker(title)
				.setContentTitle(title)
				.setContentText(content)
				.setContent(views)
				.setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(context, key, open, 0));
		nm.notify(key, builder.build());
	}
}
