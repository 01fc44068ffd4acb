/*
 * Lists the orders made with one owner card, whose id arrives in the card_id extra. onCreate fills
 * in the list, loading, footer and error views inherited from BasePullLoadListActivity, then
 * builds the adapter and CardUseHistoryHandler and requests page 0. refreshData and loadMoreData
 * route back to requestOrders with page 0 or currentPage + 1. showOrders replaces the list and
 * appendOrders extends it, each updating the inherited paging counters.
 */
package com.quameren.emaintain.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.OrderListHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.OrderListItem;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.OrderListAdapter;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

import me.maxwin.view.XListView;

/**
 * <p>Description: 车主卡使用记录页</p>
 */
public class CardUseHistoryActivity extends BasePullLoadListActivity {

    public static final String EXTRA_CARD_ID = "card_id"; // 卡号

    private String cardId; // 车主卡号
    OrderListAdapter orderAdapter; // 订单列表页Adapter
    OrderListHandler requestCallback; // 订单列表页请求回调
    boolean loading = false; // 是否正在加载
	
    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_service_orderlist);
    }
    
    @Override
    protected void setTitleViews() {
        title = "车主卡订单";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        cardId = getIntent().getStringExtra(EXTRA_CARD_ID);
        
        listView = (XListView)findViewById(R.id.orderlist_lv);
        loadingView = findViewById(R.id.comm_nodata_root);
        footerText = (TextView)findViewById(R.id.comm_nodata_tip);
        errorLayout = (CommLoadErrLayout)findViewById(R.id.loaderr_lay);
        
        initList();
        initCallback();
        requestOrders(0); 
    }
    
    private void initList() {
        orderAdapter = new OrderListAdapter(this);
        // Rows show their order numbers, and the list starts hidden until a view state change
        // reveals it.
        orderAdapter.setShowOrderNumber(true);
        listView.setVisibility(View.GONE);
        listView.setAdapter(orderAdapter);
        listView.a(scrollListener);
        listView.a(false);
        listView.setOnItemClickListener(new CardUseHistoryItemClickListener(this));
    }
    
    private void initCallback() {
        requestCallback = new CardUseHistoryHandler(this);
    }
    
    @Override
    void refreshData() {
        requestOrders(0);
    }

    @Override
    void loadMoreData() {
        requestOrders(currentPage + 1);
    }
    
    /**
     * 获取卡号对应用户订单列表
     * 
     * @param pageNum
     *            页数
     */
    private void requestOrders(int pageNum) {
        // Drops the request while another is pending; loading is not reset in this class.
        if (loading) {
            return;
        } else {
            loading = true;
        }
        // The progress dialog is shown for every page, including load-more requests.
        requestCallback.showProgressDialog(this);
        // Requests 10 orders per page, with the page number sent as a string, e.g. 2 becomes "2".
        ApiClient.SINGLETON.getCardOrderList(cardId, UserSessionManager.getCustomerId(), 
                String.valueOf(pageNum), "10", 
                requestCallback);
    }

    /**
     * 追加订单
     * 
     * @param data
     *            可分页结构
     */
    protected void appendOrders(EntityList<OrderListItem> data) {
        // Adds to the adapter's existing list and takes currentPage from the response; totalPages
        // keeps the value set by showOrders.
        orderAdapter.getOrders().getItems().addAll(data.getItems());
        currentPage = Integer.valueOf(data.getPage());
    }

    /**
     * 显示订单列表
     * 
     * @param data
     *            可分页结构
     */
    protected void showOrders(EntityList<OrderListItem> data) {
        // An empty or null item list shows the no-card-orders tip with view state 0 instead of the
        // list.
        if (isEmpty(data)) {
            setFooterText("没有车主卡订单");
            setViewState(0);
        } else {
            // Paging counters come from the response strings, e.g. page "0" of "3" total pages.
            currentPage = Integer.valueOf(data.getPage());
            totalPages = Integer.valueOf(data.getTotalPages());
            orderAdapter.setOrders(data, false);
            // Scrolls back to the first row, since the whole list has just been replaced.
            listView.setSelection(0);
            setViewState(2);
        }
    }
}
