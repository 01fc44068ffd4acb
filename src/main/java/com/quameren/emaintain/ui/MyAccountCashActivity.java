/*
 * A withdrawal form that reads the cashable amount, account, holder name and an optional balance
 * summary from the Intent extras supplied by MyAccountActivity.openCash. CashView fills the inputs
 * with the passed account and name and, when the summary exists, shows the balances and the
 * exchange offer. Clicks on the submit view, the exchange tip and the exchange button all go to
 * one shared listener. checkInput validates against the summary's cash balance, submit sends the
 * edited account and name through ApiClient.withdrawCash, and showDialog presents the outcome.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.AccountgeneralInfo;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.ToastUtil;

public class MyAccountCashActivity extends BaseBackTitleActivity {
	public static final String TAG = MyAccountCashActivity.class.getSimpleName();
	public static final String BALANCE_KEY = "balance";
	public static final String ACCOUNT_KEY = "account";
	public static final String USERNAME_KEY = "username";
	public static final String GENERAL_INFO_KEY = "accuntgeneral";

	protected CashView contentView;
	private String balance;
	private String account;

	private String username;
	private TextView exchangeTip1;
	TextView exchangeTip2;
	private TextView balanceTip;
	private TextView noticeTip;

	AccountgeneralInfo generalInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The extras are read before super.onCreate because the base class creates CashView during
		// that call. CashView's constructor already reads account, username and generalInfo.
		Intent intent = getIntent();
		balance = intent.getStringExtra(BALANCE_KEY);
		account = intent.getStringExtra(ACCOUNT_KEY);
		username = intent.getStringExtra(USERNAME_KEY);
		generalInfo = (AccountgeneralInfo) intent.getSerializableExtra(GENERAL_INFO_KEY);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void setContentView() {
		contentView = new CashView(this);
		setContentView(contentView);
	}

	@Override
	protected void setTitleViews() {
		title = "帐户提现";
	}

	/**
	 * 页面View
	 */
	class CashView extends FrameLayout {
		final MyAccountCashActivity activity = MyAccountCashActivity.this;

		/**
		 * Field initializers run before the constructor body, so the listener already exists when
		 * initListeners attaches it.
		 */
		private OnClickListener clickListener = new MyAccountCashClickListener(this);
		TextView submitView;
		private TextView balanceView;
		private EditText accountInput;
		private EditText usernameInput;
		Button exchangeButton;

		String url = "http://app.example/app-ws/ws/0.1/urlMapper/rot/08829352";

		public CashView(Context context) {
			super(context);
			initViews();
			initListeners();
		}

		private void initViews() {
			View.inflate(MyAccountCashActivity.this, R.layout.activity_myaccountcash, this);
			submitView = (TextView) findViewById(R.id.myaccountcash_submit);
			balanceView = (TextView) findViewById(R.id.myaccountcash_balance);
			exchangeTip1 = (TextView) findViewById(R.id.account_exchange_tv1);
			exchangeTip2 = (TextView) findViewById(R.id.account_exchange_tv2);
			exchangeButton = (Button) findViewById(R.id.account_chang_bt);
			accountInput = (EditText) findViewById(R.id.myaccountcash_account);
			usernameInput = (EditText) findViewById(R.id.myaccountcash_username);
		}

		private void initListeners() {
			submitView.setOnClickListener(clickListener);
			exchangeTip2.setOnClickListener(clickListener);
			exchangeButton.setOnClickListener(clickListener);

			// The inputs start with the values passed in, and the user can edit them before
			// submitting.
			accountInput.setText(account);
			usernameInput.setText(username);
			showBalance();
		}

		private void showBalance() {
			// Without the summary, the balance text, the tips and the exchange icon keep their
			// layout defaults. A non-cash balance at or below zero disables the exchange button,
			// so "0.00" parses to 0 and disables it.
			if (MyAccountCashActivity.this.generalInfo != null) {

				balanceView.setText(MyAccountCashActivity.this.generalInfo.getCashBalance());
				exchangeTip1.setText("可提现余额总额: ¥" + MyAccountCashActivity.this.generalInfo.getCashBalance());
				Float noncashBalance = Float.valueOf(MyAccountCashActivity.this.generalInfo.getNoncashBalance());
				if (noncashBalance <= 0f) {
					exchangeButton.setEnabled(false);
				}
				showExchangeIcon(R.drawable.icon_account_exchage);
			}
		}

		private void showExchangeIcon(int imgResId) {
			Drawable drawable = getResources().getDrawable(
					imgResId);
			drawable.setBounds(0, 0,
					drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			// A single ImageSpan covers all of the placeholder text. The icon is drawn in its
			// place at the intrinsic size set above, between the cash text and the boost text.
			SpannableString spannable = new SpannableString("pics");
			ImageSpan span = new ImageSpan(drawable,
					DynamicDrawableSpan.ALIGN_BASELINE);
			spannable.setSpan(span, 0, spannable.length(),
					Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			
			exchangeTip2.append(buildCashText(MyAccountCashActivity.this.generalInfo.getCanExchangeCashBalance()));

			exchangeTip2.append(spannable);
			
			exchangeTip2.append(buildBoostText(MyAccountCashActivity.this.generalInfo.getIncreaseNoncashBalance()));

		}

		/**
		 * Html.fromHtml turns the font tags into colored spans. The amount is inserted into the
		 * markup as it is.
		 */
		private Spanned buildCashText(String canExchangeCashBalance) {
			
			String span1 = "<font color=\'#1E1E1E\'>您的可提现余额中有</font><font color=\'#FF6138\'>￥" + canExchangeCashBalance + "</font><font color=\'#1E1E1E\'>元</font>";
			return Html.fromHtml(span1);
		}
		
		private Spanned buildBoostText(String increaseNoncashBalance) {
			String span1 = "<font color=\'#1E1E1E\'>可限时升值为</font><font color=\'#FF6138\'>￥" + increaseNoncashBalance + "</font><font color=\'#1E1E1E\'>元，瞬间升值10%！"+"升值后可购买更多悦行服务。</font>";
			return Html.fromHtml(span1);
		}

		/**
		 * The checks run in order and stop at the first failure, so only one toast appears: a
		 * non-positive cash balance first, then an empty account, then an empty name. generalInfo
		 * is read unconditionally, so this requires the summary extra.
		 */
		final boolean checkInput() {
			boolean valid = true;
			float balance = Float.valueOf(MyAccountCashActivity.this.generalInfo
					.getCashBalance());

			if (balance <= 0f) {
				ToastUtil.showToastDefault( "可提现余额不足");
				valid = false;
			} else if (TextUtils.isEmpty(accountInput.getText())) {
				ToastUtil.showToastDefault( "账号不能为空");
				valid = false;
			} else if (TextUtils.isEmpty(usernameInput.getText())) {
				ToastUtil.showToastDefault( "姓名不能空");
				valid = false;
			}
			return valid;
		}

		final void submit() {
			// This overwrites the activity's account and username fields with the edited input
			// before sending. The handler receives this view, the activity and a progress message.
			account = accountInput.getText().toString();
			username = usernameInput.getText().toString();

			ApiClient.SINGLETON.withdrawCash(UserSessionManager.getCustomerId(),
					account, username, null,
					new CashWithdrawHandler(this, MyAccountCashActivity.this, "正在处理..."));
		}

		final void showDialog(String title, boolean success, String content) {
			// DialogUtils.showDialog receives !success for both of its boolean arguments. Success
			// and failure dialogs differ only in those flags and in the success value passed to
			// the dialog listener.
			boolean finish = !success;

			DialogUtils.showDialog(getContext(), finish, finish)
					.setMessage(content).showTitle(title)
					.setOkButton("确定")
					.setCallback(new CashWithdrawDialogListener(this, success));

		}
	}
}
