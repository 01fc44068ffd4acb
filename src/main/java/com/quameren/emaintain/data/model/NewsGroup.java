/*
 * Serializable bundle of one day label and the News items under it; toString prints the day and
 * the list, which renders each item through its own toString.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;
import java.util.List;

public class NewsGroup implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private String day;
	
	private List<News> informations;

	public String getDay() {
		return day;
	}
	public List<News> getInformations() {
		return informations;
	}
	
	public void setDay(String day) {
		this.day = day;
	}
	public void setInformations(List<News> informations) {
		this.informations = informations;
	}
	
	@Override
	public String toString() {
		return "[day="+day+",informations="+informations+"]";
	}
}
