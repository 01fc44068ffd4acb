/*
 * Applies one page of the need-handle list response to the controller. It parses the page,
 * switches between the list and the empty text, replaces or extends the data, and updates the
 * paging state and the loading flag. The error path also clears the loading flag and lets the
 * controller show its error view.
 */
package com.quameren.emaintain.ui.fragment;

import android.app.Activity;
import android.view.View;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.CarTestInfo;
import com.quameren.emaintain.data.model.EntityList;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

/**
 * 列表数据回调
 */
class NeedHandleListCallback extends BaseHttpHandler {

    final NeedHandleFragment.NeedHandleController controller;

    NeedHandleListCallback(NeedHandleFragment.NeedHandleController controller, Activity activity) {
        super(activity);
        this.controller = controller;
    }

    /**
     * 加载数据成功
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

        // The token supplies the full generic type, which a plain Class argument to fromJson
        // cannot express.
        EntityList<CarTestInfo> entityList = new com.google.gson.Gson().fromJson(
                response.toString(), new NeedHandleEntityListToken(this).getType());

        //如果页面上没有记录,隐藏列表,显示无记录视图
        if ((entityList.getItems() == null || entityList.getItems().size() == 0)
                && controller.isFirstPage(entityList)) {

            // The empty text is shown only for an empty first page. An empty later page keeps the
            // list visible with the rows already loaded.
            controller.listView.setVisibility(View.GONE);

            controller.emptyText.setVisibility(View.VISIBLE);

        } else {

            controller.listView.setVisibility(View.VISIBLE);

            controller.emptyText.setVisibility(View.GONE);
        }

        //判断加载更多的页面是否相同,如果相同,不追加记录
        if (controller.isFirstPage(entityList)) {

            // A first page replaces the data. A later page is appended only when its items are
            // non-null, so a later page with null items adds nothing but still runs the steps
            // below.
            controller.setFirstPage(entityList);

        } else if (entityList.getItems() != null) {

            controller.appendPage(entityList);
        }

        // onPageLoaded, the load-more toggle, the loading flag and the error layout are updated on
        // every successful response, whether or not it is the first page.
        controller.onPageLoaded(entityList, controller.adapter);


        //显示是否还有下一页
        controller.setPullEnabled(controller.hasMorePages(entityList));

        //设置正在加载为false
        controller.loading = false;

        //隐藏页面正在加载
        controller.fragment.loadErrorLayout.setVisibility(View.GONE);

        // currentPage is set last. While it stays 0 and totalPages is 1, load-more reloads page 0
        // instead of advancing.
        controller.currentPage = Integer.valueOf(entityList.getPage());
    }

    /**
     * 处理错误
     */
    @Override
    protected void showToast(String toast, int toastType) {
        super.showToast(toast, toastType);

        // The flag is reset so that a failed request does not leave the controller marked as
        // loading.
        controller.loading = false;

        controller.showError();
    }
}
