/*
 * Opens PointDetailActivity from the points screen when the point detail button is tapped; clicks
 * on any other view are ignored.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.PointActivity.PointView;

class PointClickListener implements OnClickListener {
	
	final PointView holder;

	PointClickListener(PointView holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.point_detail_btn:
			Intent intent = new Intent();
			intent.setClass(holder.owner, PointDetailActivity.class);
			holder.owner.startActivity(intent);
			break;
		default:
			break;
		}
	}

}
