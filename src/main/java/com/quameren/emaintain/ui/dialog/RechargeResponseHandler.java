/*
 * Receives the recharge API reply for ECardRechargeDialog and parses the JSON with Gson into
 * ECardRechargeResult. It then moves the dialog into result mode, showing either the card balance
 * or the server's message.
 */
package com.quameren.emaintain.ui.dialog;

import android.app.Activity;

import com.quameren.emaintain.data.model.ECardRechargeResult;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

/**充值回调***/
class RechargeResponseHandler extends BaseHttpHandler{
	
	final ECardRechargeDialog owner;

	public RechargeResponseHandler(ECardRechargeDialog ecardRechargeDialog, Activity activity, String toastMessage){
		super(activity, toastMessage);
		this.owner = ecardRechargeDialog;
	}
	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		// Result mode is entered before parsing, so the tip line replaces the inputs whatever the
		// outcome.
		this.owner.setInputMode(false);
		Gson gson = new Gson();
		this.owner.rechargeResult = gson.fromJson(response.toString(), ECardRechargeResult.class);
		// A flag of 1 means success. Any other value shows the server message and relabels the OK
		// button, so the next press returns to input mode.
		if(this.owner.rechargeResult.getFlag() == 1){
			this.owner.rechargeSucceeded = true;
			this.owner.tipView.setText("卡内金额 ￥"+this.owner.rechargeResult.geteBalance()+"，充值成功");
		}else{
			this.owner.rechargeSucceeded = false;
			this.owner.tipView.setText(this.owner.rechargeResult.getMessage());
			this.owner.hostDialog.setOkButton("重新输入");
		}
	}

	@Override
	protected void showToast(String message, int duration) {
		// Any toast shown through this handler counts as a failure, so a later OK press does not
		// report success.
		super.showToast(message, duration);
		this.owner.rechargeSucceeded = false;
	}
};
