/*
 * Lists the logged-in customer's point records in a paged XListView with refresh and load-more.
 * PointDetailView loads page 0 on construction, and loadPoints sends at most one fetchPoints
 * request at a time, guarded by the loading flag. PointDetailHandler and PointDetailListListener
 * receive this view, which offers showItems, appendItems, hasMorePages, showErrorMessage and
 * onRefreshComplete for updating the list, the paging counters and the footer.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.PointDetail;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.PointDetailAdapter;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.utils.DateUtils2;

import java.util.List;

import me.maxwin.view.XListView;

public class PointDetailActivity extends BaseBackTitleActivity {

    private PointDetailView pointDetailView;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        pointDetailView = new PointDetailView(this);
        setContentView(pointDetailView);
    }
    
    class PointDetailView extends FrameLayout {
        private XListView listView;
        PointDetailAdapter adapter;
        private View emptyView;
        private TextView errorText;
        int currentPage;
        /**
         * Set when a request is sent; loadPoints ignores calls while it is true, and nothing in
         * this class clears it, so the response handling has to for later pages to load.
         */
        boolean loading = false;
        /**
         * Time shown as HH:mm:ss by onRefreshComplete.
         */
        private long lastRefreshTime;
        private int totalPages;
        /**
         * Items requested per page.
         */
        public static final int PAGE_SIZE = 20;

        public PointDetailView(Context context) {
            super(context);
            initLayout();
            initViews();
            initList();
            // The first load asks for page 0; pages count from zero, matching isFirstPage.
            loadPoints(0);
        }
        
        private void initLayout() {
            inflate(PointDetailActivity.this.getBaseContext(), R.layout.activity_point_detail, this);
        }
        
        private void initViews() {
            listView = (XListView) findViewById(R.id.point_detail_lv);
            emptyView = findViewById(R.id.point_detail_no_data_layer);
            errorText = (TextView) findViewById(R.id.point_detail_wrong_content);
        }
        
        void loadPoints(int page) {
            if (!loading) {
                loading = true;
                ApiClient.SINGLETON.fetchPoints(UserSessionManager.getCustomerId(), page, PAGE_SIZE, new PointDetailHandler(this, PointDetailActivity.this));
            }
        }
        
        final boolean hasMorePages() {
            // Pages are zero-based: with totalPages 3, currentPage 0 gives 1 < 3, more pages;
            // currentPage 2 gives 3 < 3, none left.
            return (currentPage + 1 < totalPages);
        }
        
        private boolean isEmptyResult(EntityList<PointDetail> pointDetailList) {
            // A null item list and an empty one both count as empty.
            return (pointDetailList.getItems() == null || pointDetailList.getItems().size() <= 0);
        }
        
        final boolean isFirstPage(EntityList<PointDetail> pointsEntity) {
            return Integer.valueOf(pointsEntity.getPage()) == 0;
        }
        
        final void appendItems(EntityList<PointDetail> pointsEntity) {
            // Adds the new page's items to the adapter's current list, moves that combined list
            // into the incoming entity and gives it to the adapter, so the adapter holds all items
            // with the latest paging fields. currentPage advances to the appended page; totalPages
            // keeps the value set in showItems.
            List<PointDetail> currentPoints = adapter.getPoints().getItems();
            currentPoints.addAll(pointsEntity.getItems());
            pointsEntity.setItems(currentPoints);
            adapter.setPoints(pointsEntity);
            currentPage = Integer.valueOf(pointsEntity.getPage());
        }
        
        final void showItems(EntityList<PointDetail> pointsEntity) {
            // An empty result hides the list and shows the no-records message; onRefreshComplete
            // gets null, so the footer text is left unchanged.
            if (isEmptyResult(pointsEntity)) {
                showErrorMessage("您的帐户还没有积分记录");
                onRefreshComplete(null);
            } else {
                adapter.setPoints(pointsEntity);
                listView.setVisibility(View.VISIBLE);
                // These two counters drive hasMorePages for later load-more requests.
                currentPage = Integer.valueOf(pointsEntity.getPage());
                totalPages = Integer.valueOf(pointsEntity.getTotalPages());
            }
        }
        
        void showErrorMessage(String message) {
            listView.setVisibility(View.GONE);
            errorText.setText(message);
            emptyView.setVisibility(View.VISIBLE);
        }
        
        void onRefreshComplete(EntityList<PointDetail> pointsEntity) {
            listView.b();
            listView.a();
            // lastRefreshTime is formatted as HH:mm:ss before being passed to the list.
            listView.a(DateUtils2.formatDateTimeWithPattern(lastRefreshTime, "HH:mm:ss"));
            updateFooterText(pointsEntity);
        }

        private void updateFooterText(EntityList<PointDetail> pointsEntity) {
            // A null entity, as after an empty result, or a missing adapter leaves the footer
            // alone.
            if (pointsEntity != null && adapter != null) {
                // Counter of loaded items over the total, e.g. 20 of 45 gives "(20/45)"; with more
                // pages it is passed to one XListView call, otherwise it goes to another prefixed
                // with a finished message.
                String morePageText = "(" + adapter.getCount() + "/" + pointsEntity.getTotalCount() + ")";
                if (hasMorePages()) {
                    listView.b(morePageText);
                } else {
                    listView.c("加载完毕" + morePageText);
                }
            }
        }

        void setLoadingState(boolean isRefresh) {
            if (isRefresh) {
                listView.a(true, true);
            } else {
                listView.a(false, true);
            }
        }

        private void initList() {
            // The adapter is attached before the listener, so callbacks always find a list to
            // fill.
            adapter = new PointDetailAdapter(PointDetailActivity.this);
            listView.setAdapter(adapter);
            listView.a(refreshListener);
            listView.a(false);
        }

        private XListView.IXListViewListener refreshListener = new PointDetailListListener(this);
        
    }
    
    @Override
    protected void setTitleViews() {
        title = "积分明细";
        titleNeighborBtn.setText("说明");
        titleNeighborBtn.setTextSize(14);
        titleNeighborBtn.setVisibility(View.VISIBLE);
    }
    
    @Override
    protected void onTitleNeighborClick() {
        // Same visible-frame sizing as PointActivity uses for this instruction page.
        Rect outRect = new Rect();
        getWindow().findViewById(Window.ID_ANDROID_CONTENT)
            .getWindowVisibleDisplayFrame(outRect);

        int height = outRect.height();
        int width = outRect.width();
        CommonDialog pointInstructionDialog = DialogUtils.createStyledDialog(this, R.layout.cv_point_instruction_page);
        pointInstructionDialog.setSize(width, height);
        pointInstructionDialog.show();
    }
}
