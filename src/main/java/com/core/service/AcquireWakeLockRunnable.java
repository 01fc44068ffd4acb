package com.core.service;

final class AcquireWakeLockRunnable implements Runnable {

  /**
   * Parent runnable.
   */
  final WakeLockToggleRunnable parent;
  
  /**
   * Constructs an AcquireWakeLockRunnable for use on the service.
   * 
   * @param parent Parent runnable.
   */
  AcquireWakeLockRunnable(final WakeLockToggleRunnable parent) {
    this.parent = parent;
  }
  
  /**
   * The isHeld check stops repeated toggles from stacking acquisitions on a reference-counted
   * lock, so one release frees it.
   */
  @Override
  public final void run() {
    if (!this.parent.service.detectionCpuWakeLock.isHeld()) {
      this.parent.service.detectionCpuWakeLock.acquire();
    }
  }
}
