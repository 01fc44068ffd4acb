/*
 * Keeps checkbox selection exclusive across an adapter's rows. When a box becomes checked, it
 * records that box's sub-item as selected, unchecks the box previously stored in the adapter and
 * stores the new one. Unchecking does nothing here, so clearing a box leaves the selected item as
 * it was.
 */
package com.quameren.emaintain.ui.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.quameren.emaintain.data.model.CarServiceSubItem;

class SubItemCheckListener implements CompoundButton.OnCheckedChangeListener {
	
	final ServiceItemAdapter adapter;
	
	SubItemCheckListener(ServiceItemAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	    if(isChecked){
	    	CarServiceSubItem item = (CarServiceSubItem) buttonView.getTag();
	    	adapter.setSelectedItem(item);
	    	if(adapter.checkedBox != null && adapter.checkedBox != buttonView){
	    		adapter.checkedBox.setChecked(false);
	    	}
	    	adapter.checkedBox = (CheckBox) buttonView;
	    }
	}
	
}
