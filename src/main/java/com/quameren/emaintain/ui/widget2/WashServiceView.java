/*
 * A form for reporting which car-wash services a station offers: a no-service radio, plus
 * checkboxes for free and discount washing, each with a remarks input. One
 * WashServiceCheckListener watches all three buttons to keep them consistent, and setStation
 * pre-fills them from the station. The submit button's WashServiceSubmitListener reports the
 * result to the OnWashServiceSubmitListener.
 */
package com.quameren.emaintain.ui.widget2;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.GasStation;

public class WashServiceView extends FrameLayout {

	OnWashServiceSubmitListener listener;
	private GasStation station;

	RadioButton noServiceRadio;
	CheckBox freeWashCheck;
	CheckBox discountWashCheck;
	EditText freeWashInput;
	EditText discountWashInput;
	private Button submitButton;

	/**
	 * Field initialisers run before the constructor body, so this instance already exists when
	 * bindListeners attaches it.
	 */
	private CompoundButton.OnCheckedChangeListener checkChangeListener = new WashServiceCheckListener(
			this);

	public WashServiceView(Context context) {
		super(context);
		findViews();
		bindListeners();
	}

	private void findViews() {
		inflate(getContext(), R.layout.dialoglay_update_gas_price_ex, this);

		noServiceRadio = (RadioButton) findViewById(R.id.no_service);
		freeWashCheck = (CheckBox) findViewById(R.id.wash_car_freely);
		discountWashCheck = (CheckBox) findViewById(R.id.wash_car_youhui);
		freeWashInput = (EditText) findViewById(R.id.wash_car_freely_info);
		discountWashInput = (EditText) findViewById(R.id.wash_car_youhui_info);
		submitButton = (Button) findViewById(R.id.submit_btn);

	}

	private void bindListeners() {
		noServiceRadio.setOnCheckedChangeListener(checkChangeListener);
		freeWashCheck.setOnCheckedChangeListener(checkChangeListener);
		discountWashCheck.setOnCheckedChangeListener(checkChangeListener);
		submitButton.setOnClickListener(new WashServiceSubmitListener(this));
	}

	public void setListener(OnWashServiceSubmitListener listener) {
		this.listener = listener;
	}

	public void setStation(GasStation station) {
		this.station = station;
		fillViews();
	}

	/**
	 * Checking a box here fires the check listener, which enables its input and clears the
	 * no-service radio. Any non-empty status string other than "0" counts as offered.
	 */
	private void fillViews() {
		if (!TextUtils.isEmpty(station.getFreeWashStatus())
				&& !"0".equals(station.getFreeWashStatus())) {
			freeWashCheck.setChecked(true);
			freeWashInput.setText(station.getFreeWashRemarks());
		}
		if (!TextUtils.isEmpty(station.getPrivWashStatus())
				&& !"0".equals(station.getPrivWashStatus())) {
			discountWashCheck.setChecked(true);
			discountWashInput.setText(station.getPrivWashRemarks());
		}
		// Checking no-service when neither box is set also disables both inputs through the check
		// listener.
		if (!freeWashCheck.isChecked() && !discountWashCheck.isChecked()) {
			noServiceRadio.setChecked(true);
		}
	}

	/**
	 * Receives "1" or "0" for each option with its trimmed remarks, in the order free, free
	 * remarks, discount, discount remarks.
	 */
	public static interface OnWashServiceSubmitListener {
		void onSubmit(String wash_car_freely, String wash_car_freely_info,
				String wash_car_youhui, String wash_car_youhui_info);
	}
}
