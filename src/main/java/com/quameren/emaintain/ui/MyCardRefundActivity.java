/*
 * Displays the refund figures of a card passed in the launching intent under the key "car_card"
 * and hands the refund button a click listener that holds this activity. The card is read before
 * the views are looked up and filled. If the extra is missing, the three text views keep whatever
 * the layout gives them.
 */
package com.quameren.emaintain.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.CarCard;

public class MyCardRefundActivity extends BaseBackTitleActivity {

	private TextView priceView;
	private TextView usedView;
	private TextView remainderView;

	private Button refundButton;
	
	CarCard card;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before showCardInfo, which reads this field; a missing or differently keyed
		// extra leaves it null.
		card = (CarCard) getIntent().getSerializableExtra("car_card");
		initViews();
		bindListeners();
		showCardInfo();
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_car_card_refund);
	}

	@Override
	protected void setTitleViews() {
		title = "车主卡退款";
	}

	private void initViews() {
		priceView = (TextView) findViewById(R.id.card_price);
		usedView = (TextView) findViewById(R.id.card_used);
		remainderView = (TextView) findViewById(R.id.card_remainder);
		refundButton = (Button) findViewById(R.id.card_refund_btn);
	}

	private void bindListeners() {
		refundButton.setOnClickListener(new CardRefundClickListener(this));
	}

	private void showCardInfo() {
		// Guards against a launch without the card extra, so the price, used and refundable rows
		// are simply left unset instead of throwing.
		if (null != card) {
			priceView.setText("车主卡价格：¥" + card.getBuyPrice());
			usedView.setText("已消费服务价值：¥" + card.getConsumedAmount());
			remainderView.setText("可退余额：¥" + card.getRefundableAmount());
		}
	}
}
