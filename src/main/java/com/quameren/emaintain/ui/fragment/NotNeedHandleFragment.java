/*
 * Shows a paged grid of car test records for one program type, fetched 20 per request through
 * ApiClient with one shared response handler. onCreateView inflates the layout, and initViews
 * wires the grid, reads the "mType" argument and starts loadData(false) for page 0. A scroll
 * listener calls loadMoreListener when the grid comes to rest at its end. handleResult builds a
 * fresh adapter for a result, and appendResult merges a further page into the current adapter. The
 * loading, firstPage, currentPage and totalPages fields are shared between these paths and the
 * helper listeners created with this fragment.
 */
package com.quameren.emaintain.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CarTestInfo;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.NotNeedCarTestAdapter;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;
import com.quameren.emaintain.utils.DeviceUtils;

import java.util.List;

public class NotNeedHandleFragment extends BaseFragment {

    /**
     * Sent as the program type filter. It is read from the "mType" argument in initViews, so the
     * fragment must be created with arguments.
     */
    private String programType;
    /**
     * Fixed category value sent with every list request.
     */
    private String programCategory = "2";
    GridView gridView;
    NotNeedCarTestAdapter adapter;
    private int currentPage;
    private int totalPages;
    CommLoadErrLayout loadErrLayout;
    /**
     * True while a request is in flight; loadData returns early while it is set.
     */
    boolean loading;
    /**
     * Holds the mode of the last loadData call: true for a follow-on page, false for a first-page
     * load.
     */
    boolean firstPage = false;
    boolean lastPageReached = false;
    TextView emptyText;

    private Activity activity;

    /**
     * One handler instance serves every request and also shows the progress dialog for first-page
     * loads.
     */
    private BaseHttpHandler responseCallback = new NotNeedHandleResponseHandler(this);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        DeviceUtils.enableHardwareAcceleration(getActivity());
        View view = inflater.inflate(
                R.layout.fragment_not_neet_hander_program, container, false);

        initViews(view);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    LoadMoreListener loadMoreListener = new NotNeedHandleRefreshListener(this);

    public interface LoadMoreListener {
        void onLoadMore();
    }

    /**
     * Turns scrolling into a single load-more call: onScroll marks when the last item is visible,
     * and the call is made only once scrolling comes to rest.
     */
    private class ScrollLoadListener implements AbsListView.OnScrollListener {
        private LoadMoreListener listener;

        boolean scrolledToEnd = false;

        public ScrollLoadListener(LoadMoreListener listener) {
            this.listener = listener;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Waiting for SCROLL_STATE_IDLE means a fling past the end triggers one load rather
            // than one per scroll frame; the flag is cleared afterwards.
            if (scrolledToEnd && scrollState == SCROLL_STATE_IDLE) {
                listener.onLoadMore();
                scrolledToEnd = false;
            }
        }

        @Override
        public void onScroll(AbsListView aViews, int firstVisibleItem,
                int visibleItemCount, int totalItemCount) {
            // Example: first visible 12 and visible count 8 out of 20 total gives 20 == 20, so the
            // end is reached. An empty grid (total 0) never counts.
            if (firstVisibleItem + visibleItemCount == totalItemCount
                    && totalItemCount > 0) {
                scrolledToEnd = true;
            }
        }

    }

    private AdapterView.OnItemClickListener itemClickListener = new NotNeedHandleItemClickListener(this);

    private void initViews(View root) {

        gridView = (GridView) root.findViewById(R.id.gv_not_need_program);
        programType = getArguments().getString("mType");
        emptyText = (TextView) root.findViewById(R.id.show_not_data1);
        loadErrLayout = (CommLoadErrLayout) root
                .findViewById(R.id.not_need_loaderr_lay);
        ScrollLoadListener scrollListener = new ScrollLoadListener(loadMoreListener);
        gridView.setOnScrollListener(scrollListener);
        loadData(firstPage);

        gridView.setOnItemClickListener(itemClickListener);
    }

    /**
     * true continues from the page the adapter holds; false starts again at page 0 and shows a
     * progress dialog.
     */
    void loadData(boolean refresh) {
        if (loading)
            return;

        loading = true;
        firstPage = refresh;

        int page;

        if (refresh) {
            // Needs an adapter that already holds a result, so a follow-on load only works after
            // handleResult has run.
            EntityList<CarTestInfo> infoList =
                    adapter.getInfoList();
            // Page numbers arrive as strings; a non-numeric value makes Integer.valueOf throw
            // NumberFormatException.
            page = Integer.valueOf(infoList.getPage());
            page++;

            System.out.println(page);

            // Example: the adapter holds page 2 of 4 pages, so the request is for page 3, which
            // equals 4 - 1. A toast marks it as the last page, and the request still goes out.
            if (page == (Integer.valueOf(infoList.getTotalPages()) - 1)) {
                ToastUtil.showToastDefault("已经最后一页咯！");
                lastPageReached = true;
            }
        } else {
            responseCallback.showProgressDialog(getActivity());
            page = 0;
        }

        // Page number and page size are sent as strings; the page size is fixed at 20.
        ApiClient.SINGLETON.getCarTestList(UserSessionManager.getCustomerId(), programType, programCategory,
                page + "", "20", responseCallback);
    }

    /**
     * Shows the error layout and attaches a retry listener bound to this fragment.
     */
    protected void showLoadError() {
        loadErrLayout.setVisibility(View.VISIBLE);
        loadErrLayout.setLoadErrorListener(new NotNeedHandleRetryListener(this));
    }

    /**
     * An empty or item-less result leaves the grid and the page counters untouched.
     */
    void handleResult(final EntityList<CarTestInfo> result) {
        if (isEmptyResult(result)) {
            return;
        }

        // write result
        currentPage = Integer.valueOf(result.getPage());
        totalPages = Integer.valueOf(result.getTotalPages());

        // Each call replaces the grid's adapter with a new one, discarding earlier items.
        initAdapter(hasMoreData());

        adapter.setInfoList(result);
    }

    private void initAdapter(boolean showFooter) {
        adapter = new NotNeedCarTestAdapter(getActivity());
        gridView.setAdapter(adapter);
    }

    /**
     * Treats a null item list the same as an empty one.
     */
    private boolean isEmptyResult(EntityList<CarTestInfo> result) {
        return (result.getItems() == null || result.getItems().size() <= 0);
    }

    boolean isFirstPage(EntityList<CarTestInfo> result) {
        return Integer.valueOf(result.getPage()) == 0;
    }

    /**
     * Pages are zero-based: page 2 of 3 gives 3 < 3, which is false; page 1 of 3 gives true.
     */
    final boolean hasMoreData() {
        return currentPage + 1 < totalPages;
    }

    /**
     * Adds the new items to the end of the adapter's current list in place. It then hands the
     * adapter the new result carrying the combined list, so the page fields come from the latest
     * page.
     */
    final void appendResult(EntityList<CarTestInfo> result) {
        currentPage = Integer.valueOf(result.getPage());

        List<CarTestInfo> oldList =
                adapter.getInfoList().getItems();

        List<CarTestInfo> items = result.getItems();
        oldList.addAll(items);
        result.setItems(oldList);
        adapter.setInfoList(result);
    }

    /**
     * Reloads from page 0 after the base class refresh.
     */
    @Override
    public void refresh() {
        super.refresh();
        loadData(false);
    }
}
