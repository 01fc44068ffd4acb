/*
 * Marks the tapped position in the adapter. In sort mode it reports the position and its id, then
 * closes the dialog at once. Otherwise it only records the position for the confirm button.
 */
package com.quameren.emaintain.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

class FilterItemClickListener implements AdapterView.OnItemClickListener {

	private final BusFilterDialog owner;

	FilterItemClickListener(BusFilterDialog busFilterDialog) {
		owner = busFilterDialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		owner.adapter.setSelectedIndex(position);
		if(owner.filterType.isSort()){
			owner.callback.onItemSelected(position, owner.filterType.getFilterId(position));
			owner.dialog.cancel();
		}else{
			owner.selectedIndex = position;
		}
	}
}
