/*
 * Shows car service entries in a popup body. The given list feeds a CarServiceAdapter bound to the
 * ListView. The cancel view closes the popup, and so does a service tap that the adapter reports
 * through CarTestAdapterCallback.
 */
package com.quameren.emaintain.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.CarServiceinfo;
import com.quameren.emaintain.ui.adapter.CarServiceAdapter;

import java.util.List;

public class CarTestServiceDialog extends DialogHolderView {

	public CarTestServiceDialog(Context context,List<CarServiceinfo> carServiceinfos) {
		super(context);
		View.inflate(getContext(), R.layout.dialoglay_car_test_service, this);
		
		cancelButton = (ImageView) findViewById(R.id.comm_dialog_btn_cancel);
		cancelButton.setOnClickListener(closeListener);
		
		 serviceList = (ListView) findViewById(R.id.lv_car_test_service);
		 // closeListener and adapterCallback already exist at this point, because field
		 // initializers run after super(context) and before the rest of the constructor.
		 serviceAdapter = new CarServiceAdapter(context, carServiceinfos);
		 serviceList.setOverScrollMode(View.OVER_SCROLL_NEVER);
		 serviceList.setAdapter(serviceAdapter);
		 serviceAdapter.setOnServiceClickListener(adapterCallback);

	}

	private ListView serviceList;
	private CarServiceAdapter serviceAdapter;
	private ImageView cancelButton;
	private OnClickListener closeListener = new CarTestCancelListener(this);
	private CarServiceAdapter.OnServiceClickListener adapterCallback = new CarTestAdapterCallback(this);

}
