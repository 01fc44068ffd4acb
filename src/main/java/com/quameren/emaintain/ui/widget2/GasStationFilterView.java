/*
 * A filter panel for the gas station list, inflated from a layout. Its three radio groups write
 * into a parameter map supplied by the caller, and its confirm button triggers a reload. The
 * constructor inflates and then binds listeners. setFilter must be called before the user touches
 * any group, because the listeners write into filterParams. The map is held by reference, so the
 * caller's map receives each change as it happens.
 */
package com.quameren.emaintain.ui.widget2;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.fragment.GasStationListFragment;

import java.util.Map;

public class GasStationFilterView extends FrameLayout {
	private RadioGroup companyGroup;
	private RadioGroup gasTypeGroup;
	private RadioGroup serviceGroup;
	private Button confirmButton;
	
	/**
	 * Optional reload callback, read by the click listener; it may stay null.
	 */
	GasStationListFragment.OnRetryListener listener;
	
	/**
	 * Shared with the caller and both listeners; it is null until setFilter runs.
	 */
	Map<String, String> filterParams;
	
	/**
	 * Field initializers run before the constructor body, so both listeners already exist when
	 * bindListeners attaches them.
	 */
	private OnClickListener confirmClickListener = new GasStationFilterClickListener(this);
	private RadioGroup.OnCheckedChangeListener checkListener = new GasStationFilterCheckListener(this);
	
	public GasStationFilterView(Context context) {
		super(context);
		initViews();
		bindListeners();
	}
	
	private void initViews() {
		View.inflate(getContext(), R.layout.dialoglay_gas_station_filter, GasStationFilterView.this);
		companyGroup = (RadioGroup) findViewById(R.id.gas_station_company);
		gasTypeGroup = (RadioGroup) findViewById(R.id.gas_type);
		serviceGroup = (RadioGroup) findViewById(R.id.gas_station_service);
		confirmButton = (Button) findViewById(R.id.confirm_btn);
	}
	
	private void bindListeners() {
		companyGroup.setOnCheckedChangeListener(checkListener);
		gasTypeGroup.setOnCheckedChangeListener(checkListener);
		serviceGroup.setOnCheckedChangeListener(checkListener);
		confirmButton.setOnClickListener(confirmClickListener);
	}
	
	public void setFilter(Map<String, String> params) {
		this.filterParams = params;
		// Company and service are reset to all, while the fuel grade is restored from the map.
		// Each check that changes a selection fires the check listener, which writes the matching
		// value back into params.
		companyGroup.check(R.id.gas_station_filter_all);
		serviceGroup.check(R.id.gas_station_filter_other_service_all);
		String val = params.get("oilstyle");
		// Example: oilstyle "0" or "97" selects its own button, while "93", a missing key or any
		// other value falls back to the 92/93 button. If that check changes the selection, the
		// listener then records "93".
		if ("0".equals(val)) {
			gasTypeGroup.check(R.id.gas_station_filter_0);
		} else if ("97".equals(val)) {
			gasTypeGroup.check(R.id.gas_station_filter_9597);
		} else {
			gasTypeGroup.check(R.id.gas_station_filter_9293);
		}
	}
	
	public void setListener(GasStationListFragment.OnRetryListener listener) {
		this.listener = listener;
	}
}
