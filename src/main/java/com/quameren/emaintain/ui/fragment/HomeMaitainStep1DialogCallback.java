/*
 * Reacts to the step-1 confirm dialog by reopening the car style dialog on OK; other results do
 * nothing.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.ui.dialog.CommonDialog;

class HomeMaitainStep1DialogCallback extends CommonDialog.ClickCallbackAdapter
{
	final HomeMaitainStep1Fragment step1Fragment;

	HomeMaitainStep1DialogCallback(HomeMaitainStep1Fragment fragment)
	{
		step1Fragment = fragment;
	}

	@Override
	public void onResult(int resultCode)
	{
		// 选择了确定后，显示选择列表。
		if (resultCode == CommonDialog.RESULT_OK)
		{
			step1Fragment.showCarStyleDialog();
		}
	}
}
