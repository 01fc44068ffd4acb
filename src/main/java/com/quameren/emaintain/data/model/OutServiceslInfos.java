/*
 * Bundles several independent pieces of information into one serializable object: fuel prices, an
 * inspection countdown, a list of news items, a tail-limit value, traffic violation fields and a
 * weather value. Each part is set and read on its own and stays null if it was never supplied.
 * Serializing the whole object requires every non-null part, including each list element, to be
 * serializable too.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;
import java.util.List;

public class OutServiceslInfos implements Serializable {

	private static final long serialVersionUID = 1L;

	private FuelPrice fuelPrice;
	private InspectClock inspectClock;
	/**
	 * Stored by reference, so the getter returns the same list instance and edits made by one
	 * caller are seen by all.
	 */
	private List<News> latestInformations;
	private TailLimit tailLimit;
	/**
	 * The count and the violations text are two separate strings. The count is not computed from
	 * the text, so the two can disagree.
	 */
	private String trafficViolationCount;
	private String trafficViolations;
	private WeatherIndex weather;

	public FuelPrice getFuelPrice() {
		return fuelPrice;
	}

	public void setFuelPrice(FuelPrice fuelPrice) {
		this.fuelPrice = fuelPrice;
	}

	public InspectClock getInspectClock() {
		return inspectClock;
	}

	public void setInspectClock(InspectClock inspectClock) {
		this.inspectClock = inspectClock;
	}

	public List<News> getLatestInformations() {
		return latestInformations;
	}

	public void setLatestInformations(List<News> latestInformations) {
		this.latestInformations = latestInformations;
	}

	public TailLimit getTailLimit() {
		return tailLimit;
	}

	public void setTailLimit(TailLimit tailLimit) {
		this.tailLimit = tailLimit;
	}

	public String getTrafficViolationCount() {
		return trafficViolationCount;
	}

	public void setTrafficViolationCount(String trafficViolationCount) {
		this.trafficViolationCount = trafficViolationCount;
	}

	public String getTrafficViolations() {
		return trafficViolations;
	}

	public void setTrafficViolations(String trafficViolations) {
		this.trafficViolations = trafficViolations;
	}

	public WeatherIndex getWeather() {
		return weather;
	}

	public void setWeather(WeatherIndex weather) {
		this.weather = weather;
	}

	public static class FuelPrice implements Serializable {

		private static final long serialVersionUID = 1L;

		/**
		 * Each entry pairs a type label with its price, both held as text.
		 */
		public static class Prices implements Serializable {

			private static final long serialVersionUID = 1L;

			private String type;
			private String price;

			public String getType() {
				return type;
			}

			public void setType(String type) {
				this.type = type;
			}

			public String getPrice() {
				return price;
			}

			public void setPrice(String price) {
				this.price = price;
			}
		}

		private List<Prices> prices;

		public List<Prices> getPrices() {
			return prices;
		}

		public void setPrices(List<Prices> prices) {
			this.prices = prices;
		}
	}

	public static class InspectClock implements Serializable {

		private static final long serialVersionUID = 1L;

		/**
		 * Day counts are strings, so comparing or sorting them needs numeric parsing first; a
		 * plain string compare puts "10" before "9".
		 */
		private String nextReduceScoreDays;
		private String nextYearCheckDays;

		public String getNextReduceScoreDays() {
			return nextReduceScoreDays;
		}

		public void setNextReduceScoreDays(String nextReduceScoreDays) {
			this.nextReduceScoreDays = nextReduceScoreDays;
		}

		public String getNextYearCheckDays() {
			return nextYearCheckDays;
		}

		public void setNextYearCheckDays(String nextYearCheckDays) {
			this.nextYearCheckDays = nextYearCheckDays;
		}
	}

	public static class TailLimit implements Serializable {

		private static final long serialVersionUID = 1L;

		/**
		 * A single string for today's value; nothing here interprets its contents.
		 */
		private String today;

		public String getToday() {
			return today;
		}

		public void setToday(String today) {
			this.today = today;
		}
	}
}
