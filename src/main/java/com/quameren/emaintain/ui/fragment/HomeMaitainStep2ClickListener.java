/*
 * Routes step-2 clicks: the change-time button opens the time picker and the change-address button
 * toggles address editing. Any other view id is ignored.
 */
package com.quameren.emaintain.ui.fragment;

import android.view.View;

import com.quameren.emaintain.R;

class HomeMaitainStep2ClickListener implements View.OnClickListener
{
	final HomeMaitainStep2Fragment step2Fragment;

	HomeMaitainStep2ClickListener(HomeMaitainStep2Fragment fragment)
	{
		step2Fragment = fragment;
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
		// 显示时间选择对话框。
			case R.id.homemaitain_step2_changetime:
				step2Fragment.showTimeDialog();
				break;
			// 显示地址选择。
			case R.id.homemaitain_step2_changeadress:
				step2Fragment.toggleAddressEdit();
				break;
			default:
				break;
		}
	}
}
