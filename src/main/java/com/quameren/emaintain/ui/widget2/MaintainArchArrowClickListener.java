/*
 * Moves the owner's ViewPager one page left or right from the two arrow buttons, kept within pages
 * 0 to 2.
 */
package com.quameren.emaintain.ui.widget2;

import android.view.View;

import com.quameren.emaintain.R;

class MaintainArchArrowClickListener implements View.OnClickListener{
	final MaintainArchNoDetectionData owner;
	MaintainArchArrowClickListener(MaintainArchNoDetectionData owner){
		this.owner=owner;
	}
	@Override
	public void onClick(View v) {
		int current = owner.viewPager.getCurrentItem();
		switch (v.getId()) {
		case R.id.maintainarch_nodetection_data_l_arrow:
			if (current > 0) {
				owner.viewPager.setCurrentItem(current - 1);
			}
			break;
		case R.id.maintainarch_nodetection_data_r_arrow:
			// Example: on page 2 the right arrow does nothing, and on page 1 it moves to page 2.
			if (current < 2) {
				owner.viewPager.setCurrentItem(current + 1);
			}
			break;
		default:
			break;
		}
	}
}
