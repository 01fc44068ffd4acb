/*
 * Holds one news item's title, summary, tag, picture, content URL, creation date, attention number
 * and isCollection marker, all as strings.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class News implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A count kept as text. Incrementing it, for example from "41" to "42", means parsing it,
	 * adding one and writing back a new string.
	 */
	private String attentionNumber;
	private String contentUrl;
	private String createDate;
	/**
	 * A string rather than a boolean, so the caller must compare its text; null means it was never
	 * set.
	 */
	private String isCollection;
	private String pic;
	private String summary;
	private String tag;
	private String title;

	public String getAttentionNumber() {
		return attentionNumber;
	}

	public void setAttentionNumber(String attentionNumber) {
		this.attentionNumber = attentionNumber;
	}

	public String getContentUrl() {
		return contentUrl;
	}

	public void setContentUrl(String contentUrl) {
		this.contentUrl = contentUrl;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getIsCollection() {
		return isCollection;
	}

	public void setIsCollection(String isCollection) {
		this.isCollection = isCollection;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
