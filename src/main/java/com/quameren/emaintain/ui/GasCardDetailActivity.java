/*
 * Shows one gas card's type, number and owner, taken from the launching Intent. start() packs the
 * card and options into extras, and DetailView reads them back while it inflates the layout. The
 * OK button, the notice dialog and the order request are driven through GasCardDetailClickListener
 * and GasCardOrderHandler, which both get the DetailView.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.GasCardDetail;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.ui.dialog.DialogUtils;

public class GasCardDetailActivity extends BaseBackTitleActivity {

	/**
	 * Extra keys that start() writes and bindViews reads; the two sides must use the same strings.
	 */
	private static final String	EXTRA_TYPE	= "type";
	private static final String	EXTRA_SER_KEY	= "ser_key";
	private static final String	EXTRA_IS_SHOW	= "is_show";
	private static final String	EXTRA_SHOW_MSG	= "show_msg";
	private static final String	EXTRA_DINNER_ID	= "dinner_id";
	private static final String	EXTRA_TAOCAN_OR_JISHI	= "taocanorjishi";

	private DetailView detailView;

	/**
	 * Sends the broadcast under GasCardListsActivity's action and extra key, so the list screen
	 * can tell whether the card's code changed.
	 */
	final void sendRefreshBroadcast(final boolean codeChanged) {
		final Intent intent = new Intent(GasCardListsActivity.ACTION);
		intent.putExtra(GasCardListsActivity.EXTRA_CODE_CHANGE, codeChanged);
		sendBroadcast(intent);
	}

	/**
	 * The card goes into a Bundle as a Serializable and is merged into the Intent with the string
	 * and boolean extras. When the context is not an Activity, Android requires
	 * FLAG_ACTIVITY_NEW_TASK, and this method does not set it.
	 */
	public static void start(final Context context, final String type, final GasCardDetail cardDetail,
			final Boolean isShow, final String showMessage, final String dinnerId, final String taocanOrJishi) {
		final Intent intent = new Intent(context, GasCardDetailActivity.class);
		final Bundle bundle = new Bundle();
		bundle.putSerializable(EXTRA_SER_KEY, cardDetail);
		intent.putExtra(EXTRA_TYPE, type);
		intent.putExtra(EXTRA_IS_SHOW, isShow);
		intent.putExtra(EXTRA_SHOW_MSG, showMessage);
		intent.putExtra(EXTRA_DINNER_ID, dinnerId);
		intent.putExtra(EXTRA_TAOCAN_OR_JISHI, taocanOrJishi);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void setContentView() {
		detailView = new DetailView(this);
		setContentView(detailView);
	}

	@Override
	protected void setTitleViews() {
		title = "加油卡明细";
	}

	class DetailView extends FrameLayout {
		final GasCardDetailActivity activity = GasCardDetailActivity.this;

		private TextView	cardClassText;
		private TextView	cardNumberText;
		private TextView	userNameText;
		private Button		okButton;

		public DetailView(final Context context) {
			super(context);
			bindViews();
		}

		private void bindViews() {
			inflate(GasCardDetailActivity.this, R.layout.activity_gas_card_detail, this);

			// The type string is handed to the OK button's listener unchanged.
			final String type = getIntent().getStringExtra(EXTRA_TYPE);
			okButton = (Button) findViewById(R.id.gas_card_detail_ok);

			final GasCardDetail cardDetail = (GasCardDetail) getIntent().getSerializableExtra(EXTRA_SER_KEY);
			cardClassText = (TextView) findViewById(R.id.gas_card_detail_card_class);
			cardNumberText = (TextView) findViewById(R.id.gas_card_detail_card_number);
			userNameText = (TextView) findViewById(R.id.gas_card_detail_user_name);

			// With no card in the Intent, the texts keep their layout defaults and the OK button
			// gets no listener, so tapping it does nothing.
			if (cardDetail != null) {
				cardClassText.setText(cardDetail.getCardTypeDesc());
				cardNumberText.setText(cardDetail.getCardNo());
				userNameText.setText(cardDetail.getCardOwner());
				okButton.setOnClickListener(new GasCardDetailClickListener(this, cardDetail, type));
			}

		}

		final void showMessage(final String message) {
			DialogUtils.showDialog(GasCardDetailActivity.this).showTitle("提示").setMessage(message).setOkButton("知道了");
		}

		/**
		 * The order is placed for the session user; the handler gets the dinner code and id so it
		 * can act on the result.
		 */
		final void requestCard(final String dinnerId, final String dinnerCode) {
			ApiClient.SINGLETON.submitOrder(UserSessionManager.getUserInfoId(), dinnerId, new GasCardOrderHandler(this,
					dinnerCode, dinnerId));
		}
	}

}
