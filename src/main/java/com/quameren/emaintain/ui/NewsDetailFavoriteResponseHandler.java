/*
 * After a successful add or cancel favorite request, updates the collect state and icon, shows a
 * toast for the new state, publishes it to DiscoveryFragment and UiFlags, and sets RESULT_OK for
 * the caller.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.ui.favorite.UiFlags;
import com.quameren.emaintain.ui.fragment.DiscoveryFragment;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class NewsDetailFavoriteResponseHandler extends BaseHttpHandler {

    final NewsDetailActivity activity;

    NewsDetailFavoriteResponseHandler(NewsDetailActivity newsDetailActivity) {
        activity = newsDetailActivity;
    }

    @Override
    public void onSuccess(
            int statusCode, Header[] headers, JSONObject response
    ) {
        activity.updateCollectState();
        activity.refreshCollectIcon();
        // isCollected is read after updateCollectState, so the toast reflects the new state.
        ToastUtil.showToastDefault(activity.isCollected() ? "收藏成功" : "已取消收藏");

        DiscoveryFragment.collectedState = activity.collectState;

        UiFlags.flagThree = true;
        activity.setResult(Activity.RESULT_OK);
    }
}
