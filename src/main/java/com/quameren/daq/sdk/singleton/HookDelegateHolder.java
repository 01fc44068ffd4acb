package com.quameren.daq.sdk.singleton;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the shared HookDelegate, set lazily to the default instance on first access.
 */
public final class HookDelegateHolder {

  private static final HookDelegateHolder instance = new HookDelegateHolder();
  private final AtomicReference<HookDelegate> holder = new AtomicReference<HookDelegate>();

  public static HookDelegateHolder getInstance() {
    return instance;
  }

  HookDelegateHolder() {}

  /** Returns the delegate, falling back to the default instance if none is set. */
  public HookDelegate getDelegate() {
    // compareAndSet keeps whichever delegate was stored first if threads race, so every caller
    // gets the same instance.
    if (holder.get() == null) {
      holder.compareAndSet(null, HookDelegate.getInstance());
    }
    return holder.get();
  }
}
