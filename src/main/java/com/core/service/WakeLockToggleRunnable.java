package com.core.service;

/**
 * Posts an acquire or a release of the detection wake lock to the service's handler.
 */
final class WakeLockToggleRunnable implements Runnable {

  /**
   * Parent service.
   */
  final CoreService service;
  
  /**
   * False for release, true otherwise.
   */
  final boolean shouldHold;
  
  /**
   * Constructs a WakeLockToggleRunnable for use on the service.
   * 
   * @param service Parent service.
   * @param shouldHold False for release, true otherwise.
   */
  WakeLockToggleRunnable(final CoreService service, final boolean shouldHold) {
    this.service = service;
    this.shouldHold = shouldHold;
  }
  
  @Override
  public final void run() {
    // A hold request while the wake lock is disabled becomes a release, so turning the feature off
    // also frees a held lock.
    if (this.service.getWakeLockEnabledStatus() && this.shouldHold) {
      // Work is posted, not run inline, so acquires and releases run on the handler's thread in
      // posting order.
      this.service.handler.post(new AcquireWakeLockRunnable(this));
    } else {
      this.service.handler.post(new ReleaseWakeLockRunnable(this));
    }
  }
}
