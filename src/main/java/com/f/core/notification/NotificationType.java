/*
 * Four notification categories that Notification.getNotificationType can report.
 */
package com.f.core.notification;

public enum NotificationType {
  PERMANENT,

  PERMANENT_STICKY,

  STICKY,

  DONT_CARE
}
