package com.core.service;

final class ReleaseWakeLockRunnable implements Runnable {

  /**
   * Parent runnable.
   */
  final WakeLockToggleRunnable parent;
  
  /**
   * Constructs an ReleaseWakeLockRunnable for use on the service.
   * 
   * @param parent Parent runnable.
   */
  ReleaseWakeLockRunnable(final WakeLockToggleRunnable parent) {
    this.parent = parent;
  }
  
  /**
   * Releasing a lock that is not held throws on Android; the isHeld check turns a repeated release
   * into a no-op.
   */
  @Override
  public final void run() {
    if (this.parent.service.detectionCpuWakeLock.isHeld()) {
      this.parent.service.detectionCpuWakeLock.release();
    }
  }
}
