/*
 * Handles the detail screen's title-bar back button and the sliding service/package layer's close
 * and share buttons, dispatching by view id.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.R;

class BussinessDetailClickListener implements View.OnClickListener {
    final BussinessDetailActivity.DetailView detailView;

    BussinessDetailClickListener(BussinessDetailActivity.DetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.comm_titlebar_back) {// 返回
            detailView.activity.finish();
        } else if (id == R.id.bussdetail_slidingLayer_close_btn) {// 关闭服务/套餐详情标签
            detailView.closeSliding();
        } else if (id == R.id.bussdetail_slidingLayer_share) {// 分享服务或者套餐
            // Share goes to whichever intro frame is on the sliding layer: the service frame while
            // showingService is true, otherwise the package frame.
            if (detailView.showingService) {
                detailView.serviceIntroFrame.share();
            } else {
                detailView.pkgIntroFrame.share();
            }
        }
    }
}
