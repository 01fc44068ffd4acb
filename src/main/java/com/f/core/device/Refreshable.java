package com.f.core.device;

/**
 * Implemented by classes whose state must be refreshed during a runtime session.
 */
public interface Refreshable {

    /**
     * Refreshes the state of the implementing class.
     */
    void refresh();
}
