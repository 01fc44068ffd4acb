/*
 * Result dialog body for a mall exchange. The constructor inflates the layout, wires the OK
 * button, and fills in the message and the optional exchange code from the parsed result.
 * MallExchangeResultClickListener reads the package-visible exchangeInfo and context to decide
 * whether to open the record screen.
 */
package com.quameren.emaintain.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.MallExchangDataInfo;

public class MallExchangeResultDialog extends DialogHolderView {
	MallExchangDataInfo exchangeInfo;
	Context context;
	private TextView codeText;

	private TextView messageText;
	private TextView okButton;
	private View.OnClickListener clickListener = new MallExchangeResultClickListener(
			this);

	public MallExchangeResultDialog(Context context,
			MallExchangDataInfo exchangeInfo) {
		super(context);
		this.context = context;
		this.exchangeInfo = exchangeInfo;
		View.inflate(getContext(), R.layout.dialoglay_mall_exchang, this);
		codeText = (TextView) findViewById(R.id.mall_exchange_code_d);
		messageText = (TextView) findViewById(R.id.mall_exchange_message_d);
		okButton = (TextView) findViewById(R.id.mall_exchange_ok_d);

		okButton.setOnClickListener(clickListener);
		bindInfo(exchangeInfo);
	}

	/**
	 * Returns true for any non-null, non-empty string; both null and "" give false.
	 */
	private Boolean isNotEmpty(String value) {
		return !TextUtils.isEmpty(value);

	}

	// 根据兑换结果绑定信息
	private void bindInfo(MallExchangDataInfo exchangeInfo) {
		// Channels 1 and 2 are handled the same way. The code line is shown with the 兑换码： prefix
		// only when the code is non-empty, and hidden otherwise; the message is set in either
		// case. Any other channel sets nothing, which leaves both texts as inflated.
		if ("1".equals(exchangeInfo.getAwardChannel())) {
			if (isNotEmpty(exchangeInfo.getExchangeCode())) {
				codeText.setVisibility(View.VISIBLE);
				messageText.setText(exchangeInfo.getMessage());
				codeText.setText("兑换码："+exchangeInfo.getExchangeCode() + "");
			} else {
				codeText.setVisibility(View.GONE);
				messageText.setText(exchangeInfo.getMessage());
			}

		} else if ("2".equals(exchangeInfo.getAwardChannel())) {
			if (isNotEmpty(exchangeInfo.getExchangeCode())) {
				codeText.setVisibility(View.VISIBLE);
				messageText.setText(exchangeInfo.getMessage());
				codeText.setText("兑换码："+exchangeInfo.getExchangeCode() + "");
			} else {
				codeText.setVisibility(View.GONE);
				messageText.setText(exchangeInfo.getMessage());
			}

		}
	}

}
