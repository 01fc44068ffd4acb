/*
 * Holds the selected city's info in a static field that stays null until something sets it, so
 * readers must check for null.
 */
package com.quameren.emaintain.config;

/**
 * App-wide state that the home page reads: the info of the selected city, null until known.
 */
public class AppConfig {

	public static CityInfo cityInfo;

	public static class CityInfo {

		private String shopNum;

		public String getShopNum() {
			return shopNum;
		}

		public void setShopNum(String shopNum) {
			this.shopNum = shopNum;
		}
	}
}
