/*
 * Drives the picture upload of the compensation application one response at a time. Each success
 * records the thumbnail and large URLs in the view's lists, sets the photo's adapter status to 1,
 * moves uploadIndex on and starts the next upload unless stopUpload is set. Each failure, reported
 * through showToast, either retries the same picture or skips it.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.utils.LogUtil;

import java.util.ArrayList;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

class CompensApplyUploadHandler extends BaseHttpHandler {

    final CompensApplyActivity.CompensApplyView parent;

    CompensApplyUploadHandler(CompensApplyActivity.CompensApplyView parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
            JSONObject jsonObject) {
        super.onSuccess(statusCode, headers, jsonObject);
        try {

            if (jsonObject.has("abbrImgUrl")) {

                String abbrImgUrl = jsonObject.getString("abbrImgUrl");
                // The URL lists are created on first use, so each stays null until a response
                // carries its key.
                if (parent.abbrUrls == null) {
                    parent.abbrUrls = new ArrayList<String>();
                }
                parent.abbrUrls.add(abbrImgUrl);
            }

            if (jsonObject.has("large")) {

                String largeUrl = jsonObject.getString("large");
                if (parent.originalUrls == null) {
                    parent.originalUrls = new ArrayList<String>();
                }
                parent.originalUrls.add(largeUrl);

                // The status is set only when the large URL is present; uploadIndex advances
                // either way.
                parent.imageAdapter.setPhotoStatus(parent.uploadIndex,
                        1);
            }
            parent.uploadIndex++;
            parent.uploadAttempts = 0;

            if (!parent.stopUpload) {
                parent.uploadNext();
            }
        } catch (JSONException e) {
            LogUtil.warn(CompensApplyActivity.TAG, e);
        }
    }

    @Override
    protected void showToast(String message, int errorType) {
        // retry the same picture until it has failed too often, then skip it
        if (parent.uploadAttempts > 2) {
            // A picture is skipped on its fourth failure here: the first three raise
            // uploadAttempts from 0 to 3, and the fourth sees 3 > 2. The base showToast is never
            // called, so only this message is shown.
            ToastUtil.showToastDefault("第" + parent.uploadIndex + "张图片上传失败");
            parent.uploadIndex++;
            parent.uploadAttempts = 0;
        } else {
            parent.uploadAttempts++;
        }

        if (!parent.stopUpload) {
            parent.uploadNext();
        }
    }
}
