/*
 * Handles one page of the maintenance order list. It clears the loading flag, parses the reply
 * through OrderListTypeToken and puts the list view on screen if it is not shown. It then replaces
 * or appends the data, ends loading and sets the pull state from hasMorePages. On error it ends
 * loading with null and shows the load error view only for a non-load-more request while no error
 * is showing and the inherited failed flag is set.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.MaintainOrderListItem;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class MaintainOrderListResponseHandler extends BaseHttpHandler {

    final MaintainOrderListActivity.OrderListView orderListPage;

    MaintainOrderListResponseHandler(MaintainOrderListActivity.OrderListView orderListPage) {
        this.orderListPage = orderListPage;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
            JSONObject response) {
        orderListPage.loading = false;
        EntityList<MaintainOrderListItem> orderList = new Gson().fromJson(response.toString(),
                new OrderListTypeToken(this).getType());
        if (!orderListPage.isShown()) {
            orderListPage.loadError = false;
            orderListPage.activity.setContentView(orderListPage);
        }
        // A first page replaces the list data; later pages are appended to it.
        boolean isRefresh = orderListPage.isFirstPage(orderList);
        if (isRefresh) {
            orderListPage.onRefreshData(orderList);
        } else {
            orderListPage.onLoadMore(orderList);
        }
        orderListPage.onLoadFinished(orderList);
        orderListPage.setPullState(orderListPage.hasMorePages(orderList));
    }

    @Override
    protected void showToast(String msg, int totalAmount) {
        super.showToast(msg, totalAmount);
        orderListPage.loading = false;
        orderListPage.onLoadFinished(null); // 加载失败
        if (!orderListPage.isLoadMore && !orderListPage.loadError && failed)
            orderListPage.showLoadError();
    }

}
