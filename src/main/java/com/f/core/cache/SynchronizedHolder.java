package com.f.core.cache;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Use SynchronizedHolder to cache data that is modified and read by multiple threads.
 *
 * @param <T> type of value to cache
 */
public abstract class SynchronizedHolder<T> {

    /**
     * One lock guards both reads and writes, so a value set on one thread is seen by later reads
     * on any other.
     */
    private Lock lock;
    private T value;

    /**
     * Constructs SynchronizedHolder with initial value.
     * @param value the initial value.
     */
    public SynchronizedHolder(T value) {
        this.lock = new ReentrantLock();
        this.value = value;
    }

    /**
     * Gets the cached value.
     * @return the cached value.
     */
    public final T getValue() {
        lock.lock();
        // Copying into a local lets the lock be released before the value is returned.
        final T temp = value;
        lock.unlock();

        return temp;
    }

    /**
     * Sets the cached value.
     * @param value the new value to cache.
     */
    public final void setValue(T value) {
        lock.lock();

        this.value = value;

        lock.unlock();
    }

    @Override
    public String toString() {
        // Reads the field without the lock; a null value makes this throw NullPointerException.
        return value.toString();
    }

}
