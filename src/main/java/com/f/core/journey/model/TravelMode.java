/*
 * Maps travel modes to integer codes, with -1 meaning not auto-tagged.
 */
package com.f.core.journey.model;

public enum TravelMode {
	NOT_AUTO_TAGGED(-1),
	CAR(0),
	BUS(1), 
	PASSENGER(2), 
	TRAIN(3), 
	BOAT(4),  
	PLANE(5),    
	BIKE(6),  
	WALKING(7),  
	PERSONAL(8),  
	OTHER(9);
	
	private int value;

	private TravelMode(int value) {
		this.value = value;
	}

	/**
	 * An unmatched code falls back to CAR, not null; for example 42 gives CAR, while -1 gives
	 * NOT_AUTO_TAGGED.
	 */
	public static TravelMode fromValue(int value) {
		TravelMode result = CAR;
		for (TravelMode pm : TravelMode.values()) {
			if (pm.getValue() == value) {
				result = pm;
				break;
			}
		}
		return result;
	}
	
	public final int getValue() {
		return value;
	}

}
