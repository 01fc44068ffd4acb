package com.splunk.mint;

/**
 * Stand-in for Splunk Mint (not served by any registry): the outcome of keeping a report on the
 * device.
 */
public class DataSaverResponse {

    private final String data;
    private final boolean saved;

    DataSaverResponse(String data, boolean saved) {
        this.data = data;
        this.saved = saved;
    }

    @Override
    public String toString() {
        return "DataSaverResponse{saved=" + saved + ", data=" + data + "}";
    }
}
