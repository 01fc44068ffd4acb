package com.core.service;

/**
 * Possible states that the logging system is in.
 */
public enum LoggingState {
  /**
   * Logging attempts are being made.
   */
  LOGGING_STARTING,
  
  /**
   * Logging has been successfully initiated.
   */
  LOGGING_STARTED,
  
  /**
   * Logging has stopped.
   */
  LOGGING_STOPPED
}
