/*
 * Routes step-1 clicks. The change-main-car button opens brand selection in reset mode, carrying
 * the current main car detail, and the car style row opens the style dialog. Other view ids are
 * ignored.
 */
package com.quameren.emaintain.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.ui.SelectBrandActivity;

class HomeMaitainStep1ClickListener implements View.OnClickListener
{
	final HomeMaitainStep1Fragment step1Fragment;

	HomeMaitainStep1ClickListener(HomeMaitainStep1Fragment fragment)
	{
		step1Fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent;
		switch (v.getId())
		{
		// 切换主车。
			case R.id.homemaitain_change_maincar:
				intent = new Intent(step1Fragment.activity, SelectBrandActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("KEY_FROM_PAGE", "IS_RESET_MAINCAR");
				bundle.putSerializable("carDetail", UserSessionManager.getMainCarDetail());
				intent.putExtras(bundle);
				// Request code 2 is what the fragment's result callback will see when the brand
				// selection returns.
				step1Fragment.startActivityForResult(intent, 2);
				break;
			// 切换车型款式。
			case R.id.homemaitain_select_carstyle_lay:
				step1Fragment.showCarStyleDialog();
				break;
			default:
				break;
		}
	}
}
