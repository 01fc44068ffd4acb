/*
 * Drives paging for the need-handle XListView. Pull-to-refresh does nothing, and load-more asks
 * the controller for the page after currentPage.
 */
package com.quameren.emaintain.ui.fragment;

import me.maxwin.view.XListView;

/**
 * 列表刷新/加载更多监听器
 */
class NeedHandleRefreshListener implements XListView.IXListViewListener {

    final NeedHandleFragment.NeedHandleController controller;

    NeedHandleRefreshListener(NeedHandleFragment.NeedHandleController controller) {
        this.controller = controller;
    }

    @Override
    public void onRefresh() {

    }

    /**
     * 加载下一页;尚未加载过页面且状态为1时从第0页重新加载
     */
    @Override
    public void onLoadMore() {

        if (controller.currentPage == 0
                && controller.totalPages == 1) {
            controller.loadPage(0);
        } else {
            // For example, with currentPage 2 the next request is for page 3. currentPage itself
            // changes only when a response arrives.
            controller.loadPage(controller.currentPage + 1);
        }

    }
}
