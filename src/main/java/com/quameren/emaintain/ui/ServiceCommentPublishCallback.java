/*
 * Handles the reply to publishing a service comment. The returned serviceRemarkId becomes the id
 * that photo uploads attach to. Once an id exists, the screen starts the uploads, reports success,
 * sets RESULT_OK and closes. Both the success path and showToast clear the submitting flag so the
 * user can submit again.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.ui.favorite.UiFlags;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.utils.LogUtil;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ServiceCommentPublishCallback extends BaseHttpHandler {

    final ServiceCommentPublishActivity.PublishView owner;

    ServiceCommentPublishCallback(ServiceCommentPublishActivity.PublishView owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          JSONObject response) {
        owner.submitting = false;
        try {
            // If the key is missing, the exception is logged and uploadOrderId keeps its earlier
            // value.
            owner.uploadOrderId = response.getString("serviceRemarkId");
        } catch (JSONException e) {
            LogUtil.error(ServiceCommentPublishActivity.TAG, e);
        }
        // Without an id no photos can be uploaded, so the screen stays open for another try.
        if(TextUtils.isEmpty(owner.uploadOrderId)) {
            ToastUtil.showToastDefault("点评失败，无法继续上传图片");
        } else {
            owner.outer.titleRightBtn.setVisibility(View.GONE);
            owner.uploadPhotos(owner.uploadOrderId);
            ToastUtil.showToastDefault(owner.photoCount > 0 ? "评论成功，图片后台上传中！" : "评论成功");
            UiFlags.flagOne = true;
            owner.outer.setResult(Activity.RESULT_OK);
            owner.outer.finish();
        }
    }

    @Override
    protected void showToast(String msg, int length) {
        super.showToast(msg, length);
        owner.submitting = false;
    }
}
