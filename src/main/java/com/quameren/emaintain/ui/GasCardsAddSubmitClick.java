/*
 * Reads the code typed into the host's codeEdit and passes it to submitCard. An empty field
 * submits nothing.
 */
package com.quameren.emaintain.ui;

import android.text.TextUtils;
import android.view.View;

class GasCardsAddSubmitClick implements View.OnClickListener {

	final GasCardsAddActivity.AddView host;

	GasCardsAddSubmitClick(GasCardsAddActivity.AddView host) {
		this.host = host;
	}

	@Override
	public void onClick(View view) {
		String code = host.codeEdit.getText().toString();
		if (!TextUtils.isEmpty(code)) {
			host.submitCard(code);
		}
	}

}
