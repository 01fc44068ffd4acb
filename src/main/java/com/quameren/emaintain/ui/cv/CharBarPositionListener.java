/*
 * Single callback that takes the list position for the chosen letter.
 */
package com.quameren.emaintain.ui.cv;

/**
 * Told the list position of the letter chosen on a CvLvRightCharBar.
 */
public interface CharBarPositionListener {
	void onPositionSelected(int position);
}
