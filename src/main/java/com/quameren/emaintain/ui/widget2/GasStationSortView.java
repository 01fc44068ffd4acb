/*
 * A sort panel with one radio group. Its check listener writes the orderby code into a
 * caller-supplied map and reloads through the retry listener. setFilterParams must come before any
 * user check, since the listener writes into filterParams.
 */
package com.quameren.emaintain.ui.widget2;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.fragment.GasStationListFragment;

import java.util.Map;

public class GasStationSortView extends FrameLayout {
	private RadioGroup sortGroup;
	
	Map<String, String> filterParams;
	
	GasStationListFragment.OnRetryListener listener;

	private RadioGroup.OnCheckedChangeListener checkListener = new GasStationSortCheckListener(this);
	
	public GasStationSortView(Context context) {
		super(context);
		initView();
		bindListeners();
	}
	
	private void initView() {
		View.inflate(getContext(), R.layout.dialoglay_gas_station_sort, GasStationSortView.this);
		sortGroup = (RadioGroup) findViewById(R.id.gas_station_sort);
	}
	
	private void bindListeners() {
		sortGroup.setOnCheckedChangeListener(checkListener);
	}
	
	public void setFilterParams(Map<String, String> params) {
		filterParams = params;
		// Each call resets the sort to distance. When this changes the selection, it writes
		// orderby 1 and, if a listener is already set, triggers a reload.
		sortGroup.check(R.id.sort_by_distance);
	}
	
	public void setListener(GasStationListFragment.OnRetryListener listener) {
		this.listener = listener;
	}
}
