/*
 * Handles taps inside CarCardMineAdapter rows, choosing the action by the tapped view's id and
 * reading the row's data from the view's tag. A rebate tap opens LechengRebateDetailActivity with
 * the serialized rebate. A use-record tap needs a logged-in session and opens
 * CardUseHistoryActivity for the card id. A refund tap either opens MyCardRefundActivity for a
 * result or shows a refusal dialog.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CarCard;
import com.quameren.emaintain.data.model.LeChengRebate;
import com.quameren.emaintain.ui.CardUseHistoryActivity;
import com.quameren.emaintain.ui.LechengRebateDetailActivity;
import com.quameren.emaintain.ui.MyCardListActivity;
import com.quameren.emaintain.ui.MyCardRefundActivity;
import com.quameren.emaintain.ui.dialog.DialogUtils;

class CardActionListener implements View.OnClickListener {
	final CarCardMineAdapter adapter;

	CardActionListener(CarCardMineAdapter outerInstance) {
		adapter = outerInstance;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lecheng_rebate_lay:
			Intent intent = new Intent(adapter.activity,
					LechengRebateDetailActivity.class);
			// The tag must hold a LeChengRebate; any other object throws ClassCastException.
			LeChengRebate rebate = (LeChengRebate) v.getTag();
			Bundle bundle = new Bundle();
			bundle.putSerializable("rebate", rebate);
			intent.putExtras(bundle);
			adapter.activity.startActivity(intent);
			break;
		case R.id.card_use_record_btn:
			if (!UserSessionManager.isLoggedIn()) {
				UserSessionManager.showLoginDialog(adapter.activity);
				break;
			}
			// Here the tag must be an Integer row position; a null tag fails on unboxing.
			int index = (Integer) v.getTag();
			CarCard card = adapter.getCard(index);
			// getCard may return null, in which case the tap does nothing.
			if (card != null) {
				intent = new Intent(adapter.activity, CardUseHistoryActivity.class);
				intent.putExtra("card_id", card.getCardId());
				adapter.activity.startActivity(intent);
			}
			break;
		case R.id.card_refund_btn:
			final int cardPos = (Integer) v.getTag();
			final CarCard mCard = adapter.getCard(cardPos);
			// 退款
			if (!"0".equals(mCard.getRefund())) {
				intent = new Intent(adapter.activity, MyCardRefundActivity.class);
				Bundle bd = new Bundle();
				bd.putSerializable("car_card", mCard);
				intent.putExtras(bd);
				// The result comes back to the hosting activity under request code
				// REQUEST_CODE_SECOND.
				adapter.activity.startActivityForResult(intent, MyCardListActivity.REQUEST_CODE_SECOND);
			} else { // 不可退款
				DialogUtils.showDialog(adapter.activity)
						.showTitle("抱歉")
						.setMessage("活动赠卡、集团采购等类型的车主卡不允许退款!")
						.setOkButton("确定")
						.setCancelButton("取消")
						.setCallback(new RefundDeniedDialogListener(this));
			}
			break;
		}
	}
}
