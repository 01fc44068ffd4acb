/*
 * Handles the code-check reply for VerifyCodeDialog: it clears the submitting flag and parses the
 * JSON with Gson into ECardRechargeResult. A flag of 1 reports success and closes the dialog; any
 * other value shows the server's message in result mode.
 */
package com.quameren.emaintain.ui.dialog;

import android.app.Activity;

import com.quameren.emaintain.data.model.ECardRechargeResult;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

/**验证码的网络回调**/
class VerifyCodeResponseHandler extends BaseHttpHandler{

	final VerifyCodeDialog owner;
	
	public VerifyCodeResponseHandler(VerifyCodeDialog verifyCodeDialog, Activity activity, String toastMessage) {
		super(activity, toastMessage);
		this.owner = verifyCodeDialog;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		// Cleared before parsing, so the user can submit again whatever the outcome.
		this.owner.submitting = false;
		Gson gson = new Gson();
		this.owner.result = gson.fromJson(response.toString(), ECardRechargeResult.class);
		if(this.owner.result.getFlag() == 1){
			this.owner.resultListener.onUse(null,"200");//成功无数据
			// Cancelling fires VerifyCodeCancelListener, which stops any countdown still running.
			this.owner.dialog.cancel();
		}else{
			// Together with the new OK label, this makes the next press bring the input back
			// instead of submitting.
			this.owner.setInputVisible(false);
	        this.owner.verifyFailTip.setText(this.owner.result.getMessage());
	        this.owner.hostDialog.setOkButton("我知道了");
		}
	}

	@Override
	protected void showToast(String message, int duration) {
		super.showToast(message, duration);
		// A toast from this handler also releases the submitting flag, so a failed request does
		// not block another submit.
		this.owner.submitting = false;
	}
	
}
