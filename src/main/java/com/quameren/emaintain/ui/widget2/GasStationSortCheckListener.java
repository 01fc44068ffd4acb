/*
 * Maps the chosen sort button to an orderby code in the sort view's shared map and reloads at
 * once. The filter panel, by contrast, waits for a confirm press.
 */
package com.quameren.emaintain.ui.widget2;

import android.widget.RadioGroup;

import com.quameren.emaintain.R;

class GasStationSortCheckListener implements RadioGroup.OnCheckedChangeListener{
	 final GasStationSortView owner;
	 GasStationSortCheckListener(GasStationSortView owenr){
		 this.owner=owenr;
	 }

	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.sort_by_distance: 
			// Distance is code 1 and price is code 2; the retry callback is optional.
			owner.filterParams.put("orderby", "1");
			if (owner.listener != null) {
				owner.listener.onRetry();
			}
			break;
		case R.id.sort_by_price: 
			owner.filterParams.put("orderby", "2");
			if (owner.listener != null) {
				owner.listener.onRetry();
			}
			break;
		}
	}
}
