/*
 * Detects SMS activity during journey logging by watching the SMS content provider. Registering
 * creates an observer that snapshots counts of inbox, sent and total messages dated inside a
 * one-week window. On each change the observer recounts, logs received, sent or deleted events
 * when the counts move, then rebases the counts and the window start. Deregistering unregisters
 * and drops the observer, so a later registration takes a fresh snapshot.
 */
package com.f.core.journeylogging.datacollector.providers;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import com.f.core.journeylogging.datacollector.SensorDataCollector;
import com.f.core.journeylogging.datacollector.SensorProvider;
import com.drarorio.logging.LogEntry;

import java.util.Date;

public final class SmsProvider extends SensorProvider {

    /**
     * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, which fits in an int before widening to long.
     */
    private static final long ONE_WEEK_IN_MILLIS = 7 * 24 * 60 * 60 * 1000;

    private ContentResolver contentResolver;
    private SmsObserver contentObserver;

    public SmsProvider(final Context context, final SensorDataCollector dataCollector) {
        super(dataCollector);
        this.contentResolver = context.getContentResolver();
    }

    @Override
    public final void registerSensorListeners() {
        // A Handler built here binds to the calling thread's Looper, so onChange runs on that
        // thread. The observer's constructor already queries the provider.
        contentObserver = new SmsObserver(new Handler(), contentResolver);
        contentResolver.registerContentObserver(Uri.parse("content://sms"), true, contentObserver);
    }

    @Override
    public final void deRegisterSensorListeners() {
        if (contentObserver != null) {
            contentResolver.unregisterContentObserver(contentObserver);
            contentObserver = null;
        }
    }

    public enum SmsState {
        MESSAGE_RECEIVED, MESSAGE_SENT, MESSAGE_DELETED
    }

    /**
     * Values of the provider's type column that are counted as inbox and sent; other types count
     * only toward the total.
     */
    private static final int MESSAGE_TYPE_INBOX = 1;
    private static final int MESSAGE_TYPE_SENT = 2;

    private final class SmsObserver extends ContentObserver {

        private ContentResolver resolver;

        int inboxCount = 0;
        int sentCount = 0;
        int totalCount = 0;
        /**
         * Start of the counting window; only messages whose date is greater than this are counted.
         */
        private long lastSyncTime;

        public SmsObserver(final Handler handler, final ContentResolver resolver) {
            super(handler);
            this.resolver = resolver;
            snapshotCounts();
        }

        private void snapshotCounts() {
            lastSyncTime = new Date().getTime() - ONE_WEEK_IN_MILLIS;

            Cursor cur = resolver.query(Uri.parse("content://sms"), null, "date > " + lastSyncTime, null, null);
            int typeindex;

            if (cur != null) {
                typeindex = cur.getColumnIndex("type");
                // The total includes messages of every type, not just inbox and sent.
                totalCount = cur.getCount();
                while (cur.moveToNext()) {
                    int type = cur.getInt(typeindex);
                    switch (type) {
                        case MESSAGE_TYPE_INBOX:
                            inboxCount++;
                            break;

                        case MESSAGE_TYPE_SENT:
                            sentCount++;
                            break;

                        default:
                            break;
                    }
                }
                cur.close();
            }
        }

        @Override
        public final void onChange(final boolean selfChange) {
            // Queries from the previous window start, so messages that aged out since the last
            // check still appear in this count and do not look like deletions.
            Cursor cur = resolver.query(Uri.parse("content://sms"), null, "date > " + lastSyncTime, null, null);
            int newInboxCount = 0;
            int newSentCount = 0;
            int newTotalCount = 0;
            int keptInboxCount = 0;
            int keptSentCount = 0;
            int keptTotalCount = 0;
            long newSyncTime = new Date().getTime() - ONE_WEEK_IN_MILLIS;
            int typeindex;

            if (cur != null) {
                typeindex = cur.getColumnIndex("type");
                int dateindex = cur.getColumnIndex("date");
                newTotalCount = cur.getCount();

                while (cur.moveToNext()) {
                    int type = cur.getInt(typeindex);
                    // Messages still inside the next window form the next baseline.
                    if (cur.getLong(dateindex) > newSyncTime) {
                        keptTotalCount++;
                        if (type == MESSAGE_TYPE_INBOX) {
                            keptInboxCount++;
                        } else if (type == MESSAGE_TYPE_SENT) {
                            keptSentCount++;
                        }
                    }
                    switch (type) {
                        case MESSAGE_TYPE_INBOX:
                            newInboxCount++;
                            break;

                        case MESSAGE_TYPE_SENT:
                            newSentCount++;
                            break;

                        default:
                            break;
                    }
                }


                // For example, with a baseline inbox count of 5, a new message arrives, the
                // recount is 6, and MESSAGE_RECEIVED is logged once. Several arrivals between
                // callbacks still log only one entry.
                if (newInboxCount > inboxCount) {
                    SmsProvider.this.log(LogEntry.smsState(SmsProvider.this.getTimeStamp(), SmsState.MESSAGE_RECEIVED.toString()));
                }

                if (newSentCount > sentCount) {
                    SmsProvider.this.log(LogEntry.smsState(SmsProvider.this.getTimeStamp(), SmsState.MESSAGE_SENT.toString()));
                }

                // A drop in the total logs MESSAGE_DELETED. A deletion and an arrival in the same
                // interval leave the total unchanged, so no deletion is logged.
                if (newTotalCount < totalCount) {
                    SmsProvider.this.log(LogEntry.smsState(SmsProvider.this.getTimeStamp(), SmsState.MESSAGE_DELETED.toString()));
                }

                // The kept counts replace the baseline so the next comparison covers the same
                // window as the next query. A message dated at or before newSyncTime drops out of
                // both.
                totalCount = keptTotalCount;
                inboxCount = keptInboxCount;
                sentCount = keptSentCount;

                // Nothing is rebased when the query returns null.
                lastSyncTime = newSyncTime;
                cur.close();
            }
        }
    }
}
