/*
 * Pairs a success flag with a value of any type.
 */
package com.f.core.journey.model;

public final class Result<T> {

  private boolean success;
  private T       value;

  public Result(boolean success, T value) {
    this.success = success;
    this.value   = value;
  }

  public boolean isSuccess() { return success; }

  public T getValue() { return value; }

}
