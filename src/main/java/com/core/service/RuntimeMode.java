package com.core.service;

/**
 * Runtime mode used to select the endpoint.
 */
public enum RuntimeMode {
  /**
   * Development mode.
   */
  DEVELOPMENT,
  
  /**
   * Production mode.
   */
  PRODUCTION
}
