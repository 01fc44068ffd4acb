package com.core.service;

/**
 * Contract for rsa settings.
 */
public interface RsaSettings {

  /**
   * Enum of possible RSA states.
   */
  enum RsaState {
    /**
     * Only these two states exist, so a switch over RsaState needs a branch for each.
     */
    RSA_NO_DATA,
    RSA_THREE_WEEK
  }
  
  /**
   * @return the minimumAge
   */
  int getMinimumAge();

  /**
   * @return the maximumAge
   */
  int getMaximumAge();

  /**
   * @return the retryCount
   */
  int getRetryCount();

  /**
   * @return the timeoutMillis
   */
  int getTimeoutMillis();

}
