/*
 * Pairs a letter string with an int position through public fields.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class PositionEntry implements Serializable {

	private static final long serialVersionUID = 1L;

	public String letter;
	public int position;
}
