/*
 * Re-authenticates the service's core on a background thread and reports the outcome to a Handler.
 * Each pass calls reAuthenticate with the current token; success posts 0 only if
 * checkLoggedInProviders holds, and an AuthenticationException posts 1, both ending the loop. Any
 * other Throwable is logged and followed by a long paced wait, then the loop tries again while
 * running is true.
 */
package com.core.service;

import android.content.Context;
import android.os.Handler;
import android.os.PowerManager;

import com.f.core.diagnostics.FileLogger;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;

final class AsyncAuthCheckThread extends Thread {

  /**
   * Service whose core is re-authenticated.
   */
  final CoreService service;
  
  /**
   * Handler notified with the result.
   */
  final Handler handler;
  
  /**
   * Is the thread running?
   */
  public boolean running = true;

  /**
   * Constructs an asyncauthcheckthread for use on a registered core.
   * 
   * @param service Service whose core is re-authenticated.
   * @param handler Handler notified with the result.
   */
  AsyncAuthCheckThread(final CoreService service, final Handler handler) {
    super();
    
    this.service = service;
    this.handler = handler;
  }
  
  /**
   * Runs on the thread.
   */
  @Override
  public final void run() {
    // Counts non-authentication failures; reaching 2 only adds a log line and does not change the
    // retry behaviour.
    int errCount = 0;
    
    PowerManager powerManager = (PowerManager) this.service.getSystemService(Context.POWER_SERVICE);
    PowerManager.WakeLock registeringWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
        "AsyncAuthCheck");
    
    registeringWakeLock.isHeld();
    
    while (this.running) {
      FileLogger.verbose(CoreService.LOG_TAG, "in while_failed of aSyncCheckUserAuthorized DL-917");
      try {
        FileLogger.verbose(CoreService.LOG_TAG, "Trying Service asyncuserauth");
        // Both calls can throw, and everything thrown, Errors included, goes to the single catch
        // below.
        this.service.core.getCoreApi().reAuthenticate(this.service.core.getCoreApi().getAuthenticationToken());
        
        if (this.service.core.checkLoggedInProviders()) {
          handler.sendEmptyMessage(0);
        } else {
          FileLogger.debug(CoreService.LOG_TAG, "Core not registered on service startup");
        }
        
        // Leaves the loop after one successful call whether or not a message was sent, so an
        // unregistered core produces no message at all.
        break;
      } catch (Throwable e) {
        // Non-authentication error: wait, then retry
        if (!(e instanceof AuthenticationException)) {
          FileLogger.verbose(CoreService.LOG_TAG,
              "Asynchronous Authorization failed due to non authentication exception, running another transaction.");
          FileLogger.error(CoreService.LOG_TAG, "Non auth exception:", e);
          
          FileLogger.verbose(CoreService.LOG_TAG, "Non Auth error, before thread yield DL-917");
          Thread.yield();
          errCount++;
          if (errCount >= 2) {
            FileLogger.verbose(CoreService.LOG_TAG, "too many nonAuthErrors, Dozing off");
          }
          
          try {
            FileLogger.verbose(CoreService.LOG_TAG, "before sleep DL-917");
            long timeSlept = 0L;
            if (this.service != null) {
              PowerManager powerManagerTwo = (PowerManager) this.service.getSystemService(Context.POWER_SERVICE);
              PowerManager.WakeLock wl = powerManagerTwo.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "HeartBeat");
              
              // timeSlept grows by 1000 per pass until it reaches 3600000, so the loop runs 3600
              // passes; each pass sleeps 900 ms, then about 1000 ms with the HeartBeat partial
              // wake lock held, then releases it, roughly 1.9 s per pass.
              long maxSleepMillis = 3600000L;
              while (maxSleepMillis > timeSlept) {
                // An interrupt only ends the current sleep early; it is swallowed and the pass
                // still adds 1000 to timeSlept.
                try {
                  Thread.sleep(900L);
                } catch (Exception e2) {
                  /* nothing */
                }
                if (!wl.isHeld()) {
                  wl.acquire();
                }
                try {
                  Thread.sleep(1000);
                } catch (Exception e2) {
                  /* nothing */
                }
                if (wl.isHeld()) {
                  wl.release();
                }
                
                timeSlept = timeSlept + 1000L;
              }
            }
          } catch (Exception e2) {
            FileLogger.verbose(CoreService.LOG_TAG, "Sleep exception DL-917");
          }
          
          FileLogger.verbose(CoreService.LOG_TAG, "After sleep DL-917");
        } else {
          // Auth failed
          handler.sendEmptyMessage(1);
          break;
        }
      }
    }
    if (registeringWakeLock.isHeld()) {
      registeringWakeLock.release();
    }
  }

}
