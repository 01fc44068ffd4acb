/*
 * Shows an account's balance breakdown in a dialog body. The constructor inflates the layout,
 * looks up its views, and then fills in the tip and the cash and non-cash balances from the
 * account info. The two usable-amount texts stay unset until a caller passes them to
 * setCanUseBalances. That call has to come after construction, because it writes to views that
 * bindViews looks up.
 */
package com.quameren.emaintain.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.OrderAffirmInfos;

public class BalanceDetailDialog extends DialogHolderView {
	
	private OrderAffirmInfos.AccountInfo accountInfo;
	
	private ImageView closeButton;
	private TextView balanceTipText;
	private TextView cashBalanceText;
	private TextView cashCanUseText;
	private TextView noncashBalanceText;
	private TextView noncashCanUseText;
	
	/**
	 * Built with this view as its argument as a field initializer, so it already exists when
	 * bindData attaches it to the close icon.
	 */
	private View.OnClickListener closeClickListener = new CloseButtonListener(this);
	
	public BalanceDetailDialog(Context context, OrderAffirmInfos.AccountInfo accountInfo) {
		super(context);
		this.accountInfo = accountInfo;
		// bindViews must run before bindData, because bindData writes to the views that bindViews
		// finds.
		bindViews();
		bindData();
	}
	
	private void bindViews() {
		View.inflate(getContext(), R.layout.dialoglay_balance_detail, this);
		closeButton = (ImageView) findViewById(R.id.dialog_close);
		balanceTipText = (TextView) findViewById(R.id.balance_detail_tip);
		cashBalanceText = (TextView) findViewById(R.id.balance_detail_cancash_money);
		cashCanUseText = (TextView) findViewById(R.id.balance_detail_cancash_canuse_money);
		noncashBalanceText = (TextView) findViewById(R.id.balance_detail_cantcash_money);
		noncashCanUseText = (TextView) findViewById(R.id.balance_detail_cantcash_canuse_money);
	}
	
	private void bindData() {
		closeButton.setOnClickListener(closeClickListener);
		balanceTipText.setText(accountInfo.getBalanceTips());
		cashBalanceText.setText(accountInfo.getCashBalance());
		noncashBalanceText.setText(accountInfo.getNoncashBalance());
	}
	
	/**
	 * Fills only the two usable-amount texts, which bindData leaves empty; the balances themselves
	 * come from the account info at construction.
	 */
	public void setCanUseBalances(String cashAmount, String nonCashAmount) {
		cashCanUseText.setText(cashAmount);
		noncashCanUseText.setText(nonCashAmount);
	}

}
