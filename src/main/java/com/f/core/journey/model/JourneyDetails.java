/*
 * A mutable record of one journey's summary data: timing, distance, speed figures, tagging, sample
 * count, pause mode and download trigger. It carries no logic beyond plain accessors and one
 * derived value, getPauseType, which turns the stored integer pause mode into the service's pause
 * type.
 */
package com.f.core.journey.model;

import com.drarorio.api.v3.definition.services.PauseType;

public class JourneyDetails {

	private int 						travelMode;
	private String 					label;				
	private boolean 				autoTagged;
	private int 						sampleCount;	
	private int 						pauseMode;
	private long 						startTime;
	private long 						endTime;
	private long 						pausedDuration;
	private double 					distance;			
	private double 					averageSpeed;
	private double 					maxSpeed;
	private double 					minSpeed;			
	private String 					description;
	private DownloadTrigger downloadTrigger;


	/**
	 * Leaves numbers at zero, autoTagged false, and label, description and downloadTrigger null.
	 */
	public JourneyDetails() {}

	/**
	 * Takes description first, unlike the field order, so positional callers must keep to this
	 * parameter order.
	 */
	public JourneyDetails(
		String 					description,
		int 						travelMode,
		String 					label,
		boolean 				autoTagged,
		int 						sampleCount,
		int 						pauseMode,
		long 						startTime,
		long 						endTime,
		long 						pausedDuration,
		double 					distance,
		double 					averageSpeed,
		double 					maxSpeed,
		double 					minSpeed,
		DownloadTrigger downloadTrigger
	) {
		this.travelMode 			= travelMode;
		this.label 						= label;
		this.autoTagged 			= autoTagged;
		this.sampleCount 			= sampleCount;
		this.pauseMode 				= pauseMode;
		this.startTime 				= startTime;
		this.endTime 					= endTime;
		this.pausedDuration 	= pausedDuration;
		this.distance 				= distance;
		this.averageSpeed 		= averageSpeed;
		this.maxSpeed 				= maxSpeed;
		this.minSpeed 				= minSpeed;
		this.description 			= description;
		this.downloadTrigger 	= downloadTrigger;
	}

	public final int getTravelMode() {
		return travelMode;
	}

	public final void setTravelMode(int travelMode) {
		this.travelMode = travelMode;
	}

	public final String getLabel() {
		return label;
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	public final boolean getAutoTagged() {
		return autoTagged;
	}

	public final void setAutoTagged(boolean autoTagged) {
		this.autoTagged = autoTagged;
	}

	public final int getSampleCount() {
		return sampleCount;
	}

	public final void setSampleCount(int sampleCount) {
		this.sampleCount = sampleCount;
	}

	public final int getPauseMode() {
		return pauseMode;
	}

	public final void setPauseMode(int pauseMode) {
		this.pauseMode = pauseMode;
	}

	public final long getStartTime() {
		return startTime;
	}

	/**
	 * This and the other time, distance and speed setters take boxed values that unbox into
	 * primitive fields, so passing null throws NullPointerException.
	 */
	public final void setStartTime(Long startTime) {
		this.startTime = startTime;
	}

	public final long getEndTime() {
		return endTime;
	}

	public final void setEndTime(Long endTime) {
		this.endTime = endTime;
	}

	public final long getPausedDuration() {
		return pausedDuration;
	}

	public final void setPausedDuration(Long pausedDuration) {
		this.pausedDuration = pausedDuration;
	}

	public final double getDistance() {
		return distance;
	}

	public final void setDistance(Double distance) {
		this.distance = distance;
	}

	public final double getAverageSpeed() {
		return averageSpeed;
	}

	public final void setAverageSpeed(Double averageSpeed) {
		this.averageSpeed = averageSpeed;
	}

	public final double getMaxSpeed() {
		return maxSpeed;
	}

	public final void setMaxSpeed(Double maxSpeed) {
		this.maxSpeed = maxSpeed;
	}

	public final double getMinSpeed() {
		return minSpeed;
	}

	public final void setMinSpeed(Double minSpeed) {
		this.minSpeed = minSpeed;
	}

	public final String getDescription() {
		return description;
	}

	public final void setDescription(String description) {
		this.description = description;
	}
	
	/**
	 * Only pauseMode 0 gives AUTO; every other value falls to the MANUAL default, e.g. 1 gives
	 * MANUAL and so does -1.
	 */
	public final PauseType getPauseType() {
		PauseType result = PauseType.MANUAL;
		switch (pauseMode) {
		case 0:
			result = PauseType.AUTO;
			break;
		default:
			break;
		}
		return result;
	}

    public final DownloadTrigger getDownloadTrigger() {
    	return downloadTrigger;
    }
    
    public final void setDownloadTrigger(DownloadTrigger downloadTrigger) {
		this.downloadTrigger = downloadTrigger;
	}
}
