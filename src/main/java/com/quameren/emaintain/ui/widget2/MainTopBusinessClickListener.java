/*
 * Forwards taps on the go-to-business image to the top view's action listener. The listener is
 * used without a null check, so setListener must be called before the image can be tapped.
 */
package com.quameren.emaintain.ui.widget2;

import android.view.View;

import com.quameren.emaintain.R;

class MainTopBusinessClickListener implements View.OnClickListener{
	final MainTopBusinessView owner;
	MainTopBusinessClickListener(MainTopBusinessView owner){
		this.owner=owner;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mian_top_goto_bussiness_below_im:
			owner.listener.onTopItemClick();
			break;
		default:
			break;
		}
	}

}
