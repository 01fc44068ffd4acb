/*
 * Handles a tap on a plain row by selecting the sub-item of the checkbox held in the row's tag,
 * unchecking the adapter's previous box, checking this one and storing it.
 */
package com.quameren.emaintain.ui.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.quameren.emaintain.data.model.CarServiceSubItem;

class SubItemClickListener implements View.OnClickListener {
	
	final ServiceItemAdapter adapter;
	
	SubItemClickListener(ServiceItemAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		CheckBox checkBox = (CheckBox) v.getTag();
		final CarServiceSubItem item = (CarServiceSubItem) checkBox.getTag();
		adapter.setSelectedItem(item);
		if(adapter.checkedBox != null && adapter.checkedBox != v){
			adapter.checkedBox.setChecked(false);
		}
		// Checking the box also runs the shared check listener, which records the same item and
		// box again.
		checkBox.setChecked(true);
		adapter.checkedBox = checkBox;
	
	}
	
}
