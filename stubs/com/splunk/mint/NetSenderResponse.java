package com.splunk.mint;

/**
 * Stand-in for Splunk Mint (not served by any registry): the outcome of sending a report. There is no
 * Mint server here, so nothing is sent.
 */
public class NetSenderResponse {

    private final String url;
    private final boolean sent;

    NetSenderResponse(String url, boolean sent) {
        this.url = url;
        this.sent = sent;
    }

    @Override
    public String toString() {
        return "NetSenderResponse{url=" + url + ", sent=" + sent + "}";
    }
}
