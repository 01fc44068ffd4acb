/*
 * Turns the result codes posted by AsyncAuthCheckThread into service actions, running them on the
 * Looper of the thread that built this handler.
 */
package com.core.service;

import android.os.Handler;
import android.os.Message;

import com.f.core.diagnostics.FileLogger;

final class AuthCheckHandler extends Handler {

  /**
   * Parent service.
   */
  final CoreService service;
  
  /**
   * Constructs a handler for the result of the authorisation check.
   * 
   * @param service Parent service.
   */
  AuthCheckHandler(final CoreService service) {
    super();
    
    this.service = service;
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public final void handleMessage(final Message message) {
    // 0 means re-authentication worked and a provider is logged in, so login proceeds; any other
    // code, such as the 1 sent after an AuthenticationException, treats the user as unauthorised.
    if (message.what == 0) {
      if (FileLogger.isEnabled()) {
        FileLogger.verbose(CoreService.LOG_TAG, "Auth Check Succeeded");
        FileLogger.verbose(CoreService.LOG_TAG, "calling logIn because authCheck succeeded");
      }
      this.service.core.logIn(false);
    } else {
      FileLogger.verbose(CoreService.LOG_TAG, "before onUnauthorizedUser, Auth exception happened DL-917");
      this.service.onUnauthorisedUser(false);
    }
  }
}
