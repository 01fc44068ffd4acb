/*
 * Builds the news screen: a top frame with a business bar and drop-down popup, a tab strip, and a
 * pager with one news list page per category. NewsTopFrame is the root view and sends the category
 * and top-business requests. Each NewsPageView loads pages of news through ApiClient and keeps the
 * latest list per category in the shared newsCache map, so revisiting a tab can skip the network.
 * A page's list can carry an ad carousel header, NewsHeaderADFrame, which scrolls on a timer.
 * Resume, unhide and activity results reload the current page, refresh the chat tip or flip a news
 * item's collection flag.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.data.location.LocationManager2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.baidu.mapapi.model.LatLng;
import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.app.core.AppInitializer;
import com.quameren.emaintain.data.SettingsPrefs;
import com.quameren.emaintain.data.SyncTimes;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.MainAD;
import com.quameren.emaintain.data.model.MianTopBusiness;
import com.quameren.emaintain.data.model.News;
import com.quameren.emaintain.data.model.NewsClassify;
import com.quameren.emaintain.data.model.NewsList;
import com.quameren.emaintain.net.NetworkUtils;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.MsgCenterActivity;
import com.quameren.emaintain.ui.NewMyCollectedShopActivity;
import com.quameren.emaintain.ui.NewsDetailActivity;
import com.quameren.emaintain.ui.SearchActivity;
import com.quameren.emaintain.ui.adapter.NewMainADAdapter;
import com.quameren.emaintain.ui.adapter.NewsAdapter;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;
import com.quameren.emaintain.ui.widget2.ListViewHeadViewPage;
import com.quameren.emaintain.ui.widget2.MainTopBusinessView;
import com.quameren.emaintain.ui.widget2.ShadowForPopV;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.favorite.BarcodeScanHelper;
import com.quameren.emaintain.ui.favorite.UiFlags;
import com.quameren.emaintain.utils.DateUtils2;
import com.quameren.emaintain.utils.DeviceUtils;

import github.chenupt.dragtoplayout.AttachUtil;
import github.chenupt.dragtoplayout.DragTopLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.maxwin.view.XListView;

import org.greenrobot.eventbus.EventBus;

/***
 * 新闻中心fragment
 */
@SuppressLint("ValidFragment")
public class NewsListFragment extends BaseFragment {

    /**
     * Set only by the one-argument constructor, so it is false with the no-argument one. It
     * controls whether the title bar, tab spacer and drop-down business bar are visible and
     * whether the tab indicator has any height.
     */
    private boolean showTopBar;

    /**
     * Leaves showTopBar false, so the top bar is hidden and the tab indicator gets zero height.
     */
    public NewsListFragment() {

    }


    /**
     * The flag is read while onCreateView builds NewsTopFrame, so it has to be set at construction
     * and later changes have no effect on an existing frame.
     */
    public NewsListFragment(boolean b) {
        showTopBar = b;
    }


    /**
     * Customer id stored by refreshData and compared by hasUserChanged; null until the first
     * refresh.
     */
    private String lastCustomerId;

    /**
     * Root view returned by onCreateView. Its constructor inflates the layout, binds views and
     * click handlers, requests the news categories, then requests the top business. The fields
     * must be bound before any of the requests go out.
     */
    class NewsTopFrame extends FrameLayout {
        final NewsListFragment fragment = NewsListFragment.this;

        /**
         * Index of the selected tab that getCurrentPage uses to pick the page from the adapter;
         * starts at 0, the first tab.
         */
        int currentPage = 0;

        private TextView businessNameView;
        ShadowForPopV shadowView;


        private View newTip;

        NewsViewPagerAdapter pagerAdapter;


        private View topTitleView;

        ViewPager pager;


        /**
         * One listener instance, built with this frame, is shared by all nine clickable views
         * bound in setupListeners.
         */
        private View.OnClickListener clickListener = new MainPageClickListener(this);

        /**
         * Null means the categories are not loaded yet; loadCurrentPage checks this and asks for
         * them again instead of reloading a page.
         */
        List<NewsClassify> classifies;

        private View tabSpaceHolder;

        LinearLayout topContext;


        FrameLayout topItemImageLayout;
        private FrameLayout chatHistoryLayout;
        private ImageView changeBusinessIcon;
        private FrameLayout menuLayout;
        private ImageView topDownIcon;
        private ImageView messageIcon;

        private TextView navigationView;
        private TextView phoneView;
        private LinearLayout businessInfoLayout;
        private PopupWindow popupWindow;
        private TextView businessHoursView;
        private ImageView scanBarcodeIcon;
        private LinearLayout topDownLayout;
        MainTopBusinessView popupView;
        /**
         * Callback object built with this frame, so it can reach the frame's views and methods.
         */
        MainWebPageFragment.OnTopActionListener businessCallback = new NewsListPageListener(this);
        private PagerSlidingTabStrip tabStrip;

        private View chatNewTip;


        /**
         * Given to the tab strip in setupTabStrip, so page changes go through the strip rather
         * than straight from the pager.
         */
        private ViewPager.OnPageChangeListener tabPageListener = new NewsPageChangeListener(this);
        private View searchLayout;

        /**
         * The order matters: setupListeners reads fields that initViews assigns, and both must
         * finish before a response can reach the views.
         */
        public NewsTopFrame(Context context) {
            super(context);
            initViews();
            setupListeners();
            loadBusinessList();
        }


        private void initViews() {
            // Inflates into this frame itself, so every findViewById below searches its own
            // children.
            View.inflate(getContext(), R.layout.fragment_newsdrawer, this);
            topTitleView = findViewById(R.id.news_list_top_title);
            searchLayout = findViewById(R.id.main_search_lay);
            menuLayout = (FrameLayout) findViewById(R.id.main_toggle_menu_lay);
            newTip = findViewById(R.id.main_new_tip);
            scanBarcodeIcon = (ImageView) findViewById(R.id.main_page_scanbarcode);
            chatHistoryLayout = (FrameLayout) findViewById(R.id.main_chat_history);
            chatNewTip = findViewById(R.id.main_chat_history_new_tip);
            businessInfoLayout = (LinearLayout) findViewById(R.id.main_businessshop_info_lay);
            topDownLayout = (LinearLayout) findViewById(R.id.main_top_down_lay);
            shadowView = (ShadowForPopV) findViewById(R.id.mian_news_top_pop_window_shadow);
            businessNameView = (TextView) findViewById(R.id.main_page_businessName);
            businessHoursView = (TextView) findViewById(R.id.main_page_businessHours);
            changeBusinessIcon = (ImageView) findViewById(R.id.main_page_change_business);
            navigationView = (TextView) findViewById(R.id.main_page_navigation);
            phoneView = (TextView) findViewById(R.id.main_page_phone);
            messageIcon = (ImageView) findViewById(R.id.main_top_message_show);
            topDownIcon = (ImageView) findViewById(R.id.main_top_down);
            topContext = (LinearLayout) findViewById(R.id.main_top_context);
            topItemImageLayout = (FrameLayout) findViewById(R.id.main_page_top_item_image_lay);
        }


        /**
         * Relies on initViews having run, because topTitleView, topDownLayout and the clickable
         * views would still be null otherwise.
         */
        private void setupListeners() {
            tabStrip = (PagerSlidingTabStrip) findViewById(R.id.news_strip_tabs);
            pager = (ViewPager) findViewById(R.id.news_pager);
            tabSpaceHolder = findViewById(R.id.news_pager_btm_spaceholder);

            // With the top bar off, the title, the spacer under the tabs and the business
            // drop-down bar are removed from layout entirely (GONE, not INVISIBLE).
            if (showTopBar) {
                topTitleView.setVisibility(View.VISIBLE);
                tabSpaceHolder.setVisibility(View.VISIBLE);
                topDownLayout.setVisibility(View.VISIBLE);
            } else {
                topTitleView.setVisibility(View.GONE);
                tabSpaceHolder.setVisibility(View.GONE);
                topDownLayout.setVisibility(View.GONE);
            }


            searchLayout.setOnClickListener(clickListener);
            menuLayout.setOnClickListener(clickListener);
            chatHistoryLayout.setOnClickListener(clickListener);
            scanBarcodeIcon.setOnClickListener(clickListener);
            topItemImageLayout.setOnClickListener(clickListener);
            phoneView.setOnClickListener(clickListener);
            navigationView.setOnClickListener(clickListener);
            changeBusinessIcon.setOnClickListener(clickListener);
            businessInfoLayout.setOnClickListener(clickListener);

            // Despite its name, loadTopBusiness sends the news category request.
            loadTopBusiness();
        }


        /**
         * The pager needs its adapter before this call, because the tab strip reads the page count
         * and the titles from NewsViewPagerAdapter.getPageTitle.
         */
        final void setupTabStrip() {
            tabStrip.setViewPager(pager);
            tabStrip.setTypeface(null, Typeface.NORMAL);
            tabStrip.setDividerColorResource(R.color.transparent);
            tabStrip.setTabBackground(R.drawable.background_tab);
            // A 16sp size converted to pixels for the current screen density.
            tabStrip.setTextSize(DeviceUtils.spToPx(EmaintainApp.getInstance().getApplicationContext(), 16.0F));
            tabStrip.setTextColor(getResources().getColor(R.color.col737373));
            tabStrip.setUnderlineColor(getResources().getColor(R.color.colD9D9E2));
            tabStrip.setUnderlineHeight(1);
            tabStrip.setOnPageChangeListener(tabPageListener);
            // With the top bar the indicator is 3dp tall; without it the height is 0dp, which
            // leaves no visible indicator.
            if(showTopBar){
                tabStrip.setIndicatorColor(getResources().getColor(R.color.colFB451F));
                tabStrip.setIndicatorHeight(DeviceUtils.dpToPx(EmaintainApp.getInstance().getApplicationContext(), 3.0F));
            }else{
                tabStrip.setIndicatorHeight(DeviceUtils.dpToPx(EmaintainApp.getInstance().getApplicationContext(), 0.0F));
            }

        }


        private void loadTopBusiness() {

            // The response handler gets this frame and the activity, so the categories can be
            // applied once they arrive.
            ApiClient.SINGLETON.requestClassifies(new NewsClassifyResponseHandler(this, getActivity()));
        }

        public NewsPageView getCurrentPage() {

            // Null until pagerAdapter is set, and also null when the selected position has never
            // been instantiated, since SparseArray.get returns null for a missing key.
            return pagerAdapter == null ? null : pagerAdapter.getPage(currentPage);
        }


        protected void openCollectedShops() {
            Intent intent = new Intent(getActivity(), NewMyCollectedShopActivity.class);
            getActivity().startActivity(intent);
        }


        void loadShopInfo(String shopId) {
            // The shop info request is tied to the signed-in user's id, and the handler gets this
            // frame to apply the result.
            String userId = UserSessionManager.getUserInfoId();
            ApiClient.SINGLETON.requestShopInfo(userId, shopId,
                    new NewsListFlagHandler(this));
        }


        final void dismissPopup() {
            // Nothing is dismissed if no popup has been shown yet, but the blinking icon is
            // stopped in every case.
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            setIconAnimating(false);
        }

        final void showPopup() {
            // A new PopupWindow is created on every call, full width and as tall as its content,
            // around the shared popupView.
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // The empty background drawable lets outside touches and the back key dismiss the
            // window on platform versions that need a background for that.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setAnimationStyle(R.style.MyCenterPopAnimation);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            // The popup drops down below the business hours text, and the shadow view is shown to
            // dim what lies behind it.
            popupWindow.showAsDropDown(businessHoursView);
            shadowView.setVisibility(View.VISIBLE);

            popupWindow.setOnDismissListener(new PopupDismissListener(this));

        }

        protected void openMessageCenter() {
            Intent intent = new Intent(getActivity(), MsgCenterActivity.class);
            startActivity(intent);
        }

        final void updateChatNewTip() {
            // INVISIBLE rather than GONE keeps the tip's space, so the chat icon does not shift
            // when the tip toggles.
            if (SyncTimes.hasNewMessage()) {
                chatNewTip.setVisibility(View.VISIBLE);
            } else {
                chatNewTip.setVisibility(View.INVISIBLE);
            }
        }

        protected void openSearch() {
            startActivity(new Intent(getActivity(), SearchActivity.class));
        }

        private void updateNewTip() {
            // The tip shows only when the app timestamp is strictly newer than the stored
            // broadcast time. For example, 2000 against 1500 shows it, and 1500 against 1500 hides
            // it.
            long lastTime = SettingsPrefs.getMyCollectedShopsNewestBroadcastTime();
            if (EmaintainApp.getInstance().getTimestamp() > lastTime) {
                newTip.setVisibility(View.VISIBLE);
            } else {
                newTip.setVisibility(View.GONE);
            }
        }

        private void loadBusinessList() {
            String userId = UserSessionManager.getUserInfoId();
            // The coordinates become plain strings by concatenation, so a latitude of 31.2 is sent
            // as "31.2".
            String latitude = LocationManager2.getInstance().getLatitude() + "";
            String longitude = LocationManager2.getInstance().getLongitude() + "";

            ApiClient.SINGLETON.requestTopBusiness(userId, latitude, longitude,
                    new TopBusinessResponseHandler(this));
        }

        void bindBusiness(MianTopBusiness business) {
            // 显示top爆光 bar
            topContext.setVisibility(View.VISIBLE);
            topItemImageLayout.setVisibility(View.VISIBLE);
            businessNameView.setText(business.getBusinessName());
            businessHoursView.setText(business.getBusinessHours());

            // This check reads the frame's business field, not the parameter, so that field
            // decides whether the icon blinks; a status of "1" starts the blinking.
            if ("1".equals(this.business.getBroadCastStatus()))
                setIconAnimating(true);
        }

        /**
         * The business the map action uses; while it is null, openMap does nothing.
         */
        MianTopBusiness business = null;

        final void openMap() {
            if (business != null) {
                // The coordinates are stored as strings and parsed here, so a non-numeric value
                // throws NumberFormatException.
                double lat = Double.valueOf(business.getBaidulat());
                double lon = Double.valueOf(business.getBaidulon());
                LatLng latLng = new LatLng(lat, lon);

                // Offers a map chooser routed from the device's current position, labelled 我的位置,
                // to the business address.
                DialogUtils.showMapChooser(getActivity(), LocationManager2.getInstance().getLatLng(), latLng, "我的位置", business.getAddress());
            }
        }


        void setIconAnimating(boolean b) {
            // A new animation is built on each call: it fades from opaque to transparent over 1000
            // ms after a 200 ms delay, then restarts at full opacity forever.
            AlphaAnimation aa = new AlphaAnimation(1.0f, 0.0f);
            aa.setDuration(1000);
            aa.setStartOffset(200);
            aa.setRepeatCount(Animation.INFINITE);
            aa.setRepeatMode(Animation.RESTART);

            // When on, the down arrow is hidden and the message icon blinks in its place. When
            // off, the animation is cleared and the arrow comes back, so the two icons are never
            // shown together.
            if (b) {
                topDownIcon.setVisibility(GONE);
                messageIcon.setVisibility(VISIBLE);
                messageIcon.setAnimation(aa);
                aa.start();
            } else {
                messageIcon.setAnimation(aa);
                messageIcon.clearAnimation();
                messageIcon.setVisibility(GONE);
                topDownIcon.setVisibility(VISIBLE);
            }

        }
    }


    /**
     * Ad carousel used as a list header. It must be built with a non-empty ad list, added as a
     * header and then given bindViews; later lists are passed in through setAdList.
     */
    class NewsHeaderADFrame extends FrameLayout {
        final NewsListFragment fragment = NewsListFragment.this;
        /**
         * Needs the adapter that setupPager creates, so it may only be called after bindViews.
         */
        public void setAdList(List<MainAD> adList) {
            this.adList = adList;
            clearAdapterData();
            adapter.setAds(adList);
        }

        ListViewHeadViewPage adViewPager;

        private RadioGroup pointerGroup;
        private TextView titleView;
        private Timer scrollTimer;

        boolean scrollPaused;

        long lastScrollTime;
        /**
         * One task instance, created with this frame, is handed to the timer in startAutoScroll.
         */
        private TimerTask scrollTask = new AdAutoScrollTask(
                this);
        private NewMainADAdapter adapter;
        private List<MainAD> adList;

        public NewsHeaderADFrame(Context context) {
            super(context);
            inflateView();
        }


        /**
         * The list must hold at least one ad, because bindViews reads its first element;
         * setupHeader only builds this frame after hasAds passes.
         */
        public NewsHeaderADFrame(Context context, List<MainAD> adInfoList) {
            super(context);
            this.adList = adInfoList;
            inflateView();
        }


        private void inflateView() {
            View.inflate(getActivity(), R.layout.includ_news_header_ad_layer_new, this);
        }


        /**
         * The pager height is 40% of the screen width, truncated to an int. A 1080-pixel screen
         * gives 432 pixels.
         */
        private void setupPager() {
            int screenWidth = AppInitializer.getScreenWidth(EmaintainApp.getInstance());
            LayoutParams vg = (LayoutParams) adViewPager.getLayoutParams();
            vg.height = (int) (screenWidth * 0.4);
            adViewPager.setLayoutParams(vg);
            adapter = new NewMainADAdapter(getActivity(), adList);
            adViewPager.setAdapter(adapter);
            // Starts at Integer.MAX_VALUE / 2, which is 1073741823, far from both ends.
            // onPageSelected maps any position back to an ad by modulo.
            adViewPager.setCurrentItem(Integer.MAX_VALUE / 2, true);
            adViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
            adViewPager.setOnTouchListener(new AdTouchListener(this));

        }


        /**
         * Binds the views, sets the title from the first ad only and shows one pointer per ad. The
         * pointer group needs at least as many children as there are ads.
         */
        private void bindViews() {
            pointerGroup = (RadioGroup) findViewById(R.id.news_header_ad_pointer_group);
            titleView = (TextView) findViewById(R.id.news_header_ad_title);
            adViewPager = (ListViewHeadViewPage) findViewById(R.id.news_header_ad_viewpager);

            titleView.setText(adList.get(0).getTitle());

            setupPager();
            selectPointer(0);

            for (int i = 0; i < adList.size(); i++) {

                pointerGroup.getChildAt(i).setVisibility(View.VISIBLE);
            }

            // 不支持2个item以下进行自动滚动
            if (hasMultiplePages()) {
                startAutoScroll();
            }
        }


        /**
         * Only a non-empty adapter is cleared, and setAdList then hands it the new ads.
         */
        private void clearAdapterData() {
            if (adapter != null && !adapter.isEmpty()) {
                adapter.setAds(null);
            }
        }


        private void clearCheckedPointer() {
            // getCheckedRadioButtonId returns -1 when nothing is checked, and the lookup then
            // yields null, which the check below skips.
            RadioButton pointer = (RadioButton) findViewById(pointerGroup
                    .getCheckedRadioButtonId());
            if (pointer != null)
                pointer.setChecked(false);
        }

        /**
         * Synchronized on this frame, so two calls cannot both create a timer. The first scroll
         * runs after 5 seconds, then every 5 seconds. It also marks the fragment as showing.
         */
        private synchronized void startAutoScroll() {
            isShowing = true;
            if(scrollTimer == null){
                scrollTimer = new Timer();
                scrollTimer.schedule(scrollTask, 5000, 5000);
            }
        }

        /**
         * Nulling the timer lets a later startAutoScroll create a fresh one.
         */
        private void stopAutoScroll() {
            if(scrollTimer != null){
                scrollTimer.purge();
                scrollTimer.cancel();
                scrollTimer = null;
            }
        }


        /**
         * True only for two or more ads, so a single ad never scrolls on its own.
         */
        final boolean hasMultiplePages() {
            return adList != null && adList.size() > 1;
        }


        private void selectPointer(int index) {
            ((RadioButton) pointerGroup.getChildAt(index)).setChecked(true);
        }


        public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                // Maps the endless pager position onto the ad list. For example, with 3 ads,
                // position 1073741823 gives 0 and 1073741824 gives 1.
                int total = adapter.getAds().size();
                int index = position % total;
                selectPointer(index);
            }
        }


        @Override
        protected void onDetachedFromWindow() {
            this.stopAutoScroll();
            super.onDetachedFromWindow();
        }
    }


    /**
     * One page per news category. It loads pages of 15 items through a single reused handler,
     * shows a list, empty or error state, and reports its scroll position on EventBus.
     */
    class NewsPageView extends FrameLayout implements AbsListView.OnScrollListener {

        private News selectedNews;
        /**
         * One handler per page, reused for every request this page makes.
         */
        private BaseHttpHandler requestCallback = new NewsListResponseHandler(this);

        NewsAdapter adapter;

        /**
         * Set true by requestPage; while it stays true, loadNews returns at once, so no second
         * request starts.
         */
        boolean loading;
        boolean loadingMore;
        XListView listView;
        private View emptyRoot;
        private TextView emptyTip;
        /**
         * Time of the last request, shown as the refresh time in onLoadFinished.
         */
        private long requestTime;

        /**
         * Model id and selected city captured at the last request; isCacheStale compares the
         * current values against these two.
         */
        private String lastUserId;
        private String lastInfoId;
        CommLoadErrLayout errorLayout;
        private ImageView emptyIcon;


        /**
         * Set by showError when the list is replaced by the error layout.
         */
        boolean hasError;

        private String informationId;
        private NewsHeaderADFrame headerFrame;
        private XListView.IXListViewListener loadMoreListener = new NewsListPullListener(
                this);


        /**
         * Calls only the superclass, so no layout is inflated and every view field stays null.
         */
        public NewsPageView(Context context) {
            super(context, null);
        }


        /**
         * Only the page at position 0 loads on creation; other tabs wait for loadNews.
         * informationId is set before that call because it keys both the cache and the request.
         */
        public NewsPageView(Context context, String informationId, int position) {
            super(context);
            initViews();
            bindListeners();
            this.informationId = informationId;

            if (position == 0)
                loadNews(false, false);
        }

        private void initViews() {
            View.inflate(getActivity(), R.layout.viewpager_item_news, this);
            listView = (XListView) findViewById(R.id.news_vp_item_lv);
            errorLayout = (CommLoadErrLayout) findViewById(R.id.loaderr_lay);
            emptyRoot = findViewById(R.id.comm_nodata_root);
            emptyTip = (TextView) findViewById(R.id.comm_nodata_tip);
            emptyIcon = (ImageView) findViewById(R.id.comm_nodata_icon);
        }


        private void bindListeners() {
            emptyIcon.setImageResource(R.drawable.bg_no_result);
            listView.setOnItemClickListener(new NewsItemClickListener(this));
        }

        public void toggleCollection() {
            // "0" becomes "1", and any other value, null included, becomes "0".
            if (selectedNews != null) {
                String oldStatus = selectedNews.getIsCollection();
                selectedNews.setIsCollection("0".equals(oldStatus) ? "1" : "0");
                adapter.notifyDataSetChanged();
            }
        }


        /**
         * Remembers the news item so toggleCollection can update it when the detail screen returns
         * a result for request code 9.
         */
        void openDetail(News news) {
            this.selectedNews = news;
            Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
            intent.putExtra("hasCollect", news.getIsCollection());
            intent.putExtra("url", news.getContentUrl());
            NewsListFragment.this.startActivityForResult(intent, 9);
        }

        final void loadNews(boolean loadingMore, boolean showDialog) {

            // A call made while a request is running is dropped rather than queued.
            if (loading)
                return;

            this.loadingMore = loadingMore;

            if (loadingMore) {
                // Load-more needs an adapter holding a list; the next page is one past the current
                // one, so page "2" requests page 3.
                int currentPage = Integer.valueOf(adapter.getNewsList().getPage());
                int newPage = currentPage + 1;
                // 加载更多
                requestPage(newPage);
            } else {
                // 读取缓存
                NewsList<News> cachedList = newsCache.get(informationId);
                // The cache is used only when an entry exists, the caller did not pass showDialog,
                // and the user and city still match the last request; otherwise page 0 is fetched.
                if (cachedList != null && !showDialog && !isCacheStale()) {
                    showList(cachedList);
                    stopRefresh(hasMorePages(cachedList));
                } else {
                    if (!showDialog)
                        requestCallback.showProgressDialog(getActivity());
                    // 第一次进入 刷新页面
                    requestPage(0);
                }
            }
        }


        private boolean isCacheStale() {
            // Before the first request both recorded values are null, so equals returns false and
            // the cache counts as stale.
            return !UserSessionManager.getModelId().equals(lastUserId) || !LocationManager2.getInstance().getSelectedCity().equals(lastInfoId);
        }


        private void requestPage(int page) {
            // The user and city are recorded here at request time, which is what isCacheStale
            // later compares against; the page number and the page size of 15 are sent as strings.
            requestTime = System.currentTimeMillis();
            loading = true;
            lastUserId = UserSessionManager.getModelId();
            lastInfoId = LocationManager2.getInstance().getSelectedCity();
            ApiClient.SINGLETON.requestNews(lastUserId, lastInfoId, informationId, page + "", "15", requestCallback.setShouldShowDialog(false));
        }

        boolean hasMorePages(NewsList<News> list) {
            // Pages are zero-based. Page "1" of 3 total pages gives 2 < 3, so there are more; page
            // "2" gives 3 < 3, so there are none. Non-numeric values throw NumberFormatException.
            return Integer.valueOf(list.getPage()) + 1 < Integer.valueOf(list.getTotalPages());
        }


        final void showError() {
            hasError = true;
            listView.setVisibility(GONE);
            errorLayout.setVisibility(View.VISIBLE);
            // A new retry listener is attached each time an error is shown.
            errorLayout
                    .setLoadErrorListener(new NewsListRetryListener(this));
        }


        final boolean isFirstPage(NewsList<News> list) {
            int page = Integer.valueOf(list.getPage());
            // True when the page is 0, the first page in this zero-based numbering.
            return page == 0;
        }


        final void onLoadFinished(NewsList<News> list) {
            listView.b();
            listView.a();
            // Passes the request time, formatted as hours:minutes:seconds such as 14:05:09, to the
            // list view.
            listView.a(DateUtils2.formatDateTimeWithPattern(
                    requestTime, "HH:mm:ss"));
            updateFooterText(list);
        }

        private void updateFooterText(NewsList<News> list) {
            if(list != null && adapter != null){
                int count = adapter.getCount();
                // Builds the count text from the adapter count and the server total. For example,
                // 30 of 47 gives "(30/47)", which becomes "加载完毕(47/47)" once the last page is in.
                String countText = "(" + count + "/" + list.getTotalCount() + ")";
                if (hasMorePages(list)) {
                    listView.b(countText);
                } else {
                    listView.c("加载完毕" + countText);
                }
            }
        }


        void stopRefresh(boolean hasMore) {
            if (hasMore)
                listView.a(true, true);
            else
                listView.a(false, true);
        }


        final void showList(NewsList<News> list) {
            // An empty result is not cached, but setupHeader still runs so ads can show above the
            // empty state.
            if (isEmptyList(list)) {
                errorLayout.setVisibility(GONE);
                listView.setVisibility(View.GONE);
                emptyRoot.setVisibility(View.VISIBLE);
                emptyTip.setText("暂时没有此类资讯");
                setupHeader(list);
            } else {
                emptyRoot.setVisibility(View.GONE);
                errorLayout.setVisibility(GONE);
                listView.setVisibility(View.VISIBLE);
                // Only a non-empty list is stored in the shared cache, under this page's category
                // id.
                newsCache.put(informationId, list);

                // The header goes in first because setupHeader can replace the adapter, and
                // setAdapterData must then fill the adapter that is in use.
                setupHeader(list);
                setAdapterData(list);
            }
        }


        private void setAdapterData(NewsList<News> list) {
            // The adapter is created lazily on the first non-empty list.
            if (adapter == null) {
                setupAdapter();
            }
            adapter.setNewsList(list);
        }

        /**
         * Builds a new adapter on each call. setupHeader calls this after addHeaderView, because
         * older Android versions require a header to be added before setAdapter.
         */
        private void setupAdapter() {
            adapter = new NewsAdapter(getActivity());

            listView.setAdapter(adapter);
            listView.a(loadMoreListener);
        }

        final void appendItems(NewsList<News> list) {

            // Appends to the existing item list in place, then puts the merged items on the new
            // response, which keeps its page and totals. For example, 15 old items plus 15 new
            // ones give 30.
            List<News> olderData = adapter.getNewsList().getItems();
            List<News> newerData = list.getItems();
            olderData.addAll(newerData);
            list.setItems(olderData);
            newsCache.put(informationId, list);

            adapter.setNewsList(list);
        }


        private boolean isEmptyList(NewsList<News> list) {
            // Null and empty item lists both count as empty.
            return list.getItems() == null || list.getItems().size() <= 0;
        }

        public void setInformationId(String informationId) {
            this.informationId = informationId;
        }


        @Override
        public void onScrollStateChanged(AbsListView view, int arg1) {

        }


        @Override
        public void onScroll(AbsListView absListView, int firstItem, int itemCount, int totalCount) {
            // Called on every scroll callback, posting the attach state from AttachUtil as a
            // Boolean event.
            boolean attach = AttachUtil.isAdapterViewAttach(absListView);
            EventBus.getDefault().post(attach);
        }


        /**
         * With no ads the existing header is left as it is. The first ad list builds and adds the
         * header, then a new adapter, then binds it; later lists only replace the ads.
         */
        private void setupHeader(NewsList<News> list) {
            List<MainAD> adInfoList = list.getAdInfoList();
            if (hasAds(adInfoList)) {
                if (headerFrame == null) {
                    headerFrame = new NewsHeaderADFrame(getActivity(), adInfoList);
                    listView.addHeaderView(headerFrame);
                    setupAdapter();
                    headerFrame.bindViews();
                } else {
                    headerFrame.setAdList(adInfoList);
                }
            }
        }


        private boolean hasAds(List<MainAD> adInfoList) {
            return adInfoList != null && adInfoList.size() > 0;
        }

    }


    // 缓存viewpager页卡的数据
    private Map<String, NewsList<News>> newsCache = new HashMap<String, NewsList<News>>();

    private DragTopLayout dragTopLayout;
    /**
     * Request code for barcode scans, handled in onActivityResult; news detail uses code 9.
     */
    public static final int REQUEST_CODE_SCAN = 4;

    private LinearLayout topLayout;

    /**
     * Assigned in onCreateView; every lifecycle method below dereferences it, so they need the
     * view to have been created first.
     */
    NewsTopFrame topFrame;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Hardware acceleration is enabled before the frame is built. The inflater and container
        // are not used, since the frame inflates its own layout.
        DeviceUtils.enableHardwareAcceleration(getActivity());
        topFrame = new NewsTopFrame(getActivity());
        return topFrame;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SCAN:
                // The scan result is passed on only when the activity returned RESULT_OK.
                if (resultCode == Activity.RESULT_OK)
                    BarcodeScanHelper.handleScanResult(getActivity(), data);
                break;
            case 9:
                // A RESULT_OK from the detail screen flips the collection flag of the news item
                // last opened on the current page.
                if (resultCode == Activity.RESULT_OK)
                    getCurrentPage().toggleCollection();
                break;
        }

    }


    public NewsPageView getCurrentPage() {
        // Delegates to topFrame, so it returns null until the pager adapter exists.
        return topFrame.getCurrentPage();
    }


    /**
     * True after resume and unhide, and when an ad timer starts; false after stop or hide.
     */
    boolean isShowing = true;

    @Override
    public void onResume() {
        super.onResume();
        isShowing = true;

        // Reloads only when the fragment is visible and the network is up.
        if (!isHidden() && NetworkUtils.isNetworkAvailable(getActivity())) {
            loadCurrentPage();
            refreshData();
        }
    }

    protected void refreshData() {
        // Records the customer id, refreshes the chat tip, then starts a message sync when
        // hasUserChanged or SyncTimes.shouldRefresh says so.
        lastCustomerId = UserSessionManager.getCustomerId();
        topFrame.updateChatNewTip();
        if (hasUserChanged() || SyncTimes.shouldRefresh())
            SyncTimes.requestSyncWith(new NewestMsgCallback(this));
    }


    @Override
    public void refreshTop() {
        super.refreshTop();

        // Besides the base refresh, the top business is requested again.
        topFrame.loadBusinessList();
    }


    private void loadCurrentPage() {

        // Without categories nothing can be paged yet, so they are requested. Otherwise the
        // current page reloads from cache or the network under loadNews's rules.
        if (topFrame.classifies == null) {
            // 加载信息列表
            topFrame.loadTopBusiness();
        } else {
            NewsPageView currentPage = getCurrentPage();
            if (currentPage != null)
                currentPage.loadNews(false, false);
        }

        // The global flag forces a fresh top-business request on top of the page reload.
        if (UiFlags.reloadTopBusiness) {
            topFrame.loadBusinessList();
        }
    }

    private boolean hasUserChanged() {
        String currentId = UserSessionManager.getCustomerId();
        // An empty or null current id never counts as a change; otherwise any difference from
        // lastCustomerId does.
        boolean canBeCompared = !TextUtils.isEmpty(currentId);
        return canBeCompared && !currentId.equals(lastCustomerId);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the flag is cleared here; ad timers stop separately when their header is detached.
        isShowing = false;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again reloads and refreshes just as onResume does, only without the
        // network check.
        if (hidden) {
            isShowing = false;
        } else {
            isShowing = true;
            loadCurrentPage();
            refreshData();
        }
    }


    /**
     * Serves one NewsPageView per category. Pages live in a SparseArray and are never removed, so
     * destroyItem only detaches them and instantiateItem re-adds the same page with its list
     * intact.
     */
    public class NewsViewPagerAdapter extends PagerAdapter {

        private SparseArray<NewsPageView> pages;

        public NewsPageView getPage(int position) {
            return pages.get(position);
        }

        private Activity activity;
        private List<NewsClassify> classifies;

        public NewsViewPagerAdapter(Activity activity, List<NewsClassify> classifies) {
            this.activity = activity;
            this.classifies = classifies;
            pages = new SparseArray<NewsPageView>();
        }


        public String getInformationId(int index) {
            // Maps a tab index to its category id, the key used for requests and the cache.
            return classifies.get(index).getInformationId();
        }

        /**
         * Returns the same value as getPage.
         */
        public NewsPageView getCachedPage(int position) {
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return classifies.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return classifies.get(position).getInformationName();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A page is created once per position; only position 0 starts loading when it is
            // built.
            NewsPageView page = pages.get(position);
            if (page == null) {
                String informationId = classifies.get(position).getInformationId();
                page = new NewsPageView(activity, informationId, position);
                pages.put(position, page);
            }
            container.addView(page);
            return page;
        }

        @Override
        public boolean isViewFromObject(View v, Object obj) {
            // Each page view is its own key, so identity comparison is enough.
            return v == obj;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view without dropping it from pages, so it can be added back later.
            container.removeView((View) object);
        }


    }


}
