/*
 * Redeems a voucher code for the logged-in customer. VouchersView's submit button triggers
 * submitCode, which sends the trimmed code with the session's customer id through
 * ApiClient.exchangeVouchers. showResult then displays the server message in a dialog and sets
 * MyVouchersActivity.needRefresh from the result flag.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.ExchangVochersCodeInfo;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.ToastUtil;

public class ExchangeVochersActivity extends BaseBackTitleActivity {

	private VouchersView contentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void setContentView() {
		contentView = new VouchersView(this);
		this.setContentView(contentView);
	}

	@Override
	protected void setTitleViews() {
		title = "兑换代金劵";
	}

	class VouchersView extends FrameLayout {
		final ExchangeVochersActivity activity = ExchangeVochersActivity.this;

		private EditText inputEditText;
		private Button submitButton;

		private View.OnClickListener clickListener = new ExchangeVouchersClickListener(
				this);

		public VouchersView(Context context) {
			super(context);
			this.initView();
		}

		private void initView() {
			View.inflate(ExchangeVochersActivity.this,
					R.layout.activity_exchange_vochers, this);
			inputEditText = (EditText) findViewById(R.id.exchang_vochers_input);
			submitButton = (Button) findViewById(R.id.exchang_vochers_bt);
			submitButton.setOnClickListener(clickListener);
		}

		final void submitCode() {
			// Because of the trim, input of only spaces counts as empty and gets the toast instead
			// of a request.
			String code = inputEditText.getText().toString().trim();
			if (!TextUtils.isEmpty(code)) {
				ApiClient.SINGLETON.exchangeVouchers(UserSessionManager.getCustomerId(),
						code, new ExchangeVochersHandler(this,
								ExchangeVochersActivity.this));
			} else {
				ToastUtil.showToastDefault("兑换码不能为空！");
			}
		}

		final void showResult(ExchangVochersCodeInfo info) {
			// A null result shows nothing and leaves needRefresh unchanged.
			if (info != null) {
				// Only flag 1 sets the refresh flag; any other value, such as 0, clears a refresh
				// that was set earlier.
				if (info.getFlag() == 1) {
					MyVouchersActivity.needRefresh = true;
				}else{
					MyVouchersActivity.needRefresh = false;
				}
				// The dialog callback is given info along with this view.
				DialogUtils.showDialog(ExchangeVochersActivity.this, false).setOkButton("确定").setMessage(info.getMessage())
						.setCallback(new ExchangeResultDialogListener(this, info));
			}
		}
	}
}
