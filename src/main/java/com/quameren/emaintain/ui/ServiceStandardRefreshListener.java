/*
 * Drives the pull-up footer of the service standard screen. The footer's text and visibility
 * follow the drag, and a completed pull reveals and loads the service description, then scrolls to
 * the bottom.
 */
package com.quameren.emaintain.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quameren.emaintain.app.core.MainThreadHelper;
import com.quameren.emaintain.ui.widget2.SuperSwipeRefreshLayout;
import com.quameren.emaintain.utils.DeviceUtils;

class ServiceStandardRefreshListener implements SuperSwipeRefreshLayout.OnPushLoadMoreListener {

    final ServiceStandardActivity.ServiceStandardView owner;
    final LinearLayout layout;
    final TextView footerText;

    ServiceStandardRefreshListener(ServiceStandardActivity.ServiceStandardView owner, LinearLayout layout, TextView footerText) {
        this.owner = owner;
        this.layout = layout;
        this.footerText = footerText;
    }

    @Override
    public void onLoadMore() {
        if (!TextUtils.isEmpty(owner.descriptionUrl)) {
            owner.detailWebView.setVisibility(View.VISIBLE);
            owner.loadDescription(owner.descriptionUrl);
        } else {
            owner.detailWebView.setVisibility(View.GONE);
        }
        // Both pull gestures are turned off after one use, and ServiceStandardItemClickListener
        // turns them back on when another option is picked.
        owner.swipeRefresh.setLoadMoreEnabled(false);
        owner.swipeRefresh.setPushEnabled(false);
        // The scroll runs on the main thread 450 ms later and reads the layout height at that
        // moment.
        MainThreadHelper.postDelayed(new ScrollToBottomTask(this), 450L);
    }

    @Override
    public void onPushEnable(boolean enough) {
        footerText.setText(enough ? "松开加载更多" : "继续拖动，查看详细服务说明");
    }

    @Override
    public void onPushDistance(int distance) {
        // The footer hides once the drag passes 26 dp, about 78 px on a 3x-density screen, and
        // this listener never shows it again.
        if (distance >= DeviceUtils.dpToPx(owner.getContext(), 26)) {
            owner.footerView.setVisibility(View.GONE);
        }
    }

}
