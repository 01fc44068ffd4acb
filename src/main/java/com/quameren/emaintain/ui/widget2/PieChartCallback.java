/*
 * Listener for pie chart events: a touch on a slice, and a slice selected by position. Each
 * reports label, percentage, value, legend state and angle.
 */
package com.quameren.emaintain.ui.widget2;

public interface PieChartCallback {
	void notifyItemTouched(PieChartView view, String label, float percentage, float value, boolean showingLegend, float degree);
	void notifyItemSelected(PieChartView view, int position, String label, float percentage, float value, boolean showingLegend, float degree);
}
