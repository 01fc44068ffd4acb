/*
 * Builds the car-brand picker screen as one custom view, BrandView, that the activity creates in
 * onCreate and sets as its content. BrandView inflates the layout, wires a shared click listener,
 * an item click listener, a scroll listener and the letter side bar, then asks ApiClient for the
 * brand list through a response handler that receives the view. The list and the letter bar stay
 * in step in both directions: scrolling moves the bar, and picking a letter jumps the list. The
 * splash-page flag shared by the activity and BrandView decides whether the back arrow or the
 * old-user login button shows and whether the back key may leave the screen.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.BrandAdapter;
import com.quameren.emaintain.ui.widget2.ListViewRightCharBar;
import com.quameren.emaintain.ui.widget2.SelectCarModelFrame;
import com.quameren.emaintain.ui.widget2.SelectCarModelSlidingFrameNew;
import com.quameren.emaintain.ui.dialog.ToastUtil;


public class SelectBrandActivity extends BaseActivityManager {
    public final static String TAG = SelectBrandActivity.class.getSimpleName();
    public static final String KEY_FROM_PAGE_EXTRA = "KEY_FROM_PAGE";
    /**
     * Boolean intent extra read in onCreate; when true the title back arrow is hidden, the
     * old-user login button is shown and the back key is never blocked.
     */
    public final static String KEY_IS_FROM_SPLASH_PAGE = "is_from_splash_page";
    public final static String KEY_IS_FROM_SELECT_BRAND_PAGE = "is_from_select_brand_page";

    /**
     * The constructor runs its steps in a fixed order: initViews must find the views before
     * setupViews attaches listeners to them, and loadBrands comes last so the adapter already
     * exists when the brand request is sent.
     */
    class BrandView extends FrameLayout {
        final SelectBrandActivity activity = SelectBrandActivity.this;

        private View titleBar;

        private View titleBarBack;

        private Button oldUserLoginButton;

        ListView brandList;

        ListViewRightCharBar rightCharBar;

        SelectCarModelSlidingFrameNew leftScrollFrame;

        SelectCarModelFrame slidingHelper;

        BrandAdapter brandAdapter;

        int scrollX;

        int scrollY;

        /**
         * Stays 0 until the first layout pass, so code reading it earlier gets no usable height.
         */
        int titleBarHeight;//在onLayout方法执行后获得

        public BrandView(Context context) {
            super(context);
            initViews();
            setupViews();
            loadBrands();
        }

        /**
         * init views
         */
        private void initViews() {
            View.inflate(SelectBrandActivity.this, R.layout.activity_select_brand, this);
            titleBar = findViewById(R.id.selbrand_titlebar);
            titleBarBack = findViewById(R.id.selbrand_titlebar_back);
            oldUserLoginButton = (Button) findViewById(R.id.selbrand_oldUserLogin);
            brandList = (ListView) findViewById(R.id.selbrand_brandList);
            rightCharBar = (ListViewRightCharBar) findViewById(R.id.selbrand_rightCharBar);
            leftScrollFrame = (SelectCarModelSlidingFrameNew) findViewById(R.id.selbrand_leftScroll_frame);
        }

        /**
         * setup views
         */
        private void setupViews() {
            setupTitleBar();
            brandAdapter = new BrandAdapter(SelectBrandActivity.this, clickListener);
            brandList.setAdapter(brandAdapter);
            brandList.setOnItemClickListener(itemClickListener);
            oldUserLoginButton.setOnClickListener(clickListener);
            rightCharBar.setOnPositionChangeListener(charBarListener);
            brandList.setOnScrollListener(scrollListener);
        }

        /**
         * 设置titleBar
         */
        private void setupTitleBar() {
            // Reads the activity's fromSplashPage, which onCreate sets before constructing this
            // view; building BrandView earlier would always see false and show the back arrow.
            if (fromSplashPage) {
                titleBarBack.setVisibility(GONE);
            } else {
                titleBarBack.setOnClickListener(clickListener);
                titleBarBack.setVisibility(VISIBLE);
            }
        }

        private void loadBrands() {
            ApiClient.SINGLETON.getBrandList(new BrandListResponseHandler(this, SelectBrandActivity.this));
        }

        /**
         * 返回item上部分界线在窗口中的x坐标，减去5
         */
        public int getDividerX(View view) {
            // Takes the divider's left edge in window coordinates and moves it 5 px left; for
            // example a divider at x = 120 returns 115.
            View dividerView = view.findViewById(R.id.selBrand_lv_item_divider);
            int[] location = new int[2];
            dividerView.getLocationInWindow(location);//获取在当前窗口内的绝对坐标
            final int adjust = 5;
            return location[0] - adjust;
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            // Refreshed on every layout pass, so the value follows size changes of the title bar.
            titleBarHeight = titleBar.getHeight();
        }

        // Brand rows, the model frame's back and close, the title back and the old-user login all
        // go through one listener, which keeps the brand last picked.
        OnClickListener clickListener = new BrandSelectClickListener(this);

        OnClickListener modelListener = clickListener;

        private AdapterView.OnItemClickListener itemClickListener = new BrandItemClickListener(this);

        private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                rightCharBar.setPosition2(firstVisibleItem);//根据listview的滚动位置显示右边的字母栏位置
            }
        };

        private ListViewRightCharBar.OnPositionChangeListener charBarListener = new ListViewRightCharBar.OnPositionChangeListener() {
            @Override
            public void onPositionSelected(int position) {
                // The entry's position is the brand's position in the list.
                brandList.setSelection(position);
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must be read before BrandView is built, because its constructor reads this flag while
        // setting up the title bar.
        fromSplashPage = getIntent().getBooleanExtra(KEY_IS_FROM_SPLASH_PAGE, false);
        super.onCreate(savedInstanceState);

        brandView = new BrandView(this);
        setContentView(brandView);

        // Runs after BrandView exists because it reaches into the view's old-user login button.
        updateSplashVisibility();
    }

    private boolean fromSplashPage;

    private BrandView brandView;

    private void updateSplashVisibility() {
        if (fromSplashPage) {
            brandView.oldUserLoginButton.setVisibility(View.VISIBLE);
        } else {
            brandView.oldUserLoginButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // When the picker was not opened from the splash page and the session still has no brand
        // id, the back key only shows a toast saying at least one main car is needed, so the user
        // cannot leave without choosing.
        if(!fromSplashPage && !UserSessionManager.hasBrandId()){
            ToastUtil.showToastDefault("至少要一辆主车，才能正常使用本应用");
        }else{
            super.onBackPressed();
        }
    }
}
