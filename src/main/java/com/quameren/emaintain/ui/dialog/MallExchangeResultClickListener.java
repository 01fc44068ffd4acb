/*
 * On the result dialog's OK button, opens the exchange record screen when the result code is 1,
 * then cancels the dialog in either case.
 */
package com.quameren.emaintain.ui.dialog;

import android.content.Intent;
import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.RecordOfConversionActivity;

class MallExchangeResultClickListener implements View.OnClickListener {
	final MallExchangeResultDialog owner;

	MallExchangeResultClickListener(MallExchangeResultDialog resultDialog) {
		this.owner = resultDialog;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mall_exchange_ok_d:
			// Any result other than "1", including null, skips the record screen and only cancels
			// the dialog.
			if("1".equals(owner.exchangeInfo.getResult())){
				//兑换成功时显示兑换记录
				owner.context.startActivity(new Intent(owner.context,RecordOfConversionActivity.class));
			}	
			owner.dialog.cancel();
			break;
		}
	}

}
