package com.splunk.mint;

/**
 * Stand-in for Splunk Mint (not served by any registry): the callback under its own name; the code
 * hands it on as an ag.
 */
public interface MintCallback extends ag {
}
