/*
 * Handles the city-switch dialog. Confirming makes the city given at construction the selected one
 * and reselects the home tab by state. Any other result refreshes the current child page only if
 * location settings were opened and such a page exists.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.ui.dialog.CommonDialog;

class HomeContentDialogCallback extends CommonDialog.ClickCallbackAdapter
{
	final String dialogParam;
	final HomeContentFragment homeFragment;

	HomeContentDialogCallback(HomeContentFragment fragment, String param)
	{
		homeFragment = fragment;
		dialogParam = param;
	}

	@Override
	public void onResult(int resultCode)
	{
		if (resultCode == CommonDialog.RESULT_OK)
		{
			// 选择了确定后，切换城市并刷新。
			LocationManager2.getInstance().setSelectedCity(dialogParam);
			homeFragment.selectTabByState();
		}
		else if (LocationManager2.getInstance().getSettingsOpened())
		{
			if (homeFragment.currentFragment != null)
				homeFragment.currentFragment.refresh();
		}
	}
}
