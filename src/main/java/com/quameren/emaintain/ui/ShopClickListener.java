/*
 * Opens the business detail screen when the shop view in the feedback view is clicked. The
 * Bussiness object comes from the view's tag and is passed as the DETAIL_BUSSINES extra.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.Bussiness;
import com.quameren.emaintain.ui.IWantFeedbackActivity.FeedbackView;

class ShopClickListener implements View.OnClickListener {
	final FeedbackView owner;

	ShopClickListener(FeedbackView feedbackView) {
		this.owner=feedbackView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.shop:
				Bussiness shop = (Bussiness) v.getTag();
				// A view with no tag does nothing, so no detail screen opens without a shop.
				if (null == shop) {
					break;
				}
				Intent intent = new Intent(owner.getContext(), BussinessDetailActivity.class);
				intent.putExtra("DETAIL_BUSSINES", shop);
				owner.activity.startActivity(intent);
				break;
		}
	}
}
