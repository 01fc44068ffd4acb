package com.core.service;

/**
 * Fix status states for UI.
 */
public enum FixStatus {
  /**
   * The telemetry source is turned off.
   */
  OFF,
  
  /**
   * Waiting for a fix.
   */
  AWAITING,
  
  /**
   * A fix has been detected.
   */
  FIX
}
