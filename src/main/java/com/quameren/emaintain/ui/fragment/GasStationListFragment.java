/*
 * Lists gas stations page by page in an XListView. Filter and sort tabs open popup panels over a
 * shadow view. The query values live in one filterParams map, which is built once, handed to both
 * panels, and read by loadPage on each request for 20 items; every request carries a
 * GasStationListResponseHandler. showResult replaces the list with a page and appendItems adds the
 * next page. The fields requesting, currentPage and totalPages decide which requests go out and
 * which pages are kept. showState shows one of the list, the empty view or the error layout and
 * hides the other two.
 */
package com.quameren.emaintain.ui.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.SettingsPrefs;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.GasStation;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.GasStationAdapter;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;
import com.quameren.emaintain.ui.widget2.GasStationFilterView;
import com.quameren.emaintain.ui.widget2.GasStationSortView;
import com.quameren.emaintain.ui.widget2.ShadowForPopV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

public class GasStationListFragment extends Fragment {

    /**
     * Given to both the filter panel and the sort panel through retryListener.
     */
    public interface OnRetryListener {
        void onRetry();
    }

    /**
     * Passed to showState to choose which of the three views is visible.
     */
    private static final int STATE_EMPTY = 0;
    private static final int STATE_ERROR = 1;
    private static final int STATE_LIST = 2;

    private View rootView;
    TextView filterView;
    TextView sortView;
    private XListView listView;
    ShadowForPopV popShadow;
    GasStationAdapter adapter;

    private CommLoadErrLayout errorLayout;
    private View emptyView;
    private TextView emptyTip;

    private PopupWindow popupWindow;
    private GasStationFilterView filterPanel;
    private GasStationSortView sortPanel;

    /**
     * Set only by showResult; appendItems leaves it unchanged, so it holds the page count from the
     * last result that showResult accepted.
     */
    private int totalPages;

    /**
     * Keys are type, service, oilstyle and orderby. The same map instance goes to both panels, and
     * every loadPage call reads it again.
     */
    private Map<String, String> filterParams;

    private View.OnClickListener tabClickListener = new StationToolbarClickListener(this);
    private AdapterView.OnItemClickListener itemClickListener = new GasStationItemClickListener(this);
    /**
     * While true, loadPage sends no request except for page 0.
     */
    boolean requesting = false;
    /**
     * -1 means no page is kept yet. showResult and appendItems set it to the page they accept.
     */
    int currentPage = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view tree is built once and returned again on later calls, so setupViews and the
        // first load run only once for each fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_gas_station_list, container, false);

            filterView = (TextView) rootView.findViewById(R.id.gas_station_filter);
            sortView = (TextView) rootView.findViewById(R.id.gas_station_sort);
            listView = (XListView) rootView.findViewById(R.id.item_lv);
            popShadow = (ShadowForPopV) rootView.findViewById(R.id.gas_station_list_pop_window_shadow);
            errorLayout = (CommLoadErrLayout) rootView.findViewById(R.id.loaderr_lay);
            emptyView = rootView.findViewById(R.id.comm_nodata_root);
            emptyTip = (TextView) rootView.findViewById(R.id.comm_nodata_tip);

            setupViews();
        }
        return rootView;
    }

    public List<GasStation> getStations() {
        // Null until onCreateView has created the adapter.
        return this.adapter == null ? null : this.adapter.getStations();
    }

    private void setupViews() {
        // The map must exist before the panels receive it and before loadPage reads it.
        initFilterParams();
        setupListView();

        emptyTip.setText("对不起，没有找到符合条件的加油站！");
        filterView.setOnClickListener(tabClickListener);
        sortView.setOnClickListener(tabClickListener);

        filterPanel = new GasStationFilterView(getActivity());
        filterPanel.setFilter(this.filterParams);
        filterPanel.setListener(retryListener);

        sortPanel = new GasStationSortView(getActivity());
        sortPanel.setFilterParams(this.filterParams);
        sortPanel.setListener(retryListener);

        // First request, for page 0.
        loadPage(0);
    }

    private void setupListView() {
        adapter = new GasStationAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.a(loadMoreListener);
        listView.a(false);
        listView.setOnItemClickListener(itemClickListener);
    }

    /**
     * 显示筛选弹出窗
     */
    final void showFilterPopup() {
        // Each call stores a new PopupWindow in the shared popupWindow field, so dismissPopup
        // closes only the most recent one.
        popupWindow = new PopupWindow(filterPanel, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Setting a background drawable along with outside-touchable and focusable lets a touch
        // outside the popup, or the back key, close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.MyCenterPopAnimation);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(filterView);
        Drawable drawable= getResources().getDrawable(R.drawable.icon_upward_arrow_red);
        // setCompoundDrawables draws the drawable within its own bounds, so the bounds are set to
        // its minimum size first; otherwise it would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        filterView.setCompoundDrawables(null, null, drawable, null);
        popShadow.setVisibility(View.VISIBLE);
        popupWindow.setOnDismissListener(new StationFilterDismissListener(this));
    }

    /**
     * 显示排序弹出窗
     */
    final void showSortPopup() {
        // Same setup as the filter popup, but anchored under the sort tab.
        popupWindow = new PopupWindow(sortPanel, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.MyCenterPopAnimation);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(sortView);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_upward_arrow_red);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        sortView.setCompoundDrawables(null, null, drawable, null);
        popShadow.setVisibility(View.VISIBLE);
        popupWindow.setOnDismissListener(new StationSortDismissListener(this));
    }

    /**
     * popupWindow stays null until one of the popups has been shown.
     */
    final void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private void initFilterParams() {
        filterParams = new HashMap<String, String>();
        filterParams.put("type", null);
        filterParams.put("service", null);
        String gasType = SettingsPrefs.getSavedGasType();
        if (gasType == null) {
            // Default used when no gas type has been saved.
            gasType = "93";
        }
        filterParams.put("oilstyle", gasType);
        filterParams.put("orderby", null);
    }

    /**
     * Example: while requesting is true, loadPage(2) sends nothing, but loadPage(0) resets
     * currentPage to -1 and sends anyway. No method of this class sets requesting back to false.
     */
    void loadPage(int page) {
        // Page 0 is always requested, even if another request is already running.
        if (page == 0) {
            this.currentPage = -1;
        }
        if (!requesting || page == 0) {
            requesting = true;
            // The page number and the fixed page size 20 are sent as strings. Null values from the
            // map are passed as they are.
            ApiClient.SINGLETON.getGasStationList(
                    filterParams.get("type"),
                    filterParams.get("service"),
                    filterParams.get("oilstyle"),
                    filterParams.get("orderby"),
                    String.valueOf(page), "20",
                    new GasStationListResponseHandler(this, getActivity())
            );
        }
    }

    /**
     * When data is null, updateFooter returns at once, so only the two list view calls take
     * effect.
     */
    void finishLoad(EntityList<GasStation> data) {
        listView.b();
        listView.a();
        updateFooter(data);
    }

    private void updateFooter(EntityList<GasStation> data) {
        if (data == null || adapter == null) {
            return;
        }
        // Example: 40 stations shown out of 57 gives "(40/57)". The adapter count covers every
        // loaded station, not only this page.
        String loadNum = "(" + adapter.getCount() + "/" + data.getTotalCount() + ")";
        if (this.hasMorePages()) {
            listView.b(loadNum);
        } else {
            listView.c("加载完毕" + loadNum);
        }
    }

    void setHasMore(boolean yes) {
        if (yes) {
            listView.a(true, true);
        } else {
            listView.a(false, true);
        }
    }

    final boolean hasMorePages() {
        // Example: currentPage 1 with totalPages 3 gives 2 < 3, so true; currentPage 2 gives 3 <
        // 3, so false. Before any result, -1 + 1 < 0 is false.
        return currentPage + 1 < totalPages;
    }

    private boolean isEmptyList(EntityList<GasStation> data) {
        // A null item list counts as empty.
        if (data.getItems() == null || data.getItems().size() <= 0) {
            return true;
        } else {
            return false;
        }
    }

    final boolean isFirstPage(EntityList<GasStation> data) {
        return Integer.valueOf(data.getPage()) == 0;
    }

    final void appendItems(EntityList<GasStation> data) {
        // New items are appended to the adapter's own list. Afterwards, data.getItems() holds all
        // loaded stations, not just this page, and totalPages is not updated. A page that does
        // not follow currentPage is ignored.
        if (Integer.valueOf(data.getPage()) != currentPage + 1) {
            return;
        }
        List<GasStation> stations = this.adapter.getStations();
        stations.addAll(data.getItems());
        data.setItems(stations);
        this.adapter.setStations(stations);
        currentPage = Integer.valueOf(data.getPage());
    }

    final void showResult(EntityList<GasStation> data) {
        // An empty result does not touch the adapter's old items. It switches to the empty view,
        // and finishLoad(null) skips the footer update.
        if (isEmptyList(data)) {
            finishLoad(null);
            showState(STATE_EMPTY);
        } else {
            showState(STATE_LIST);
            // Any non-empty result replaces the whole adapter list, whatever page it carries, and
            // resets currentPage and totalPages from it.
            adapter.setStations(data.getItems());
            listView.setSelection(0); // scroll to top
            currentPage = Integer.valueOf(data.getPage());
            totalPages = Integer.valueOf(data.getTotalPages());
        }
    }

    private void showState(int state) {
        switch (state) {
            case STATE_EMPTY:
                listView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                break;
            case STATE_ERROR:
                listView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                break;
            case STATE_LIST:
                listView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 加载失败,显示界面,并提供重试按钮
     */
    final void showError() {
        showState(STATE_ERROR);
        // A new retry listener is installed on each error.
        errorLayout.setLoadErrorListener(new LoadErrorRetryListener(this));
    }

    // Event callbacks

    private XListView.IXListViewListener loadMoreListener = new ListViewRefreshListener(this);

    private OnRetryListener retryListener = new GasStationListReloadListener(this);

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Shown again with an empty list, it reloads from page 0.
        if (!hidden) {
            // Before onCreateView the adapter is null and nothing loads. A null or empty station
            // list calls loadPage(0), which sends even while another request is running.
            if (adapter != null) {
                if (adapter.getStations() == null || adapter.getStations().size() == 0) {
                    loadPage(0);
                }
            }
        }
    }
}
