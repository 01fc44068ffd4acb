/*
 * Builds and posts a notification whose body is a custom layout filled with a title and text, and
 * cancels it later by the same id. createCustomRemoteViews makes the body. postCustomNotification
 * wraps it with a tap action that opens an activity. cancel removes it. Service look-ups go
 * through the given context or EmaintainApp.appContext.
 */
package com.quameren.emaintain.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.R;

/**
 * Posts and cancels the app's notifications (push messages, id 888).
 */
public final class NotificationUtil {

	/**
	 * Every notification goes on this one channel.
	 */
	private static final String CHANNEL_ID = "emaintain_push";

	/**
	 * A notification body with the message title and text.
	 */
	public static RemoteViews createCustomRemoteViews(String title, String content) {
		RemoteViews views = new RemoteViews(EmaintainApp.appContext.getPackageName(),
				R.layout.notification_custom);
		views.setTextViewText(R.id.notification_title, title);
		views.setTextViewText(R.id.notification_content, content);
		return views;
	}

	/**
	 * Posts the notification under the id; tapping it starts the intent's screen.
	 */
	public static void postCustomNotification(Context context, int id, String ticker,
			RemoteViews views, Intent intent) {
		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// From Android 8.0 a notification needs a channel. The channel is created again on
			// each post, with the ticker as its user-visible name.
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, ticker,
					NotificationManager.IMPORTANCE_DEFAULT));
		}
		// The intent may be started from outside an activity, which needs a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The notification id doubles as the request code. Posts with different ids therefore keep
		// separate PendingIntents, while a repeat post with the same id updates the extras of the
		// existing one.
		PendingIntent pending = PendingIntent.getActivity(context, id, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
				.setSmallIcon(R.drawable.ic_launcher)
				.setTicker(ticker)
				.setContent(views)
				.setContentIntent(pending)
				.setAutoCancel(true);
		// Posting again with an id that is already shown replaces that notification; setAutoCancel
		// removes it once tapped.
		manager.notify(id, builder.build());
	}

	public static void cancel(int id) {
		NotificationManager manager = (NotificationManager) EmaintainApp.appContext
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Needs the id used when posting; an id with nothing shown does nothing.
		manager.cancel(id);
	}
}
