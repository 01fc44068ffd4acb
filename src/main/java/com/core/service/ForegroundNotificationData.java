package com.core.service;

import android.app.PendingIntent;

import com.f.core.notification.Notification;

/**
 * Notification data object built from constructor values.
 */
final class ForegroundNotificationData extends Notification {

  /**
   * Owning service.
   */
  final CoreService service;
  
  /**
   * A title displayed in the notification.
   */
  final String title;
  
  /**
   * A context text displayed in the notification.
   */
  final String content;
  
  /**
   * A resource ID for an icon to be displayed in the notification.
   */
  final int icon;
  
  /**
   * A resource ID for the large icon of the notification.
   */
  final int largeIcon;
  
  /**
   * A pending intent to be used when the user pokes the notification.
   */
  final PendingIntent pendingIntent;
  
  /**
   * Default constructor. No dynamic implementation required.
   * 
   * @param service Owning service.
   * @param title A title displayed in the notification.
   * @param content A context text displayed in the notification.
   * @param icon A resource ID for an icon to be displayed in the notification.
   * @param largeIcon A resource ID for the large icon of the notification.
   * @param pendingIntent A pending intent to be used when the user pokes the notification.
   */
  ForegroundNotificationData(final CoreService service, final String title, final String content, 
      final int icon, final int largeIcon, final PendingIntent pendingIntent) {
    // The superclass gets no arguments; every value it reports comes from the overridden getters
    // below.
    super();
    
    // All fields are final, so the notification content is fixed at construction and new text
    // needs a new instance.
    this.service = service;
    this.title = title;
    this.content = content;
    this.icon = icon;
    this.largeIcon = largeIcon;
    this.pendingIntent = pendingIntent;
  }
  
  /**
   * @return the title
   */
  @Override
  public final String getTitleText() {
    return this.title;
  }

  /**
   * @return the content
   */
  @Override
  public final String getContentText() {
    return this.content;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final String getFullContentText() {
    // Returns the same text as getContentText, so the full and short content always match.
    return this.content;
  }

  /**
   * @return the icon
   */
  @Override
  public final int getIconResource() {
    // Resource IDs are returned as given without validation, including 0.
    return this.icon;
  }

  /**
   * @return the largeIcon
   */
  @Override
  public final int getLargeIconResource() {
    return this.largeIcon;
  }

  /**
   * @return the pendingIntent
   */
  @Override
  public final PendingIntent getPendingIntent() {
    // Returns null if null was passed to the constructor.
    return this.pendingIntent;
  }
}
