package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.WorkOrderPayInfo;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class WorkOrderPayHandler extends BaseHttpHandler {
      final WorkOrderPayActivity.WorkOrderPayView this$0;
      
      WorkOrderPayHandler(final WorkOrderPayActivity.WorkOrderPayView workorderpayview, Activity activity) {
            super(activity);
            this$0 = workorderpayview;
        }
        
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            Gson gson = new Gson();
            this$0.payInfo = gson.fromJson(response.toString(), WorkOrderPayInfo.class);
            this$0.bindInfo(this$0.payInfo);
        }
        
      	@Override
        protected void showToast(String error, int code) {
            super.showToast(error, code);
        }
    }
