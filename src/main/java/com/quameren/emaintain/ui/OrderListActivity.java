/*
 * Hosts one order list at a time in a fragment container, chosen from five kinds: native service
 * and gas card lists, and three web lists loaded from URLs. The launch extra orderListType picks
 * the title and the service-list filter. The value "-1" turns on menu mode, which adds a title
 * drop-down of the five kinds, a shadow overlay and a delayed menu posted when the window gains
 * focus. switchTab swaps the fragment, toggleMenu shows or hides the animated menu, and restart
 * and back presses go to the current fragment.
 */
package com.quameren.emaintain.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.R;
import com.quameren.emaintain.app.core.MainThreadHelper;
import com.quameren.emaintain.net.api.ApiConfig;
import com.quameren.emaintain.ui.fragment.BaseFragment;
import com.quameren.emaintain.ui.fragment.GasCardOrderListFragment;
import com.quameren.emaintain.ui.fragment.MainCenterFragment;
import com.quameren.emaintain.ui.fragment.ServiceOrderListFragment;
import com.quameren.emaintain.ui.fragment.WebOrderListFragment;
import com.quameren.emaintain.utils.DeviceUtils;
import com.quameren.emaintain.utils.PackageUtil;

/**
 * 订单列表容器
 * 
 */
public class OrderListActivity extends BaseBackTitleActivity {

    /**
     * Filter code from the launch intent; it is passed to ServiceOrderListFragment and chooses the
     * title, and "-1" means menu mode.
     */
    private String orderListType;

    /**
     * Fragment now in the container. switchTab removes it before adding the next one, and
     * onRestart and the back button call it, so it must be set before either runs.
     */
    private BaseFragment currentFragment;

    /**
     * 订单菜单项
     */
    private static final String[] TAB_TITLES = { "服务订单", "保险订单", "加油卡充值订单", "上门换电瓶订单", "上门保养订单" };

    public static final String ORDER_LIST_TYPE_EXTRA = "orderListType";

    private LinearLayout kindsContainer;

    LinearLayout kindsMenu;

    private View shadowView;

    /** 是否处于菜单模式 */
    private boolean isMenuMode;

    /** 服务订单 */
    public static final int TAB_SERVICE = 0;

    /** 加油卡充值订单 */
    public static final int TAB_GAS_CARD = 2;

    /** 保险订单 */
    public static final int TAB_INSURANCE = 1;

    /** 上门换电瓶 */
    public static final int TAB_BATTERY = 3;

    public static final int TAB_DOOR_MAINTENANCE = 4;

    /**
     * Both URLs are built once, when the class is initialised, from the host value at that moment;
     * a later change to ApiConfig.currentHost does not reach them.
     */
    public static final String DOOR_MAINTENANCE_URL = "http://" + ApiConfig.currentHost + "/yangchebao-pubweb/doorMaintance/orderList.html";
    public static final String BATTERY_ORDER_URL = "http://" + ApiConfig.currentHost + "/yangchebao-pubweb/changeBattery/batteryOrder.html";

    /**
     * 当前页面显示的Tab
     */
    private int currentTab = TAB_SERVICE;

    /**
     * Starts true; while it stays true, each focus gain in menu mode posts another delayed menu
     * task.
     */
    boolean pendingMenuShow = true;

    private final long delayMillis = 200;

    /**
     * Check mark of the selected kind; it starts as the first item's icon.
     */
    View selectedTagView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        orderListType = getIntent().getStringExtra(ORDER_LIST_TYPE_EXTRA);
        // Set before super.onCreate so that setTitleViews can read isMenuMode and orderListType.
        isMenuMode = "-1".equals(orderListType);
        super.onCreate(savedInstanceState);

        // These lookups need the activity_orderlist_center layout from setContentView, so they
        // come after super.onCreate.
        kindsMenu = (LinearLayout) findViewById(R.id.orderlistcenter_orderkinds_menu);
        kindsContainer = (LinearLayout) findViewById(R.id.orderlistcenter_orderkinds_container);
        shadowView = findViewById(R.id.shadow_bg);

        if (savedInstanceState != null) {
            // After recreation the restored fragment is picked up, so the switchTab below removes
            // it instead of stacking a second list in the container.
            currentFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.fragm_container);
        }
        // Always starts on the service list, whatever tab was shown before recreation.
        switchTab(TAB_SERVICE);

        if (isMenuMode) {
            shadowView.setVisibility(View.VISIBLE);
            populateKindMenu();
            shadowView.setOnClickListener(new ShadowClickListener(this));
        }
    }

    @Override
    public void finish() {
        // The app is restarted before finishing only when the count returned for this package is
        // below 2.
        if (PackageUtil.getTaskActivityCount(getApplication(), "com.quameren.emaintain") < 2) {
            EmaintainApp.restartApp();
        }
        super.finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (pendingMenuShow && isMenuMode) {
                // The menu task runs 500 ms after each focus gain while both flags hold.
                MainThreadHelper.postDelayed(new DelayedMenuTask(this), 500);
            }
        }
    }

    /**
     * 生成订单分类列表
     */
    private void populateKindMenu() {
        // Item i gets TAB_TITLES[i] and tag i, which equals the matching TAB_ constant (0 service
        // up to 4 door maintenance); only item 0 starts with its check mark.
        for (int i = 0; i < TAB_TITLES.length; i++) {
            View kindItem = View.inflate(this, R.layout.item_orderlistcenter_kind, null);
            TextView kindName = (TextView) kindItem.findViewById(R.id.order_kind_name);
            ImageView kindIcon = (ImageView) kindItem.findViewById(R.id.order_kind_selected_tag);
            String kind = TAB_TITLES[i];
            kindName.setText(kind);
            if (0 == i) {
                kindIcon.setVisibility(View.VISIBLE);
                selectedTagView = kindIcon;
            } else {
                kindIcon.setVisibility(View.GONE);
            }

            kindsContainer.addView(kindItem);
            // Layout params are read after addView because the item was inflated with no parent;
            // the LinearLayout supplies LinearLayout params on add, which is what makes the cast
            // hold.
            LinearLayout.LayoutParams kindItemParams = (LinearLayout.LayoutParams) kindItem.getLayoutParams();
            kindItemParams.height = DeviceUtils
                    .dpToPx(OrderListActivity.this, 40.0F);
            kindItem.setTag(i);
            kindItem.setOnClickListener(new OrderKindClickListener(this, kind, kindIcon));
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_orderlist_center);
    }

    @Override
    protected void setTitleViews() {
        if (isMenuMode) {
            title = "服务订单";
            // Menu mode shows the first kind's name with a more-icon on the right; the text and
            // the icon get separate click handlers.
            titleTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_orderlist_center_title_more, 0);
            titleTV.setCompoundDrawablePadding(DeviceUtils.dpToPx(getBaseContext(), 5.0F));
            titleTV.setOnClickListener(new TitleMoreClickListener(this));
            titleTV.setOnRightDrawableClickListener(new TitleMenuCallback(this));
        } else {
            // Example: "0" titles the screen 待付款订单; null or any code not listed falls back to
            // 全部订单.
            if ("2".equals(orderListType)) {
                title = "待评价订单";
            } else if ("0".equals(orderListType)) {
                title = "待付款订单";
            } else if ("1".equals(orderListType)) {
                title = "待服务订单";
            } else if ("5".equals(orderListType)) {
                title = "已退款订单";
            } else {
                title = "全部订单";
            }
        }

    }

    void switchTab(int tab) {
        // 设置当前的Tab
        currentTab = tab;

        // A tab outside 0 to 4 leaves newFragment null; the transaction is then never committed,
        // so the old fragment stays even though currentTab has changed.
        BaseFragment newFragment = null;
        // 创建新的Fragment
        if (currentTab == TAB_SERVICE) {
            newFragment = new ServiceOrderListFragment(orderListType);
        } else if (currentTab == TAB_GAS_CARD) {
            newFragment = new GasCardOrderListFragment();
        } else if (currentTab == TAB_DOOR_MAINTENANCE) {
            newFragment = new WebOrderListFragment(DOOR_MAINTENANCE_URL);
        } else if (currentTab == TAB_BATTERY) {
            newFragment = new WebOrderListFragment(BATTERY_ORDER_URL);
        } else if (currentTab == TAB_INSURANCE) {
            newFragment = new WebOrderListFragment(MainCenterFragment.SAFE_ORDER_URL);
        }
        // 开启FragmentTransaction
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            // 移除旧Fragment
            ft.remove(currentFragment);
        }
        // 如果获取到的Fragment不为空,则设置当前Fragment并提交
        if (newFragment != null) {
            // 将当前Fragment指向newFragment
            currentFragment = newFragment;
            ft.add(R.id.fragm_container, currentFragment);
            ft.commit();
        }
    }

    void toggleMenu(boolean show) {
        if (show) {
            // Views are made visible before the enter animations start. On hide, the exit
            // animations start and the views go GONE straight after.
            kindsMenu.setVisibility(View.VISIBLE);
            shadowView.setVisibility(View.VISIBLE);
            showMenuAnimation();

        } else {
            kindsMenu.clearAnimation();
            hideMenuAnimation();
            kindsMenu.setVisibility(View.GONE);
            shadowView.setVisibility(View.GONE);

        }
    }

    private void showMenuAnimation() {
        // clearAnimation stops any running animation before the enter one starts; the menu and
        // shadow animations both last 200 ms.
        kindsMenu.clearAnimation();
        Animation menuAnima = AnimationUtils.loadAnimation(this, R.anim.page_anima_up_in);
        menuAnima.setDuration(200);
        menuAnima.setInterpolator(new AccelerateDecelerateInterpolator());
        kindsMenu.startAnimation(menuAnima);
        Animation shadowAnima = AnimationUtils.loadAnimation(this, R.anim.anima_alpha_in);
        shadowAnima.setDuration(200);
        shadowView.startAnimation(shadowAnima);
    }

    private void hideMenuAnimation() {
        Animation menuAnima = AnimationUtils.loadAnimation(this, R.anim.page_anima_up_out);
        menuAnima.setDuration(200);
        kindsMenu.startAnimation(menuAnima);
        Animation shadowAnima = AnimationUtils.loadAnimation(this, R.anim.anima_alpha_out);
        shadowAnima.setDuration(200);
        shadowView.startAnimation(shadowAnima);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Each return from the stopped state asks the current list to reload.
        currentFragment.reload();
    }

    @Override
    protected void onClickBackBtn() {
        // The title bar's back action goes to the current fragment instead of being handled here.
        currentFragment.onBackClicked();
    }
}
