package com.f.core.journey.model;

/**
 * Integer flags for pause types, pause modes and journey state.
 */
public enum StateFlag {
    // Pause Types
	NONE(-1),
    /**
     * Values repeat across the groups, so PAUSE, AUTO and DIRTY all hold 0.
     */
    PAUSE(0),
    RESUME(1),

    // Pause Modes
    AUTO(0),
    MANUAL(1),

    // Journey State
    DIRTY(0),
    SYNCED(1);
	
	private int value;

	private StateFlag(int value) {
		this.value = value;
	}

	public final int getValue() {
		return value;
	}

}
