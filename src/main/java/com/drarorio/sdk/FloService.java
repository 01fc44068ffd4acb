package com.drarorio.sdk;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.f.core.push.IPushService;
import com.core.service.CoreService;
import com.drarorio.sdk.wrappers.INotification;

/**
 * This class is an internal class of the SDK and should not be used by 3rd party
 * developers.
 *
 */
public class FloService extends FloServiceImpl implements IPushService {

    /**
     * These keys persist the icon resource IDs so the notification can be rebuilt after the
     * process restarts.
     */
    private static final String LARGE_ICON_PREF = "notification_large_icon_resource";
    private static final String SMALL_ICON_PREF = "notification_small_icon_resource";
    /**
     * Static so setNotification can be called before the service exists. onCreate restores it from
     * preferences when it is lost.
     */
    private static INotification notification = null;


    public FloService() {
        super(FloService.class);
    }


    /**
     * On Create call the super first then set the notification again
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // After a process restart the static is null, so it is rebuilt from the saved icon IDs.
        if ( notification == null ) {
            notificationFromPrefs();
        }
    }

    /**
     * load the notifcation prefernce if the notification object is "null"
     */
    private void notificationFromPrefs() {
        final SharedPreferences preferences = getSharedPreferences("", Context.MODE_PRIVATE);
        // 0 is used when nothing was saved, and the icon getters then return 0.
        final int smallIcon = preferences.getInt(SMALL_ICON_PREF, 0);
        final int largeIcon = preferences.getInt(LARGE_ICON_PREF, 0);

        notification = new INotification() {
            @Override
            public int getIconResource() {
                return smallIcon;
            }

            @Override
            public int getLargeIconResource() {
                return largeIcon;
            }
        };
    }

    /**
     * Destroy the instance
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the shared instance makes getServiceInstance return null once the service is
        // destroyed.
        serviceInstance = null;
    }

    /**
     * Get small icon resource id from foreground notification
     *
     * @return Icon resource id
     */
    @SuppressWarnings("unused")
    @Override
    public int getNotificationIcon() {
        if (notification != null) {
            return notification.getIconResource();
        } else {
            return 0;
        }
    }

    /**
     * Get large icon resource id from foreground notification
     *
     * @return Icon resource id
     */

    @SuppressWarnings("unused")
    @Override
    public int getLargeNotificationIcon() {
        if (notification != null) {
            return notification.getLargeIconResource();
        } else {
            return 0;
        }
    }

    public static FloService getServiceInstance() {
        return (FloService) serviceInstance;
    }

    public CoreService getServiceForPush() {
        return this;
    }

    @Override
    public String getNotificationTitleText() {
        String text = getFloString("notification_title");
        // Falls back to a fixed title when no notification_title string is found.
        return (text != null ? text : "Example Journey Service" );
    }

    @SuppressWarnings("unused")
    public static void setNotification(INotification notification, Context context) {
        // notification must not be null, or reading its icons throws. apply() writes the icon IDs
        // asynchronously.
        FloService.notification = notification;
        context.getSharedPreferences("", Context.MODE_PRIVATE).edit().putInt(SMALL_ICON_PREF,
                notification.getIconResource()).putInt(LARGE_ICON_PREF, notification.getLargeIconResource()).apply();
    }

    /**
     * This is the intent to call when the notification is pressed
     *
     * @return A PendingIntent for the com.drarorio.sdk.NOTIFICATION action
     */
    @Override
    public PendingIntent getForegroundPendingIntent() {
        // With FLAG_UPDATE_CURRENT and request code 1, one PendingIntent is reused and its extras
        // are replaced on each call.
        // Implicit action, so an activity must be declared for it to handle the tap.
        Intent notificationIntent = new Intent("com.drarorio.sdk.NOTIFICATION");
        return PendingIntent.getActivity(this, 1, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }


}
