/*
 * Handles violation-list responses for ViolationOfListActivity's list view. On success it clears
 * the owner's request flag, replaces or appends the page, updates the refresh state and records
 * the queried car through ViolationCarDao. On failure, a 400 body whose first JSON object carries
 * code 1000202 shows a left-aligned notice in the no-result view. Other failures go to the parent
 * handler. The overridden showToast puts messages into the same no-result view instead of a toast.
 */
package com.quameren.emaintain.ui;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.dao.ViolationCarDao;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.VioDetail;
import com.quameren.emaintain.api.handler.VioDetailListHandler;
import com.quameren.emaintain.utils.Analytics;

import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ViolationListCallback extends VioDetailListHandler {

    final ViolationOfListActivity.ViolationListView owner;

    ViolationListCallback(ViolationOfListActivity.ViolationListView owner) {
        this.owner = owner;
    }

    @Override
    public void onVioDetailsLoaded(EntityList<VioDetail> voucherListBean) {
        Analytics.onEvent(owner.getContext(), "PullPageIllegalDisposalSuccess");
        // The flag is cleared before the list is touched, so the next page request is not blocked.
        owner.isRequesting = false;
        // The first page replaces the list contents; every later page is appended.
        if (owner.isFirstPage(voucherListBean)) {
            owner.handleResponse(voucherListBean);
        } else {
            owner.appendItems(voucherListBean);
        }
        owner.onDataLoaded(voucherListBean);
        // The refresh state follows whether more pages remain.
        owner.updateRefreshState(owner.hasMorePages());
        //添加车辆信息
        if (UserSessionManager.isLoggedIn()) {
            // A logged-in user gets the car inserted only when no row with this carInfoId exists.
            // The else branch inserts with no such check, on each successful load.
            if (!ViolationCarDao.existsByCarInfoId(owner.activity.carInfoId)) {
                ViolationCarDao.insertViolationCar(owner.activity.carInfoId, owner.activity.engineNumber,
                        owner.activity.subEngineNumber, owner.activity.frameNumber,
                        owner.activity.subFrameNumber, owner.activity.carNumber, "", owner.activity.cityCode);
            }
        } else {
            ViolationCarDao.insertViolationCar(owner.activity.carInfoId, owner.activity.engineNumber,
                    owner.activity.subEngineNumber, owner.activity.frameNumber,
                    owner.activity.subFrameNumber, owner.activity.carNumber, "", owner.activity.cityCode);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
        // The progress dialog is dismissed first, whichever failure path follows.
        this.dismissProgressDialog();
        // Status 0 or a null body skips the special case and goes straight to the parent handler.
        if (statusCode != 0 && errorResponse != null) {
            String result = new String(errorResponse);
            if (statusCode == 400 && !TextUtils.isEmpty(result)) {
                try {
                    // The body must be a JSON array with an object at index 0. A non-array body or
                    // an empty array throws JSONException, which is caught below.
                    JSONArray jsonArray = new JSONArray(result);
                    JSONObject rootObject = jsonArray.getJSONObject(0);
                    String code = "";
                    String msg = "";
                    if (rootObject.has("code")) {
                        // Trimmed so that a code padded with spaces still matches.
                        code = rootObject.optString("code").trim();
                    }
                    if (rootObject.has("message")) {
                        msg = rootObject.optString("message");
                    }
                    // For code 1000202, loading ends with no data and a left-aligned notice is
                    // set. The screen switches to view 3, the same view showToast uses, and the
                    // return-plate button is hidden. The method returns before the parent handler
                    // runs.
                    if ("1000202".equals(code)) {
                        owner.isRequesting = false;
                        owner.onDataLoaded(null);
                        owner.activity.noResultText.setText("每辆车第1次违章查询查询耗时较长，建议5分钟后登录客户端查看，以后查询就会很快啦！\n第1次查询成功后，本应用将每天为您自动查询违章，并将新增违章发送到您的手机上。");
                        owner.activity.noResultText.setGravity(Gravity.LEFT);
                        owner.showView(3);
                        owner.activity.returnPlateButton.setVisibility(View.GONE);
                        return;
                    }
                } catch (JSONException e1) {
                    // Unparseable JSON shows the status code in the no-result view and returns
                    // before the parent handler runs.
                    this.showToast("返回数据错误, Err code:" + statusCode, -404);
                    e1.printStackTrace();
                    return;
                }
            }
        }
        // Reached for any status other than 400, for a 400 with an empty body, and for a 400 with
        // any other code.
        super.onFailure(statusCode, headers, errorResponse, e);
    }

    @Override
    protected void showToast(String message, int code) {
        // Loading ends with no data, the trimmed message is centered, the return-plate button is
        // made visible and view 3 is shown.
        owner.isRequesting = false;
        owner.onDataLoaded(null);
        owner.activity.noResultText.setText(message.trim());
        owner.activity.noResultText.setGravity(Gravity.CENTER);
        owner.activity.returnPlateButton.setVisibility(View.VISIBLE);
        owner.showView(3);
    }

}
