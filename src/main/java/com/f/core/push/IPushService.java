package com.f.core.push;

/**
 * ForegroundNotification's constructor throws if its service lacks this or returns icon 0.
 */
public interface IPushService {

  /** Push notification icon when displayed in the status bar */
  int getNotificationIcon();

  /**
   * Push notification icon when displayed in expanded notifications
   */
  int getLargeNotificationIcon();

  /** Push notification title text */
  String getNotificationTitleText();
}
