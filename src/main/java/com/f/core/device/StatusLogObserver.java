/*
 * Status observer that only keeps the StatusLog that created it.
 */
package com.f.core.device;

final class StatusLogObserver implements StatusLog.StatusObserver {

    final StatusLog log;

    StatusLogObserver(StatusLog log) {
        this.log = log;
    }
}
