/*
 * Lists tracked screens, each with a numeric id and the tracked event type to report for it.
 */
package com.f.core.journey.model;

import com.drarorio.api.v3.definition.services.InApplicationTrackedEventType;

public enum ScreenView {

	JOURNEY_LIST_VIEWED(
		0,
		InApplicationTrackedEventType.VISITED_JOURNEY_LIST
	),
	DASHBOARD_VIEWED(
		1,
		InApplicationTrackedEventType.VISITED_DASHBOARD
	);
	
	private final int 																id;
	private final InApplicationTrackedEventType trackedEventType;
	
	private ScreenView(
		int 																 	id,
		InApplicationTrackedEventType 	trackedEventType
	) {
		this.id 							= id;
		this.trackedEventType = trackedEventType;
	}
	
	public final InApplicationTrackedEventType getTrackedEventType() {
		return trackedEventType;
	}
	
	/**
	 * Returns the screen whose id matches, or null when none does; for example 2 gives null.
	 */
	public static ScreenView fromId(int id) {
		for(ScreenView screenView : ScreenView.values()) {
			if(screenView.id == id) {
				return screenView;
			}
		}
		return null;
	}
}
