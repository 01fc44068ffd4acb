/*
 * Pays an existing order with a redemption code. The order id comes from the EXTRA_ORDER_ID intent
 * extra, and an ExchangeCodeView collects the code. The submit button or the keyboard action calls
 * submitExchangeCode, which rejects an empty code and otherwise shows a progress dialog and calls
 * ApiClient.payWithExchangeCode with one shared response handler. Success and failure dialogs,
 * sized to 80% of the screen width, report the outcome, and a close icon in the title replaces the
 * back button.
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
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.utils.DeviceUtils;

public class ExchangeCodePayActivity extends BaseBackTitleActivity {

	public static final String EXTRA_ORDER_ID = "EXTR_KEY_ORDERID";
	public static final String PAY_SUCCESS_MESSAGE = "您已成功购买服务，请注意查收服务码短信，您可在个人中心查看订单详情";
	public static final String PAY_FAILURE_MESSAGE = "付款失败，您可以再试一次或者稍后在订单管理中重新付款";

	private String orderId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void setContentView() {
		// Read before the view is built, since payOrder sends this id.
		orderId = getIntent().getStringExtra(
				ExchangeCodePayActivity.EXTRA_ORDER_ID);
		ExchangeCodeView view = new ExchangeCodeView(this);
		setContentView(view);
	}

	@Override
	protected void setTitleViews() {
		title = "兑换码支付";
		setBackBtnVisibale(false);

		titleRightIMG.setVisibility(View.VISIBLE);
		// Converts 10 dp to pixels and uses it as horizontal padding for the close icon.
		int padding = DeviceUtils.dpToPx(getBaseContext(), 10.0f);
		titleRightIMG.setPadding(padding, 0, padding, 0);
		titleRightIMG.setImageResource(R.drawable.selector_comm_close);
		titleRightIMG.setOnClickListener(new ExchangeCodePayCloseListener(this));
	}

	class ExchangeCodeView extends FrameLayout {
		final ExchangeCodePayActivity activity = ExchangeCodePayActivity.this;
		private EditText inputEditText;
		private Button submitButton;
		private String exchangeCode;
		private View.OnClickListener submitListener = new ExchangeCodePaySubmitListener(
				this);
		private BaseHttpHandler payHandler;

		public ExchangeCodeView(Context context) {
			super(context);
			this.initView();
			this.bindListeners();
		}

		private void initView() {
			View.inflate(ExchangeCodePayActivity.this,
					R.layout.activity_exchange_code_pay, this);
			inputEditText = (EditText) findViewById(R.id.exchange_code_et);
			submitButton = (Button) findViewById(R.id.exchange_code_submit);
		}

		private void bindListeners() {
			// The handler must exist before the submit listener is attached, because a click
			// reaches payOrder, which uses payHandler directly.
			ensurePayListener();
			submitButton.setOnClickListener(submitListener);
			inputEditText
					.setOnEditorActionListener(new ExchangeCodePayEditorActionListener(
							this));
		}

		final void submitExchangeCode() {
			// Kept in a field because payOrder reads it. Unlike the voucher screen, this text is
			// not trimmed, so a code of only spaces is sent.
			exchangeCode = inputEditText.getText().toString();
			if(TextUtils.isEmpty(exchangeCode)){
				ToastUtil.showToastDefault("兑换码不能为空");
			}else{
				payOrder();
			}
		}
		
		void payOrder() {
			payHandler.showProgressDialog(ExchangeCodePayActivity.this, "订单处理中...");
			ApiClient.SINGLETON.payWithExchangeCode(orderId, exchangeCode, payHandler);
		}
		
		/**
		 * Creates the handler once; later calls reuse the same instance.
		 */
		private void ensurePayListener() {
			if (payHandler == null) {
				payHandler = new ExchangeCodePayResponse(this);
			}
		}

		final void showSuccessDialog() {
			DialogUtils.showDialog(getContext(), false, false)
					.setMessage(PAY_SUCCESS_MESSAGE)
					.setSize((int) (DeviceUtils.getScreenWidth(getContext()) * 0.8f), 0)
					.setOkButton("确定")
					.setCallback(new ExchangeCodePayDialogResultListener(this));
		}
		
		private void showFailureDialog(){
			DialogUtils.showDialog(getContext(),false,false)
				.setMessage(PAY_FAILURE_MESSAGE)
				.setSize((int) (DeviceUtils.getScreenWidth(getContext()) * 0.8f), 0)
				.setOkButton("重试").setCancelButton("取消")
				.setCallback(new ExchangeCodePayDialogConfirmListener(this));
		}
	}
}
