/*
 * Shows designated drivers in two tabs, a list and a map, each held in its own fragment inside one
 * container. On creation it clears any leftover fragment back stack, binds the title views and
 * checks the list tab. Tab changes go to ListMapCheckedChangeListener. switchFragment hides the
 * current fragment and shows the one stored under the requested tag, creating it on first use. A
 * new list fragment triggers a driver request through DriverListHandler, while a new map fragment
 * receives whatever is in drivers at that moment.
 */
package com.quameren.emaintain.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.Driver;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.fragment.DriverListFragment;
import com.quameren.emaintain.ui.fragment.DriverListMapFragment;
import com.quameren.emaintain.utils.DeviceUtils;

import java.util.List;

public class InsteadofdrivingActivity extends BaseActivityManager {
	private static final String TAG_LIST = "list";
	private static final String TAG_MAP = "map";
	private ImageView backButton;// 返回
	private RadioButton listTab;// 列表
	RadioButton mapTab;// 地图
	private Button titleButton;

	private FrameLayout resultContainer; // 查询结果容器
	private DriverListMapFragment mapFragment; // 代驾地图列表
	DriverListFragment listFragment; // 代驾列表

	private View.OnClickListener clickListener = new InsteadOfDrivingClickListener(this);

	private Fragment currentFragment;

	private CompoundButton.OnCheckedChangeListener checkedListener = new ListMapCheckedChangeListener(this);

	/**
	 * Read only when the map fragment is first created, so the map gets null if no driver list has
	 * arrived yet.
	 */
	List<Driver> drivers;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		DeviceUtils.enableHardwareAcceleration(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_insteadofdriving);
		// Pops every entry back to and including the first, so fragments from an earlier back
		// stack are removed before the tabs are set up.
		clearBackStack();

		bindViews();
		bindListeners();
	}

	private void bindViews() {
		backButton = (ImageView) this.findViewById(R.id.titlebar_back);
		listTab = (RadioButton) this.findViewById(R.id.titlebar_list_btn);
		mapTab = (RadioButton) this.findViewById(R.id.titlebar_map_btn);

		titleButton = (Button) this.findViewById(R.id.titlebar_btn);

		resultContainer = (FrameLayout) this.findViewById(R.id.result_container);
	}

	private void bindListeners() {
		backButton.setOnClickListener(clickListener);
		titleButton.setOnClickListener(clickListener);
		listTab.setOnCheckedChangeListener(checkedListener);
		mapTab.setOnCheckedChangeListener(checkedListener);
		// Checked after the listener is attached, so the listener receives this initial selection.
		listTab.setChecked(true);
	}

	@Override
	public void onBackPressed() {
		// Finishes directly; each created fragment is added to the back stack, so default back
		// handling would pop those first.
		finish();
	}

	final void switchFragment(String tag) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		if (currentFragment != null) {
			ft.hide(currentFragment);
		}
		// Tags let a later switch reuse the same fragment: list, then map, then list again hides
		// the map and shows the existing list without reloading drivers.
		currentFragment = getSupportFragmentManager().findFragmentByTag(tag);
		if (currentFragment == null) {
			if (TAG_LIST.equals(tag)) {
				listFragment = new DriverListFragment();
				currentFragment = listFragment;
				loadDrivers();
			} else if (TAG_MAP.equals(tag)) {
				mapFragment = new DriverListMapFragment();
				currentFragment = mapFragment;
				mapFragment.setDrivers(drivers);
			}
			ft.add(R.id.result_container, currentFragment, tag).addToBackStack(null);
		} else {
			ft.show(currentFragment);
		}
		// Allowing state loss avoids the exception a plain commit throws after the activity state
		// has been saved.
		ft.commitAllowingStateLoss();
	}

	private void clearBackStack() {
		if (!this.isFinishing()) {
			if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
				getSupportFragmentManager().popBackStackImmediate(
						getSupportFragmentManager().getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
			}
		}
	}

	private void loadDrivers() {
		ApiClient.SINGLETON.getDriverList(new DriverListHandler(this, this));
	}
}
