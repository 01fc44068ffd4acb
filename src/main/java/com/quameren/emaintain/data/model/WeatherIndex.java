/*
 * Wraps a list of weather entries, each giving air quality and its description, a car wash index,
 * a picture reference, the temperature and the weather text as strings. The outer class only holds
 * the list; all entry data lives in the static nested WeatherData.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;
import java.util.List;

public class WeatherIndex implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Declared as List, and the List interface is not Serializable itself. Serializing a
	 * WeatherIndex therefore works only if the list object stored here is serializable, as
	 * ArrayList is. The field is null until it is set.
	 */
	private List<WeatherData> weatherData;

	public List<WeatherData> getWeatherData() {
		return weatherData;
	}

	public void setWeatherData(List<WeatherData> weatherData) {
		this.weatherData = weatherData;
	}

	/**
	 * Static nested, so each entry carries no reference to the WeatherIndex that holds it and can
	 * be serialized alone.
	 */
	public static class WeatherData implements Serializable {

		private static final long serialVersionUID = 1L;

		private String airQuality;
		private String airQualityDescribe;
		private String carWashIndex;
		private String firstPic;
		private String temperature;
		private String weather;

		public String getAirQuality() {
			return airQuality;
		}

		public void setAirQuality(String airQuality) {
			this.airQuality = airQuality;
		}

		public String getAirQualityDescribe() {
			return airQualityDescribe;
		}

		public void setAirQualityDescribe(String airQualityDescribe) {
			this.airQualityDescribe = airQualityDescribe;
		}

		public String getCarWashIndex() {
			return carWashIndex;
		}

		public void setCarWashIndex(String carWashIndex) {
			this.carWashIndex = carWashIndex;
		}

		public String getFirstPic() {
			return firstPic;
		}

		public void setFirstPic(String firstPic) {
			this.firstPic = firstPic;
		}

		public String getTemperature() {
			return temperature;
		}

		public void setTemperature(String temperature) {
			this.temperature = temperature;
		}

		public String getWeather() {
			return weather;
		}

		public void setWeather(String weather) {
			this.weather = weather;
		}
	}
}
