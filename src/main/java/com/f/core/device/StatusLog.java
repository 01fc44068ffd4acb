/*
 * Keeps a short rolling history of scan statuses as readable text. logStatus maps each status to a
 * fixed phrase and appends it unless it repeats the newest entry. An observer built in the
 * constructor holds a reference back to the log.
 */
package com.f.core.device;

import java.util.Deque;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingDeque;

public final class StatusLog {

    public interface StatusObserver {

    }

    /**
     * Holds the oldest entry at the head and the newest at the tail; logStatus keeps it at no more
     * than ten entries.
     */
    Deque<String> entries;

    private StatusObserver observer;

    public StatusLog() {
        observer = new StatusLogObserver(this);
        entries = new LinkedBlockingDeque<String>();
    }

    public final void logStatus(StatusListener.ScanStatus status) {
        String entry;

        switch (status) {
            case SCAN_ACTIVE:
                entry = "Actively seeking devices";
                break;
            case SCAN_IDLE:
                entry = "Scan suspended";
                break;
            case DEVICE_HANDSHAKE_IN_PROGRESS:
                entry = "Negotiating with a device";
                break;
            case DOWNLOADING_LOGS:
                entry = "log transfer in progress";
                break;
            case LOGS_DOWNLOADED:
                entry = "log transfer complete";
                break;
            default:
                entry = "Unknown status";
                break;
        }

        // peekLast returns null on an empty deque, so the first entry is always added. SCAN_IDLE
        // twice in a row stores one entry, while IDLE, ACTIVE, IDLE stores three.
        if (!entry.equals(entries.peekLast())) {
            entries.add(entry);

            // Removes from the head, so an eleventh distinct entry drops the oldest and ten
            // remain.
            if (entries.size() > 10) {
                entries.remove();
            }

            if (observer != null) {
                StringBuilder statusMessage = new StringBuilder();

                Iterator<String> statusIterator = entries.iterator();
                // Joins entries oldest first, with a newline between entries and none after the
                // last.
                while (statusIterator.hasNext()) {
                    statusMessage.append(statusIterator.next());
                    if (statusIterator.hasNext()) {
                        statusMessage.append("\n");
                    }
                }
            }
        }
    }
}
