/*
 * Closes the unbind page with an exit animation.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.R;

/**
 * 类说明：销毁界面
 */
class UnbindBackClickListener implements View.OnClickListener {

	final UnbindActivity unbindActivity;
	
	UnbindBackClickListener(UnbindActivity unbindActivity) {
		this.unbindActivity = unbindActivity;
	}

	@Override
	public void onClick(View v) {
		unbindActivity.finish();
    	// This call must follow finish to take effect; 0 means no enter animation for the page
    	// shown beneath.
    	unbindActivity.overridePendingTransition(0, R.anim.page_anima_down_out);
	}
}
