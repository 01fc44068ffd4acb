/*
 * A LinearLayout that inflates the service standard item layout into itself when constructed, with
 * no behavior beyond that.
 */
package com.quameren.emaintain.ui.widget2;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.quameren.emaintain.R;

public class ServiceStandardItemView extends LinearLayout {

	private Context context;

	public ServiceStandardItemView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	private void initView() {
		View.inflate(context, R.layout.lv_item_service_standar_gv, this);
	}
}
