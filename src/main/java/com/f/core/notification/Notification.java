package com.f.core.notification;

import android.app.PendingIntent;
import android.net.Uri;

public abstract class Notification {

  /**
   * These are resource key names. ForegroundNotification looks up DEFAULT_MESSAGE_CONSTANT through
   * getFloString and only names TITLE_CONSTANT in its warning.
   */
  public static final String TITLE_CONSTANT = "notification_title";
  public static final String DEFAULT_MESSAGE_CONSTANT = "notification_default";

  /** The title for the notification */
  public abstract String getTitleText();

  /** Content for standard notification */
  public abstract String getContentText();

  /** Content for expanded notification */
  public abstract String getFullContentText();

  /** icon for standard notification */
  public abstract int getIconResource();

  /** icon for expanded notification */
  public abstract int getLargeIconResource();

  /** Sound for the notification; {@code null} by default */
  public Uri getSoundResource() {
    return null;
  }

  /** The action intent for the notification */
  public PendingIntent getPendingIntent() {
    return null;
  }

  /** The NotificationType for the notification */
  public NotificationType getNotificationType() {
    // This returns null unless overridden. ForegroundNotificationData does not override it, so
    // foreground notifications carry no type.
    return null;
  }
}
