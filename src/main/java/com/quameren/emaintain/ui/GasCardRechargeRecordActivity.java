/*
 * Shows the gas card order list by putting a GasCardOrderListFragment into a container built in
 * code. The list is refreshed each time the activity restarts, and on finish the app is restarted
 * when the task holds fewer than two of this package's activities.
 */
package com.quameren.emaintain.ui;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.fragment.GasCardOrderListFragment;
import com.quameren.emaintain.utils.PackageUtil;

public class GasCardRechargeRecordActivity extends BaseBackTitleActivity {
    
	protected GasCardOrderListFragment orderListFragment;

	@Override
	protected void setContentView() {
		FrameLayout layout = new FrameLayout(this);
		layout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// The container needs an id so the fragment transaction below can target it.
		layout.setId(R.id.gascard_recharge_record_container);
		setContentView(layout);
		FragmentManager fManager = getSupportFragmentManager();
		FragmentTransaction fTransaction = fManager.beginTransaction();

		orderListFragment = new GasCardOrderListFragment();
		fTransaction.add(R.id.gascard_recharge_record_container, orderListFragment);
		fTransaction.commit();

	}

	@Override
	protected void setTitleViews() {
		title = "加油卡订单";
	}
	
	@Override
	protected void onRestart() {
		
		super.onRestart();
		// 列表刷新
		orderListFragment.refreshData();
	}
	
	@Override
	public void finish() {
		// Same task-count check as the other gas card screens.
		if (PackageUtil.getTaskActivityCount(getApplication(), "com.quameren.emaintain") < 2) {
			EmaintainApp.restartApp();
		}

		super.finish();
	}
	
}
