package com.splunk.mint;

/**
 * Stand-in for Splunk Mint (not served by any registry), under the shrunken name that the code casts
 * to: the callback that hears where each crash report went.
 */
public interface ag {
    void netSenderResponse(NetSenderResponse response);

    void dataSaverResponse(DataSaverResponse response);
}
