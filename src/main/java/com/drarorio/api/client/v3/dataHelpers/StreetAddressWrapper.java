/*
 * Formats a StreetAddress as one comma-separated line. getFriendlyAddress feeds each field in a
 * fixed order through buildAddress, which appends each non-null part to a shared StringBuilder.
 */
package com.drarorio.api.client.v3.dataHelpers;

import com.drarorio.api.v3.definition.data.StreetAddress;

public class StreetAddressWrapper {

    private static String DEFAULT_DELIMITER = ", ";

    //------------------------------ Variables ------------------------------//
    private StreetAddress streetAddress;

    //############################## Constructor(s) ##############################
	public StreetAddressWrapper(StreetAddress streetAddress) {
		this.streetAddress = streetAddress;
	}
	
	public String getFriendlyAddress() {
		StringBuilder sb = new StringBuilder();
		sb = buildAddress(streetAddress.getHouseNumberName(),DEFAULT_DELIMITER,sb);
		sb = buildAddress(streetAddress.getLine1(),DEFAULT_DELIMITER,sb);
		sb = buildAddress(streetAddress.getLine2(),DEFAULT_DELIMITER,sb);
		sb = buildAddress(streetAddress.getLocalArea(),DEFAULT_DELIMITER,sb);
		sb = buildAddress(streetAddress.getCity(),DEFAULT_DELIMITER,sb);
		sb = buildAddress(streetAddress.getCounty(),DEFAULT_DELIMITER,sb);
		sb = buildAddress(streetAddress.getPostCode(),DEFAULT_DELIMITER,sb);
		// Country is appended with an empty delimiter, so a present country ends the string with
		// no separator after it.
		sb = buildAddress(streetAddress.getCountry(),"",sb);
		return sb.toString();
	}
	
	public StringBuilder buildAddress(String addressPart, String delimiter, StringBuilder sb) {
		// Only null is skipped. An empty string still appends its delimiter, so "" adds ", ".
		if(addressPart != null) {
			sb.append(addressPart);
			sb.append(delimiter);
		}
		return sb;
	}

	public StreetAddress getStreetAddress() {
		return streetAddress;
	}

}
