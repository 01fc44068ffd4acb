/*
 * Shows the signed-in user's collected shops as a paged list with an edit mode for removing
 * entries. onCreate builds the adapter and requests page 0; refreshData restarts from page 0 and
 * loadMoreData asks for currentPage + 1, both through loadPage, whose replies go to a
 * CollectedBusinessResponseHandler that is given this activity. showPage replaces the list with a
 * first page, and appendPage merges later pages into the list the adapter already holds. The title
 * button toggles edit mode, and setViewState hides that button and leaves edit mode for view
 * states 0 and 1.
 */
package com.quameren.emaintain.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CollectionBusiness;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.CollectBusinessAdapter;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

import java.util.List;

import me.maxwin.view.XListView;

public class NewMyCollectedShopActivity extends BasePullLoadListActivity implements
        AbsListView.OnScrollListener {

    CollectBusinessAdapter adapter;

    private AdapterView.OnItemClickListener itemClickListener = new CollectedBusinessItemClickListener(this);

    private CollectBusinessAdapter.OnBusinessActionListener adapterCallback = new CollectedShopAdapterListener(this);

    /**
     * Keeps loadPage from starting overlapping requests. It is set to true there and never cleared
     * in this class, so another request can only start once something else resets it.
     */
    boolean loading = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        setupViews();
        loadPage(0);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_new_my_collected_shop);
    }

    @Override
    protected void setTitleViews() {
        title = "我的商家";
        titleRightBtn.setVisibility(View.VISIBLE);
        titleRightBtn.setText("编辑");
    }

    @Override
    protected void onTitleRightBtnClick() {
        final String editText = "编辑";
        // The current mode is read back from the button's label, where "编辑" means not editing.
        // Edit mode is only entered when the adapter has items, so an empty list never switches
        // the label to "完成".
        if (editText.equals(titleRightBtn.getText().toString())) {
            // 编辑
            if (null != adapter && !adapter.isEmpty()) {
                setEditMode(true);
            }
        } else {
            setEditMode(false);
        }
    }

    public void setEditMode(boolean editMode) {
        if (editMode) {
            titleRightBtn.setText("完成");
        } else {
            titleRightBtn.setText("编辑");
        }
        // The adapter must already exist. It is created in initAdapter during onCreate, so a call
        // before that would throw a NullPointerException.
        adapter.setEditMode(editMode);
    }

    private void initViews() {
        listView = (XListView) findViewById(R.id.new_my_collected_shop_list);
        errorLayout = (CommLoadErrLayout) findViewById(R.id.loaderr_lay);
        loadingView = findViewById(R.id.comm_nodata_root);
        footerText = (TextView) findViewById(R.id.comm_nodata_tip);

    }

    private void setupViews() {
        initAdapter();
    }

    private void initAdapter() {
        adapter = new CollectBusinessAdapter(this);
        adapter.setActionListener(adapterCallback);
        listView.setAdapter(adapter);
        listView.a(scrollListener);
        listView.a(false);
        listView.setOnItemClickListener(itemClickListener);
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void refreshData() {
        loadPage(0);
    }

    @Override
    protected void loadMoreData() {
        // Page numbers start at 0, because the first load and every refresh ask for page 0. After
        // page 0 the next request is page 1.
        int targetPage = currentPage + 1;
        loadPage(targetPage);
    }

    void loadPage(int page) {
        if (!loading){
            loading = true;
            int pageNO = page;
            // Each request asks for 10 shops, and the page number and the size are both sent as
            // strings.
            int pageSize = 10;
            String userInfoId = UserSessionManager.getUserInfoId();
            ApiClient.SINGLETON.getCollectedBusinessList(userInfoId, String.valueOf(pageNO), String.valueOf(pageSize),
                    new CollectedBusinessResponseHandler(this, this));
        }
    }

    void deleteShop(String businessId) {
        String userInfoId = UserSessionManager.getUserInfoId();
        ApiClient.SINGLETON.deleteCollectedBusiness(userInfoId, businessId, new CollectedBusinessRefreshHandler(this));
    }

    /**
     * 改变界面列表状态
     */
    @Override
    protected void setViewState(int viewState) {
        super.setViewState(viewState);
        // States 0 and 1 hide the edit button and force edit mode off. showPage uses 0 for an
        // empty result and 2 for a filled list, and state 2 shows the button again.
        if (viewState != 0 && viewState != 1) {
            titleRightBtn.setVisibility(View.VISIBLE);
        } else {
            titleRightBtn.setVisibility(View.GONE);
            setEditMode(false);
        }
    }

    protected void appendPage(EntityList<CollectionBusiness> page) {
        // The new page is merged in rather than replacing the list. Its items are appended to the
        // adapter's current items, and that combined list is put back into the new page object, so
        // the adapter keeps every item and the latest page number. For example, 10 shown items
        // plus page 1 with 10 items gives 20 items and currentPage 1.
        currentPage = Integer.valueOf(page.getPage());
        List<CollectionBusiness> source = adapter.getBusinessList().getItems();
        source.addAll(page.getItems());
        page.setItems(source);
        adapter.setBusinessList(page);
    }

    final void showPage(EntityList<CollectionBusiness> page) {
        // An empty first page shows state 0 with a hint text instead of the list. Otherwise
        // currentPage and totalPages are taken from the response, and loadMoreData later builds on
        // them.
        if (isEmpty(page)) {
            setViewState(0);
            setFooterText("还没有收藏商家！");
        } else {
            currentPage = Integer.valueOf(page.getPage());
            totalPages = Integer.valueOf(page.getTotalPages());
            adapter.setBusinessList(page);
            setViewState(2);
        }
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
