/*
 * Handles the service introduction request; both outcomes run the base handling first and then
 * dismiss the progress dialog. On success it parses the JSON body with Gson into the frame's
 * serviceIntroduction and either shows and fills the content and telephone layers or shows the
 * error layer with a no-data message. On failure it hides those layers and shows the error layer
 * with a retry message.
 */
package com.quameren.emaintain.ui.widget2;

import android.view.View;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.ServiceIntroduction;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class ServiceIntroductionResponseHandler extends BaseHttpHandler {

    final ServiceIntroductionFrame frame;

    ServiceIntroductionResponseHandler(ServiceIntroductionFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        dismissProgressDialog();
        Gson gson = new Gson();
        frame.serviceIntroduction = gson.fromJson(response.toString(), ServiceIntroduction.class);
        // A parsed object that is null or reports isNull counts as no data, so a valid but empty
        // response still ends on the error layer.
        if(frame.serviceIntroduction != null && !frame.serviceIntroduction.isNull()){
            frame.contentLayer.setVisibility(View.VISIBLE);
            frame.telLayer.setVisibility(View.VISIBLE);
            frame.wrongLayer.setVisibility(View.GONE);
            frame.fillData();
        }else{
            frame.contentLayer.setVisibility(View.GONE);
            frame.telLayer.setVisibility(View.GONE);
            frame.wrongLayer.setVisibility(View.VISIBLE);
            frame.wrongContentText.setText("对不起，暂时没有数据！");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        dismissProgressDialog();
        frame.contentLayer.setVisibility(View.GONE);
        frame.telLayer.setVisibility(View.GONE);
        frame.wrongLayer.setVisibility(View.VISIBLE);
        frame.wrongContentText.setText("对不起，访问出错了，请重试！");
    }
}
