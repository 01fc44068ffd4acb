/*
 * Restarts the need-handle list from page 0 when retry is pressed on the error layout, using the
 * same loadPage that paging uses.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

/**
 * 加载失败后重新加载
 */
class NeedHandleRetryListener implements CommLoadErrLayout.LoadErrorListener {

    final NeedHandleFragment.NeedHandleController controller;

    NeedHandleRetryListener(NeedHandleFragment.NeedHandleController controller) {
        this.controller = controller;
    }

    @Override
    public void onRetry() {

        controller.loadPage(0);
    }
}
