package com.quameren.daq.flosdk.concurrency;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public abstract class AtomicStatus<T> {
    private Lock lock;

    private T state;

    public AtomicStatus(T state) {
        lock = new ReentrantLock();
        this.state = state;
    }

    public T get() {
        lock.lock();
        T value = this.state;
        lock.unlock();
        return value;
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
