/*
 * Drives push notifications. init starts a polling service, and fetchPushMsg sends the user id and
 * the saved time of the last shown push to the backend. PushMsgCallback passes each reply to
 * showPushMsg, which posts a notification and stores the new time for the next fetch.
 */
package com.quameren.emaintain.data;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.PushMsg;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.MsgDetailActivity;
import com.quameren.emaintain.ui.NewsDetailActivity;
import com.quameren.emaintain.ui.service.PollPushMsgService;
import com.quameren.emaintain.utils.NotificationUtil;

public class PushNotifier {

	public final static String LAST_MESSAGE_TIME_KEY = "LAST_MESSAGE_TIME";
	public final static String LAST_GET_PUSH_MSG_TIME_KEY = "LAST_GET_PUSH_MSG_TIME";
	
	/**
	 * Created once by ensureClient and reused for every fetch.
	 */
	private static BaseHttpHandler pushClient;

	/**
	 * Starts the polling service, whose task asks for new push messages every 60 seconds.
	 */
	public static void init(Context context) {
		Intent polling = new Intent(context, PollPushMsgService.class);
		context.startService(polling);
	}

	/**
	 * Asks the backend for the push message after the last one shown; PushMsgCallback shows it.
	 */
	public static void fetchPushMsg() {
		ensureClient();
		// An empty string is sent when no push has been shown yet for this user.
		ApiClient.SINGLETON.fetchPushMsg(UserSessionManager.getUserInfoId(),
				UserSessionManager.getUserPrefs().get(LAST_GET_PUSH_MSG_TIME_KEY, ""), pushClient);
	}

	public static void stopPollService(Context context) {
		Intent polling = new Intent(context, PollPushMsgService.class);
		context.stopService(polling);
	}

	private static void ensureClient() {
		if (pushClient == null) {
			pushClient = new PushMsgCallback();
		}
	}

	public static void showPushMsg(PushMsg push) {
		RemoteViews remoteViews = NotificationUtil.createCustomRemoteViews(push.getTitle(),
				push.getPushContent());
		Intent notificationIntent = new Intent();
		// A page URL takes priority and opens NewsDetailActivity. Otherwise a message id opens
		// MsgDetailActivity. With neither, the intent has no target component.
		if (!TextUtils.isEmpty(push.getPushPage())) {
			notificationIntent.putExtra("url",
					push.getPushPage());
			notificationIntent.setComponent(new ComponentName(EmaintainApp
					.getInstance(), NewsDetailActivity.class));
		} else if (!TextUtils.isEmpty(push.getMessageId())) {
			notificationIntent.putExtra("key_msgId",
					push.getMessageId());
			notificationIntent.setComponent(new ComponentName(EmaintainApp
					.getInstance(), MsgDetailActivity.class));
		}
		// Every push is posted under the same fixed notification id.
		NotificationUtil.postCustomNotification(EmaintainApp.getInstance(),
				888, push.getTitle(), remoteViews, notificationIntent);
		// Saved after posting, so the next fetch starts from this push.
		UserSessionManager.getUserPrefs().put(LAST_GET_PUSH_MSG_TIME_KEY, push.getLastTime());
	}
}
