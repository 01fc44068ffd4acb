/*
 * Routes taps on the two top entries of the mall header. The first opens the integral view through
 * openMyIntegral; the second starts RecordOfConversionActivity from the owning activity. Any other
 * view id is ignored.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.PointsMallActivity.MallHeaderView;

class MallTopClickListener2 implements OnClickListener {
	final MallHeaderView holder;

	MallTopClickListener2(MallHeaderView holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mall_top_layout1:
			holder.openMyIntegral();
			break;
		case R.id.mall_top_layout2:
			holder.owner.startActivity(new Intent(holder.owner,
					RecordOfConversionActivity.class));
			break;
		default:
			break;
		}
	}
}
