/*
 * Response handler for the work-order payment request of WorkOrderPayActivity. A JSON success is
 * parsed with Gson into WorkOrderPayInfo, stored on the view and then bound to it; error toasts go
 * to the base handler unchanged.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.WorkOrderPayInfo;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class WorkOrderPayHandler extends BaseHttpHandler {
      final WorkOrderPayActivity.WorkOrderPayView payView;
      
      WorkOrderPayHandler(final WorkOrderPayActivity.WorkOrderPayView payView, Activity activity) {
            super(activity);
            this.payView = payView;
        }
        
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            Gson gson = new Gson();
            // The parsed info is kept on payView before bindInfo is called with that same object.
            payView.payInfo = gson.fromJson(response.toString(), WorkOrderPayInfo.class);
            payView.bindInfo(payView.payInfo);
        }
        
      	@Override
        protected void showToast(String error, int code) {
            super.showToast(error, code);
        }
    }
