/*
 * Returns true for every long press, consuming it so no default long-click action follows.
 */
package com.quameren.emaintain.ui.fragment;

import android.view.View;

class MallLongClickListener implements View.OnLongClickListener {
	final MallFragment fragment;
	MallLongClickListener(MallFragment fragment){
		this.fragment = fragment;
	}
	public boolean onLongClick(View v) {
		return true;
	}
}
