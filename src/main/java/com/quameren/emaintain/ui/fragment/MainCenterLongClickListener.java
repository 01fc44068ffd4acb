/*
 * Consumes every long press by returning true, so no further long-click handling follows on the
 * view.
 */
package com.quameren.emaintain.ui.fragment;

import android.view.View;

class MainCenterLongClickListener implements View.OnLongClickListener {
	final MainCenterFragment fragment;

	MainCenterLongClickListener(MainCenterFragment fragment) {
		this.fragment = fragment;
	}

	public boolean onLongClick(View v) {
		return true;
	}
}
