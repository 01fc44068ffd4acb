/*
 * On OK from the date-time picker, copies the picker's selected date-time text into the order time
 * view. The picker is kept from construction so its value can be read inside this callback.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DateTimePickerView;

class HomeMaitainStep2PickCallback extends CommonDialog.ClickCallbackAdapter
{
	final DateTimePickerView dialog;
	final HomeMaitainStep2Fragment step2Fragment;

	HomeMaitainStep2PickCallback(HomeMaitainStep2Fragment fragment, DateTimePickerView dialog)
	{
		step2Fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onResult(int resultCode)
	{
		// 如果选择确定。
		if (resultCode == CommonDialog.RESULT_OK)
		{
			// 显示所选的时间。
			step2Fragment.orderTimeView.setText(dialog.getSelectedDateTime());
		}
	}
}
