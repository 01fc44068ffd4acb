/*
 * A journey event that can carry a location snapshot.
 */
package com.f.core.journey.model;

public class JourneyLocationEvent extends JourneyEvent {
	private LocationSnapshot location = null;
	
	
	public JourneyLocationEvent(String id, String tag, long time, long end, LocationSnapshot loc) {
		// The end time handed to the parent event is always Long.MAX_VALUE.
		super(id, tag, time, Long.MAX_VALUE);
	}

	/**
	 * getLocation returns whatever was last stored here.
	 */
	public final void setLocation(LocationSnapshot loc) {
		this.location = loc;
	}
	
	public final LocationSnapshot getLocation() {
		return location;
	}
}
