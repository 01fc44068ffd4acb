/*
 * Process-wide request counter. A single lazily created ApiStats keeps an all-time count and a
 * resettable count, and each countTransaction call raises both. The getters copy the counts, with
 * the start and last-reset times, into StatResponse objects. Every read and write of the counters
 * goes through synchronized methods on that one instance.
 */
package com.drarorio.api.client.v3.diagnostics;

import lombok.SneakyThrows;

public class ApiStats {

    //------------------------------ Variables ------------------------------//
    private static ApiStats instance;

    /**
     * Counts since the instance was created; resetCounters leaves it untouched.
     */
    private volatile long transactionCount = 0;
    /**
     * Counts since the last resetCounters call, or since creation if it was never called.
     */
    private volatile long transitoryTransactionCount = 0;

    /**
     * Both times are epoch milliseconds from System.currentTimeMillis.
     */
    private volatile long statTrackingStarted = 0;
    private volatile long lastReset = 0;

    //############################## Constructor(s) ##############################
    private ApiStats() {
        statTrackingStarted = System.currentTimeMillis();
        lastReset = System.currentTimeMillis();
    }

    //############################ Getters & Setters ############################
    public static synchronized ApiStats getInstance() {
        // Created on the first call. The method is synchronized, so concurrent first calls cannot
        // build two instances.
        if(instance == null) {
            instance = new ApiStats();
        }
        return instance;
    }

    //############################## Public Method(s) ##############################
    /**
     * Resets the transitory call counter
     */
    public synchronized void resetCounters() {
        transitoryTransactionCount = 0;
        lastReset = System.currentTimeMillis();
    }

    /**
     * Increment variables to count this request is in progress
     */
    public synchronized void countTransaction() {
        // Each counter stops at Long.MAX_VALUE instead of wrapping round to a negative number.
        if(transactionCount < Long.MAX_VALUE) {
            transactionCount++;
        }
        if(transitoryTransactionCount < Long.MAX_VALUE) {
            transitoryTransactionCount++;
        }
    }

    public synchronized StatResponse getAllTimeTotal() {
        // The all-time result has no reset time, so NOT_APPLICABLE is stored and getLastReset on
        // this result throws.
        return new StatResponse(statTrackingStarted, transactionCount, StatResponse.NOT_APPLICABLE);
    }

    public synchronized StatResponse getTransitoryTotal() {
        return new StatResponse(statTrackingStarted, transitoryTransactionCount, lastReset);
    }

    //############################## Stat Response ##############################
    public class StatResponse {

        /**
         * Sentinel -1 for lastReset; times from System.currentTimeMillis are never this value.
         */
        public static final long NOT_APPLICABLE = -1;

        private long statTrackingStarted;
        private long count;
        private long lastReset;

        public StatResponse(long statTrackingStarted, long count, long lastReset) {
            this.statTrackingStarted = statTrackingStarted;
            this.count = count;
            this.lastReset = lastReset;
        }

        public long getStatTrackingStarted() {
            return statTrackingStarted;
        }

        public long getCount() {
            return count;
        }

        @SneakyThrows
        public long getLastReset() {
            // Lombok's SneakyThrows lets this throw the checked FloNotApplicableException without
            // declaring it. Callers of getAllTimeTotal().getLastReset() therefore get it without a
            // throws clause warning them.
            if(lastReset == StatResponse.NOT_APPLICABLE) {
                throw new FloNotApplicableException();
            }
            return lastReset;
        }

    }

    //############################## Exception Class(es) ##############################
    public class FloNotApplicableException extends Exception {
    }

}
