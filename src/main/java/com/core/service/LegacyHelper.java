package com.core.service;

/**
 * Deprecated helper that only returns what it is given.
 */
@Deprecated
public final class LegacyHelper {

  /**
   * Creates a new instance of LegacyHelper.
   * 
   * @return A new instance of the LegacyHelper.
   */
  @Deprecated
  public static synchronized LegacyHelper newInstance() {
    // A new instance on each call; the class lock guards no shared state.
    return new LegacyHelper();
  }
  
  /**
   * Returns the given object unchanged.
   * 
   * @param input The Object to just be returned to you.
   * 
   * @return The Object you passed as input.
   */
  @Deprecated
  public final synchronized <T> T identity(final T input) {
    // Returns the same reference, not a copy.
    return input;
  }

}
