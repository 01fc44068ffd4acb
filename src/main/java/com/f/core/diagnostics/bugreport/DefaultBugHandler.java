package com.f.core.diagnostics.bugreport;

/**
 * Extends the Mint bug handler.
 * 
 */
public final class DefaultBugHandler extends MintBugHandler {
    /**
     * No need for anything else other than the default bug handler functionality.
     */
}
