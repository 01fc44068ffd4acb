package com.quameren.daq.flosdk.enums;

public enum JourneyStartStopType {

	MANUAL, AUTO
}
