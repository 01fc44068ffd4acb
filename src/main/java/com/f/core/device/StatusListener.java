package com.f.core.device;

/**
 * Interfaces to allow for registering to receive current ScanStatus.
 */
public interface StatusListener {

    /**
     * StatusLog maps each constant to a text line; a constant missing there is logged as "Unknown
     * status".
     */
    enum ScanStatus {
        SCAN_ACTIVE, SCAN_IDLE, DEVICE_HANDSHAKE_IN_PROGRESS, DOWNLOADING_LOGS, LOGS_DOWNLOADED, }

    /**
     * @param scanStatus is the new current ScanStatus.
     */
    void onStatusChanged(ScanStatus scanStatus);

}
