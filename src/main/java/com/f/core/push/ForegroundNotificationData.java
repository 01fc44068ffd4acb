/*
 * Notification view of one ForegroundNotification message. Content and full content are the fixed
 * text, while title, icons and pending intent are read from the owner's fields on each call, so
 * they reflect its current values. Sound and type keep the base class's null defaults.
 */
package com.f.core.push;

import android.app.PendingIntent;

import com.f.core.notification.Notification;

final class ForegroundNotificationData extends Notification {

    final ForegroundNotification owner;
    final String text;

    ForegroundNotificationData(ForegroundNotification owner,String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final String getTitleText() {
        return owner.titleText;
    }

    @Override
    public final String getContentText() {
        return text;
    }

    @Override
    public final String getFullContentText() {
        return text;
    }

    @Override
    public final int getIconResource() {
        return owner.notificationIcon;
    }

    @Override
    public final int getLargeIconResource() {
        return owner.largeNotificationIcon;
    }

    @Override
    public final PendingIntent getPendingIntent() {
        return owner.foregroundIntent;
    }
}
