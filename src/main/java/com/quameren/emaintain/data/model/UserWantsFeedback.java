/*
 * Holds one reply to a user request: content, source name, creation and answer times kept as
 * unparsed strings, and the replying shop as a nested Bussiness object. Because the class is
 * Serializable, Java serialization also writes shop, so Bussiness must be serializable as well.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class UserWantsFeedback implements Serializable {

	private static final long serialVersionUID = 1L;

	private String answerDate;
	private String content;
	private String createDate;
	private Bussiness shop;
	private String sourceName;

	public String getAnswerDate() {
		return answerDate;
	}

	public void setAnswerDate(String answerDate) {
		this.answerDate = answerDate;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public Bussiness getShop() {
		return shop;
	}

	public void setShop(Bussiness shop) {
		this.shop = shop;
	}

	public String getSourceName() {
		return sourceName;
	}

	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}
}
