/*
 * Clears the VIN text field when the clear button is clicked. Clicks from any other view id do
 * nothing.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.R;

class EditVinNumberClearListener implements View.OnClickListener{
	final EditVinNumberActivity.VinInputView host;

	EditVinNumberClearListener(EditVinNumberActivity.VinInputView host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId() ;

		switch(id){
		case R.id.clear_content_ib :
			host.activity.vinEditText.setText("");
			break ;
		}
	}
}
