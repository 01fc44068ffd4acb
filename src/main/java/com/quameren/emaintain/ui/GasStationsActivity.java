/*
 * Hosts a gas-station list fragment and a map fragment in one container and switches between them
 * with the title's right button, whose text shows which view the next tap opens. Switching to the
 * map copies the list fragment's current stations into the map fragment. Fragments are hidden and
 * shown rather than replaced, so each keeps its state between switches.
 */
package com.quameren.emaintain.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.GasStation;
import com.quameren.emaintain.ui.fragment.GasStationListFragment;
import com.quameren.emaintain.ui.fragment.GasStationMapFragment;
import com.quameren.emaintain.utils.LogUtil;

import java.util.List;

public class GasStationsActivity extends BaseBackTitleActivity {
	private static final String TAG_LIST = "list";
	private static final String TAG_MAP = "map";

	private GasStationMapFragment mapFragment;
	private GasStationListFragment listFragment;

	private List<GasStation> stations;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// After the activity is recreated, the FragmentManager may restore the old map fragment
		// while `mapFragment` is null. `showMapFragment` would then add a second one under the
		// same tag, so any restored map is removed first.
		GasStationMapFragment map = (GasStationMapFragment)getSupportFragmentManager().findFragmentByTag(TAG_MAP);
		if(map != null){
			LogUtil.e("GasStationsActivity", "there is a mapview in this fragment, remove it");
			getSupportFragmentManager().beginTransaction()
				.remove(map)
				.commitAllowingStateLoss();
		}

		titleRightBtn.setText("地图");
		showListFragment();
	}

	@Override
	protected void setContentView() {
		this.setContentView(R.layout.activity_gas_station_list);
	}

	@Override
	protected void setTitleViews() {
		title = "加油";

		titleRightBtn.setVisibility(View.VISIBLE);
		titleRightBtn.setText("地图");
	}

	@Override
	protected void onTitleRightBtnClick() {
		// The button text decides the direction: "列表" means the map is showing, so this switches
		// back to the list.
		if("列表".equals(titleRightBtn.getText().toString())) {
			showListFragment();
			titleRightBtn.setText("地图");
		} else {
			// Snapshot of the list's stations at switch time; null if no list fragment exists.
			stations = listFragment == null ? null : listFragment.getStations();
			showMapFragment();
			titleRightBtn.setText("列表");
		}
	}

	@Override
	public void onBackPressed() {
		// Finishing directly skips the back stack. Otherwise the first back press would pop the
		// list fragment, which was added with `addToBackStack`, and leave an empty container.
		finish();
	}

	private void showListFragment(){
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

		if(mapFragment != null && !mapFragment.isHidden()){
			ft.hide(mapFragment);
		}

		// Looked up by tag so a list fragment restored by the FragmentManager is reused instead of
		// duplicated.
		listFragment = (GasStationListFragment)getSupportFragmentManager().findFragmentByTag(TAG_LIST);
		if(listFragment == null){
			listFragment = new GasStationListFragment();
			ft.add(R.id.gas_stations_container, listFragment, TAG_LIST).addToBackStack(null);
		} else {
			ft.show(listFragment);
		}

		// Commits even after state has been saved instead of throwing, at the cost of possibly
		// losing this change on restore.
		ft.commitAllowingStateLoss();
	}

	private void showMapFragment(){
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

		if(listFragment != null && !listFragment.isHidden()){
			ft.hide(listFragment);
		}

		// Created on the first switch only; later switches reuse it.
		if(mapFragment == null){
			mapFragment = new GasStationMapFragment();
			mapFragment.setGasStations(stations);
			ft.add(R.id.gas_stations_container, mapFragment, TAG_MAP);
		} else {
			// Stations are pushed on every show, so the map reflects the list as it was at this
			// switch.
			mapFragment.setGasStations(stations);
			ft.show(mapFragment);
		}

		ft.commitAllowingStateLoss();
	}
}
