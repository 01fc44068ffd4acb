/*
 * Holds one question and its answer as a pair of strings, with no link to other entries and no
 * ordering of its own.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class IntegralInstructionInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String answer;
	private String question;

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}
}
