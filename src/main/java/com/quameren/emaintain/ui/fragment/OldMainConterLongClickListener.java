/*
 * Consumes every long press on the view it is attached to, doing nothing else, so no other
 * long-press handling runs.
 */
package com.quameren.emaintain.ui.fragment;

import android.view.View;

class OldMainConterLongClickListener implements View.OnLongClickListener {

	OldMainConterLongClickListener(OldMainConterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onLongClick(View view) {
		return true;
	}

	final OldMainConterFragment fragment;
}
