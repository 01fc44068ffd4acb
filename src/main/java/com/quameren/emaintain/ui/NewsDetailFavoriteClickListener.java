/*
 * Toggles the favorite state of the current news item when the title-bar icon is clicked: it shows
 * a progress dialog, then asks ApiClient to add or cancel the favorite for the logged-in user,
 * with the activity's collectListener handling the response.
 */
package com.quameren.emaintain.ui;

import android.text.TextUtils;
import android.view.View;

import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.fragment.DiscoveryFragment;

class NewsDetailFavoriteClickListener implements View.OnClickListener {

    final NewsDetailTitleRunnable titleRunnable;

    NewsDetailFavoriteClickListener(NewsDetailTitleRunnable runnable) {
        titleRunnable = runnable;
    }

    @Override
    public void onClick(View v) {
        // defaultTitle serves as the id for the favorite calls and is copied to
        // DiscoveryFragment.collectedNewsId even when empty.
        DiscoveryFragment.collectedNewsId = titleRunnable.webAppInterface.activity.defaultTitle;
        if (!TextUtils.isEmpty(titleRunnable.webAppInterface.activity.defaultTitle)) {
            // Activity context, String message
            titleRunnable.webAppInterface.activity.collectListener.showProgressDialog(titleRunnable.webAppInterface.activity, "正在处理...");

            // The current state picks the request: already collected cancels, otherwise adds.
            if (titleRunnable.webAppInterface.activity.isCollected()) {
                String userId = UserSessionManager.getUserInfoId();
                ApiClient.SINGLETON.cancelFavorite(userId, titleRunnable.webAppInterface.activity.defaultTitle, titleRunnable.webAppInterface.activity.collectListener);
            } else {
                String userId = UserSessionManager.getUserInfoId();
                ApiClient.SINGLETON.addFavorite(userId, titleRunnable.webAppInterface.activity.defaultTitle, titleRunnable.webAppInterface.activity.collectListener);
            }
        }
    }
}
