/*
 * Holds one value of type T behind a ReentrantLock, so get and set called from different threads
 * each work on the current value under the lock. Subclasses choose the initial value and add state
 * checks.
 */
package com.quameren.daq.sdk.concurrency;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public abstract class AtomicStatus<T> {
    private Lock lock = new ReentrantLock();

    private T state;

    public AtomicStatus(T state) {
        this.state = state;
    }

    public T get() {
        lock.lock();
        T state = this.state;
        lock.unlock();
        return state;
    }

    public void set(T state) {
        lock.lock();
        this.state = state;
        lock.unlock();
    }

    @Override
    public String toString() {
        return state.toString();
    }
}
