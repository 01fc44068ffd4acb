/*
 * Keeps one ongoing notification, id 5081, shown through CoreService. Its icons, title and launch
 * intent come from the service, which must also implement IPushService. The constructor reads and
 * checks those resources, then shows a default message at once. After that, refresh repeats the
 * last text, cancel sends a sentinel string that cancels the notification, and onServiceEvent
 * looks up a string for the given CoreState. All three go through showContent.
 */
package com.f.core.push;

import android.app.PendingIntent;
import android.support.v4.app.NotificationCompat;

import com.f.core.diagnostics.FileLogger;
import com.f.core.notification.Notification;
import com.core.service.CoreService;
import com.f.core.service.state.CoreState;

import java.util.ArrayList;
import java.util.List;

/** Shows a notification which can act as a 'foreground service' */
public final class ForegroundNotification {

    private final PushBase pushBase;
    private CoreService service;

    /**
     * Null or empty text is logged and dropped, leaving the current notification in place; the
     * cancel sentinel cancels id 5081; any other text replaces the content.
     */
    private void showContent(String text) {
        if (null == text || text.length() <= 0) {
            FileLogger.warn("ForegroundInfoNotification", "Warning: Not showing notification with empty content");
            return;
        }

        if (text.equals("@com.example.app.notification.cancel")) {
            // Recording the sentinel makes a later refresh cancel again instead of bringing back
            // the old text.
            this.text = "@com.example.app.notification.cancel";
            service.cancelCustomForegroundNotification(5081);
            return;
        }

        FileLogger.error("ForegroundInfoNotification", "Content: " + text);
        // The data object holds only the text and reads title, icons and intent from this
        // instance's fields each time they are asked for.
        ForegroundNotificationData data = new ForegroundNotificationData(this, text);


        this.text = text;
        List<NotificationCompat.Action> actionList;
        NotificationCompat.Action[] actions;
        // The list is created empty on every call, so actions always ends up null.
        if ((actionList = new ArrayList<>()).size() > 0) {
            actions = actionList.toArray(new NotificationCompat.Action[0]);
        } else {
            actions = null;
        }
        // Uses the same id as the cancel path, so each call replaces the single notification;
        // FLAG_NO_CLEAR keeps clear-all from dismissing it.
        service.showNotification(
                5081,
                data,
                CoreService.ForegroundMode.PERMANENT_FOREGROUND,
                android.app.Notification.FLAG_NO_CLEAR,
                actions);

    }

    // fields
    /** resources and info for a {@link Notification} */
    int notificationIcon = 0;

    int largeNotificationIcon = 0;
    String titleText = null;

    private Class<?> notificationClass = null;

    private String text = null;
    PendingIntent foregroundIntent = null;

    /**
     * Service and resources must be set before the final showContent, which builds the
     * notification from them. Throws RuntimeException if the service lacks IPushService or either
     * icon is zero.
     */
    public ForegroundNotification(CoreService service, PushBase pushBase, Class<?> notificationClass) {
        // constructor
        this.notificationClass = notificationClass;

        this.service = service;
        this.pushBase = pushBase;

        // Try resolve client resources
        if (!(service instanceof IPushService)) {
            throw new RuntimeException("ForegroundInfoNotification depends on the client service implementing IPushService");
        }

        this.service = service;

        // Zero is not a valid Android resource id, so it marks an icon the client did not provide.
        notificationIcon = ((IPushService) service).getNotificationIcon();
        largeNotificationIcon = ((IPushService) service).getLargeNotificationIcon();
        titleText = ((IPushService) service).getNotificationTitleText();

        foregroundIntent = service.getForegroundPendingIntent();

        // Resources are mandatory - no default is provided
        if (0 == notificationIcon) {
            throw new RuntimeException("Notification icon resource missing - cannot start as a foreground service!");
        }
        if (0 == largeNotificationIcon) {
            throw new RuntimeException("Notification large icon resource missing - cannot start as a foreground service!");
        }

        // A null, empty or default title all end at the same default, and each case logs an error.
        if (null == titleText || titleText.length() == 0 || titleText.equals("Example Journey Service")) {
            titleText = "Example Journey Service";
            FileLogger.error("ForegroundInfoNotification", "Default title text being used - please define '" + Notification.TITLE_CONSTANT + "' to change");
        }

        // Only set this as the default message if this data is available
        String message = service.getFloString(Notification.DEFAULT_MESSAGE_CONSTANT);

        // A null or empty string falls back to "Service started", so after construction text is
        // never null.
        if (null != message && message.length() > 0) {
            showContent(message);
        } else {
            FileLogger.error("ForegroundInfoNotification", "Default message text being used - please define '" + Notification.DEFAULT_MESSAGE_CONSTANT + "' to change");
            showContent("Service started");
        }
    }


    /**
     * Reshow the last known notification text
     */
    public final void refresh() {
        // Skips the call until some text has been stored, which avoids the empty-content warning.
        if (null != this.text) {
            showContent(this.text);
        }
    }

    /**
     * Update the notification to the 'cancel state'.
     */
    public final void cancel() {
        showContent("@com.example.app.notification.cancel");
    }

    /**
     * States not listed here leave message null, and a null or empty lookup result is treated the
     * same way: showContent only logs a warning and the current notification stays.
     */
    public final void onServiceEvent(CoreState coreState) {
        String message = null;
        switch (coreState) {
            case LOGGING_STARTING:
                message = service.getFloString("notification_logging_starting");
                break;
            case LOGGING_STARTED:
                message = service.getFloString("notification_logging_started");
                break;
            case LOGGING_PAUSED:
                message = service.getFloString("notification_logging_paused");
                break;
            case LOGGING_STOPPED:
                message = service.getFloString("notification_logging_stopped");
                break;
            case WATCH_POSITION:
                message = service.getFloString("notification_watch_position");
                break;
            case WATCH_SPEED:
                message = service.getFloString("notification_watch_speed");
                break;
            default:
                break;
        }

        showContent(message);
    }
}
