/*
 * Enum with no constants, so a WeatherType variable can only be null.
 */
package com.quameren.emaintain.data.model;

public enum WeatherType{
	;
}
