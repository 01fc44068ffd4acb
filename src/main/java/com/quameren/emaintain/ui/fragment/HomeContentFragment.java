/*
 * Hosts a bottom bar of eight tab radio buttons and swaps child fragments in and out of one
 * container as tabs are checked. onCreateView runs the startup work: city list setup, first-start
 * city selection or user sync, the reminds fetch, the upgrade check, the city-change check, the
 * welfare dialog and the car-tab fetch. The level of the selected city picks one of three tab
 * layouts, recorded in tabMode, and each layout checks a default radio. Checking a radio goes
 * through onCheckedChanged to uncheckOthers and switchFragment, which keeps currentFragment;
 * lifecycle, map and key callbacks are forwarded to that fragment. Upgrade data decides whether
 * two telematics SDKs are started and logged into, or stopped.
 */
package com.quameren.emaintain.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quameren.daq.sdk.interfaces.CstTelematics;
import com.quameren.daq.sdk.interfaces.CstUserApi;
import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.UserInfoIdHandler;
import com.quameren.emaintain.app.core.AppInitializer;
import com.quameren.emaintain.data.CityHelper;
import com.quameren.emaintain.data.RemindsStore;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.CarTabInfo;
import com.quameren.emaintain.net.NetworkUtils;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.startup.ShareHelper;
import com.quameren.emaintain.ui.SelectCityActivity;
import com.quameren.emaintain.ui.WebViewActivity;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.favorite.UiFlags;
import com.quameren.emaintain.update.UpdateManager;
import com.quameren.emaintain.utils.Analytics;
import com.quameren.emaintain.utils.AppUtils;
import com.quameren.emaintain.utils.LogUtil;
import com.easemob.applib.utils.HXPreferenceUtils;
import com.easemob.chat.EMChatManager;

import java.util.ArrayList;
import java.util.List;

public class HomeContentFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {
	public static final String TAG = HomeContentFragment.class.getSimpleName();
    private static final String TAG_MYCENTER = "content_mycenter";
    private static final String TAG_DISCOVERY = "content_discovery";
    private static final String  TAG_DISCOVERY_HOTCITY = "content_discovery_hotcity";
    private static final String TAG_MAIN_WEB = "content_main_web";
    private static final String TAG_NEWS = "content_news";
    private static final String TAG_MALL = "content_mall";
    private static final String TAG_OLD_CENTER = "content_old_center";
    public static final String TAG_NEW_CENTER = "new_content_center";
    public static final String TAG_DANGAN = "content_dangan";
    public static final String TAG_CENTER = "content_center";
    /**
     * Root view inflated in onCreateView; every view field is looked up from it, so it is null
     * until then.
     */
    private View animateCenterTab;
    private TextView mallMsgTip;
    private TextView refuelMsgTip;
    private View mycenterMsgTip, discoveryMsgTip;
    /**
     * Child fragment now shown; set by switchFragment or on state restore, and null until the
     * first tab is checked.
     */
    BaseFragment currentFragment;
    /**
     * Fragment shown by the last switchFragment call; the next switch hides it before showing or
     * adding the new one.
     */
    private BaseFragment previousFragment;
    /**
     * Key under which currentFragment is saved and restored; switchFragment assigns it only when
     * it creates a new fragment.
     */
    private String currentTag;
    public RadioButton mainRadio, newsRadio;
    public RadioButton maintainHistoryRadio;
    public RadioButton discoveryRadio;
    public RadioButton discoveryHotCityRadio;
	public RadioButton mallRadio;
    public RadioButton mycenterRadio;
	public RadioButton centerRadio;
	private RelativeLayout mainLayout;
    private RelativeLayout isTypeEmpty;
    private RelativeLayout discoveryHotCityLayout;
    private RelativeLayout newsLayout;
    private RelativeLayout getUserType;
    private RelativeLayout loginUbi;
	private RelativeLayout centerLayout;
    private RelativeLayout discoveryLayout;
    /**
     * Starts at 0 and becomes 1, 2 or 3 when showTypeOneLayout, showTypeTwoLayout or
     * showTypeThreeLayout runs; selectTabByState compares it to skip rebuilding a layout already
     * shown.
     */
    private int tabMode;
    /**
     * 底部所有标签按钮
     */
    public List<RadioButton> tabRadios = new ArrayList<RadioButton>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Loads the city list only when none is present; the city level used later for the tab
        // layout comes from this data.
        if (!CityHelper.hasCities()) {
            CityHelper.initCities();
        }
        // On first start the city picker opens only when push is not enabled; on later starts a
        // logged-in user's info is synced and a chat sync message is posted.
        if (AppInitializer.isFirstStart()) {
            LogUtil.debug(TAG,"---->"+UserSessionManager.isPushEnabled());
            if (!UserSessionManager.isPushEnabled()) {
                openSelectCity();
            }
        } else {
            /*
             * 1、不是第一次启动。
             * 2、 检测到已登陆状态。
             * */
            if(UserSessionManager.isLoggedIn()){
                UserSessionManager.syncUserInfo(getActivity());
                // 登录聊天
                EmaintainApp.getInstance().getAppHelper().postSyncMessage();
            }
        }
        ShareHelper.init(getActivity());
        animateCenterTab = inflater.inflate(R.layout.activity_group_home, container, false);
        // bindViews must run before bindListeners, which attaches listeners to these fields and
        // then checks a default tab through selectTabByState; with no listener attached, that
        // check would show no fragment.
        bindViews();
        bindListeners();
        // Reminds results arrive in dataListener, which is already built because field
        // initializers run when the fragment is constructed.
        RemindsStore.fetchReminds(dataListener);
        checkUpgrade();
        checkCityChange(true);
        showWelfareDialog();
        loadCarTabs();
        return animateCenterTab;
    }

    /**
     * Registered with WebViewActivity in onResume.
     */
    private WebViewActivity.OnFinishListener webListener = new HomeContentWebCallback(this);

    @Override
    public void onResume() {
        super.onResume();
        // The listener is registered only while this fragment is visible and the network is up.
        if (!isHidden() && NetworkUtils.isNetworkAvailable(getActivity()))
            WebViewActivity.setFinishListener(webListener);
    }

    /**
     * Read when the center tab is checked to choose between TAG_CENTER and TAG_NEW_CENTER, and
     * passed to the constructor of the center fragment that is created.
     */
    public List<CarTabInfo> carTabs = null;

    /**
     * Each radio is added to tabRadios so that uncheckOthers can walk all eight; layouts and
     * message tips are kept for the layout methods and refreshDiscoveryTip.
     */
    private void bindViews() {
        mainRadio = (RadioButton) animateCenterTab.findViewById(R.id.main_activitygroup_btm_main_rb);
        newsRadio = (RadioButton) animateCenterTab.findViewById(R.id.main_activitygroup_btm_news_rb);
        maintainHistoryRadio = (RadioButton) animateCenterTab.findViewById(R.id.main_activitygroup_btm_maintain_his_rb);
        discoveryRadio = (RadioButton) animateCenterTab.findViewById(R.id.main_activitygroup_btm_discovery_rb);
        discoveryHotCityRadio = (RadioButton)animateCenterTab.findViewById(R.id.main_activitygroup_btm_discoveryhotcity_rb);
        mallRadio = (RadioButton) animateCenterTab.findViewById(R.id.main_activitygroup_btm_mall_rb);
        mycenterRadio = (RadioButton) animateCenterTab.findViewById(R.id.main_activitygroup_btm_mycenter_rb);
        centerRadio = (RadioButton) animateCenterTab.findViewById(R.id.main_activitygroup_btm_center_rb);
        tabRadios.add(mainRadio);
        tabRadios.add(newsRadio);
        tabRadios.add(maintainHistoryRadio);
        tabRadios.add(discoveryRadio);
        tabRadios.add(discoveryHotCityRadio);
        tabRadios.add(mallRadio);
        tabRadios.add(mycenterRadio);
        tabRadios.add(centerRadio);
        mainLayout = (RelativeLayout) animateCenterTab.findViewById(R.id.main_activitygroup_btm_main_rl);
        newsLayout = (RelativeLayout) animateCenterTab.findViewById(R.id.main_activitygroup_btm_news_rl);
        isTypeEmpty = (RelativeLayout) animateCenterTab.findViewById(R.id.main_activitygroup_btm_maintain_his_rl);
        discoveryLayout = (RelativeLayout) animateCenterTab.findViewById(R.id.main_activitygroup_btm_discovery_rl);
        discoveryHotCityLayout = (RelativeLayout)animateCenterTab.findViewById(R.id.main_activitygroup_btm_discoveryhotcity_rl);
        getUserType = (RelativeLayout) animateCenterTab.findViewById(R.id.main_activitygroup_btm_mall_rl);
        loginUbi = (RelativeLayout) animateCenterTab.findViewById(R.id.main_activitygroup_btm_mycenter_rl);
        centerLayout = (RelativeLayout) animateCenterTab.findViewById(R.id.main_activitygroup_btm_center_rl);
        refuelMsgTip = (TextView) animateCenterTab.findViewById(R.id.main_activitygroup_btm_refuel_msgtip);
        mallMsgTip = (TextView) animateCenterTab.findViewById(R.id.main_activitygroup_btm_mall_msgtip);
        mycenterMsgTip = animateCenterTab.findViewById(R.id.main_activitygroup_btm_mycenter_msgtip);
        discoveryMsgTip = animateCenterTab.findViewById(R.id.main_activitygroup_btm_discovery_msgtip);
    }

    protected void bindListeners() {
    	mainRadio.setOnCheckedChangeListener(this);
        newsRadio.setOnCheckedChangeListener(this);
        maintainHistoryRadio.setOnCheckedChangeListener(this);
        mallRadio.setOnCheckedChangeListener(this);
        discoveryRadio.setOnCheckedChangeListener(this);
        discoveryHotCityRadio.setOnCheckedChangeListener(this);
        mycenterRadio.setOnCheckedChangeListener(this);
        centerRadio.setOnCheckedChangeListener(this);
        // Runs last, once all eight listeners are attached, so the default tab it checks opens its
        // fragment.
        selectTabByState();
    }

    /**
     * 实现标签互斥的功能
     */
    protected void uncheckOthers(int radioId) {
        // Unchecks every radio whose id differs from radioId, making the tabs act as one group
        // across separate layouts. Example: checking news unchecks the other seven; if the center
        // radio was checked, its uncheck callback restores its label and icon.
        for (int i = 0; i < tabRadios.size(); i++) {
            if (radioId != tabRadios.get(i).getId()) {
                tabRadios.get(i).setChecked(false);
            }
        }
    }
    
  //第一次进入启动选择城市的界面
    private void openSelectCity() {
        // Opens SelectCityActivity on top of the current activity.
        Intent intent = new Intent(getActivity(), SelectCityActivity.class);
        startActivity(intent);
    }

    private void showWelfareDialog() {
        // The message is a static field; it is set to null after the dialog is built, so it shows
        // only once.
        if (!TextUtils.isEmpty(UserInfoIdHandler.message)) {
            DialogUtils.showDialog(getActivity())
                    .showTitle("福利来啦")
                    .setMessage(UserInfoIdHandler.message)
                    .setOkButton("确定");
            //免得再次显示
            UserInfoIdHandler.message = null;
        }
    }

    /**
     * refresh discovery icon tip, check if new information arrive.
     */
    private void refreshDiscoveryTip() {
        // Hidden first, then shown only if the branch for the city type finds something new.
        discoveryMsgTip.setVisibility(View.GONE);
        // Owner-type cities use new reminds information; all other types use the chat
        // unread-message count.
        if (isOwnerType()) {
            if (RemindsStore.hasNewInformation()) {
                discoveryMsgTip.setVisibility(View.VISIBLE);
            }
        } else {
            if (EMChatManager.getInstance().getUnreadMsgsCount() > 0) {
                discoveryMsgTip.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Owner type (level "1" or "3") maps to mode 1, level "2" to mode 2, and anything else,
     * including an empty level, to mode 3. If the mode is unchanged the current child is
     * refreshed; otherwise that mode's layout is applied. tabMode starts at 0, so the first call
     * always applies a layout.
     */
    final void selectTabByState() {
        if (isOwnerType()) {
            if (tabMode == 1) {
                currentFragment.refresh();
            } else
                showTypeOneLayout();
        } else if (isMallType()) {
            if (tabMode == 2) {
                currentFragment.refresh();
            } else
                showTypeTwoLayout();
        } else {
            if (tabMode == 3) {
                currentFragment.refresh();
            } else
                showTypeThreeLayout();
        }
    }

    private void requestLocation() {
        // Each call registers a new listener with LocationManager2.
        LocationManager2.getInstance().addCallback(new HomeContentLocationListener(this));
    }

    public void loadCarTabs() {
        // The login state is sent as the string "1" or "0".
        ApiClient.SINGLETON.fetchCarTabs(UserSessionManager.getUserInfoId(), (UserSessionManager.isLoggedIn() ? 1 : 0) + "",
                new HomeContentTabsResponseHandler(this));
    }

    /**
     * return if it's ready for doing network job.
     */
    private boolean isNetworkReady() {
        // Java groups this as (located city and app ready) or network available, so an available
        // network alone returns true.
        return LocationManager2.getInstance().hasLocatedCity() && AppUtils.isAppReady(EmaintainApp.getInstance())
                || NetworkUtils.isNetworkAvailable(EmaintainApp.getInstance());
    }

    /**
     * Only the discovery tip is refreshed here.
     */
    final void refreshMsgTips() {
        refreshDiscoveryTip();
    }

    /**
     * 显示类型三的底部标签
     */
    private void showTypeThreeLayout() {
        // Mode 3 shows the news, maintain-history and discovery tabs and hides main, mall and hot
        // city; checking news opens TAG_NEWS through onCheckedChanged.
        tabMode = 3;
        newsRadio.setChecked(true);
        mainLayout.setVisibility(View.GONE);
        getUserType.setVisibility(View.GONE);
        newsLayout.setVisibility(View.VISIBLE);
        isTypeEmpty.setVisibility(View.VISIBLE);
        discoveryHotCityLayout.setVisibility(View.GONE);
        discoveryLayout.setVisibility(View.VISIBLE);
        mallMsgTip.setVisibility(View.GONE);
        refuelMsgTip.setVisibility(View.VISIBLE);
    }

    /**
     * 显示类型二的底部标签
     */
    private void showTypeTwoLayout() {
        // Mode 2 shows news, mall and discovery and hides main, maintain-history and hot city; the
        // mall tip is shown instead of the refuel tip.
        tabMode = 2;
        newsRadio.setChecked(true);
        newsLayout.setVisibility(View.VISIBLE);
        getUserType.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
        isTypeEmpty.setVisibility(View.GONE);
        discoveryHotCityLayout.setVisibility(View.GONE);
        discoveryLayout.setVisibility(View.VISIBLE);
        refuelMsgTip.setVisibility(View.GONE);
        mallMsgTip.setVisibility(View.VISIBLE);
    }

    /**
     * 显示类型一的底部标签
     */
    private void showTypeOneLayout() {
        // Mode 1 checks main, which opens TAG_MAIN_WEB, and shows main, maintain-history and hot
        // city while hiding discovery, news and mall.
        tabMode = 1;
        mainRadio.setChecked(true);
        mainLayout.setVisibility(View.VISIBLE);
        isTypeEmpty.setVisibility(View.VISIBLE);
        discoveryHotCityLayout.setVisibility(View.VISIBLE);
        discoveryLayout.setVisibility(View.GONE);
        newsLayout.setVisibility(View.GONE);
        getUserType.setVisibility(View.GONE);
        mallMsgTip.setVisibility(View.GONE);
        refuelMsgTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        if (isChecked) {
            // Other radios are unchecked before switching, so their uncheck callbacks run first.
            uncheckOthers(id);
            switch (id) {
                case R.id.main_activitygroup_btm_main_rb:
                	Analytics.recordEvent(getActivity(), "HomePage");
                    switchFragment(TAG_MAIN_WEB);
                    break;
                case R.id.main_activitygroup_btm_news_rb:
                	Analytics.recordEvent(getActivity(), "Information");
                	switchFragment(TAG_NEWS);
                    break;
                case R.id.main_activitygroup_btm_maintain_his_rb:
                    switchFragment(TAG_DANGAN);
                    break;
                case R.id.main_activitygroup_btm_mall_rb:
                	Analytics.recordEvent(getActivity(), "Service");
                	switchFragment(TAG_MALL);
                    break;
                case R.id.main_activitygroup_btm_center_rb:
                    Analytics.recordEvent(getActivity(), "EarningPage");
                    // The animation replaces the center label and icon with the selected
                    // background; the uncheck branch below restores them.
                    playCenterAnimation();
                    // carTabs is null until the tabs are loaded, and an empty list or exactly one
                    // tab also uses TAG_CENTER. Two or more tabs use TAG_NEW_CENTER.
                    if (carTabs == null || carTabs.isEmpty()) {
                        switchFragment(TAG_CENTER);
                    } else
                    if (carTabs.size() == 1) {
                    	switchFragment(TAG_CENTER);
                    } else {
                        switchFragment(TAG_NEW_CENTER);
                    }
                    break;
                case R.id.main_activitygroup_btm_discovery_rb:
                    Analytics.recordEvent(getActivity(), "DiscoverPage");
                    switchFragment(TAG_DISCOVERY);
                    break;
                case R.id.main_activitygroup_btm_discoveryhotcity_rb:
                    Analytics.recordEvent(getActivity(),"DiscoverHotCityPage");
                    switchFragment(TAG_DISCOVERY_HOTCITY);
                    break;
                case R.id.main_activitygroup_btm_mycenter_rb:
                	Analytics.recordEvent(getActivity(), "PersonCenter");
					switchFragment(TAG_MYCENTER);
                    break;
                default:
                    break;
            }
            // Runs after every check, whichever tab was chosen.
            refreshMsgTips();

        } else {
            // Only the center radio has unchecked handling, restoring the text and top icon that
            // playCenterAnimation cleared.
            if (id == R.id.main_activitygroup_btm_center_rb) {
                centerRadio.setBackgroundResource(R.color.transparent);
                centerRadio.setText("挣钱");
                centerRadio.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_main_tab_center, 0, 0);
            }
        }
    }

    boolean needCityCheck;

    public void showCenterPage() {
        // Checking the radio triggers onCheckedChanged, so the center fragment opens through the
        // same path as a tap.
        centerRadio.setChecked(true);
    }

    public void setNeedCityCheck(boolean needCityCheck) {
        this.needCityCheck = needCityCheck;
    }

    private void playCenterAnimation() {
        // The radio scales from 30% to full size over 200 ms, pivoting at its horizontal center
        // and 40% down its height.
        centerRadio.setText("");
        centerRadio.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        centerRadio.setBackgroundResource(R.drawable.ic_main_tab_center_select);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.3f, 1, 0.3f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.4f);
        scaleAnimation.setDuration(200);
        centerRadio.setAnimation(scaleAnimation);
        scaleAnimation.startNow();
    }

    public void switchFragment(String tag) {
    	// A fragment already added under this tag is reused; otherwise one is created for the tag
    	// and added with it. The previous fragment is always hidden first.
    	currentFragment = (BaseFragment) getFragmentManager().findFragmentByTag(tag);
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (previousFragment != null)
            ft.hide(previousFragment);
        if (currentFragment == null) {
            if (TAG_MYCENTER.equals(tag)) {
                currentTag = TAG_MYCENTER;
                currentFragment =  new MyCenterFragment();
            } else if (TAG_DANGAN.equals(tag)) {
                currentTag = TAG_DANGAN;
                currentFragment = new NewCarArchHomeFragment2();
            } else if (TAG_DISCOVERY.equals(tag)) {
                currentTag = TAG_DISCOVERY;
                currentFragment = new DiscoveryFragment();
            } else if (TAG_DISCOVERY_HOTCITY.equals(tag)) {
                currentTag = TAG_DISCOVERY_HOTCITY;
                currentFragment = new DiscoveryFragmentHotCity();
            } else if (TAG_MAIN_WEB.equals(tag)) {
                currentTag = TAG_MAIN_WEB;
                currentFragment = new MainWebPageFragment();
            } else if (TAG_NEWS.equals(tag)) {
                currentTag = TAG_NEWS;
                currentFragment = new NewsListFragment(true);
            } else if (TAG_MALL.equals(tag)) {
                currentTag = TAG_NEWS;
                currentFragment = new MallFragment();
			} else if (TAG_CENTER.equals(tag)) {
				currentTag = TAG_CENTER;
				currentFragment = new MainCenterFragment(carTabs);
			} else if (TAG_NEW_CENTER.equals(tag)) {
                currentTag = TAG_NEW_CENTER;
                currentFragment = new NewContentHomeFragment(carTabs);
            }
            // Adding under the tag lets findFragmentByTag reuse this instance later, so a center
            // fragment keeps the carTabs it was built with. Each add is also placed on the back
            // stack.
            ft.add(R.id.main_activitygroup_container, currentFragment, tag).addToBackStack(null);
        } else {
            ft.show(currentFragment);
        }
        // Saved so that the next switch can hide this fragment.
        previousFragment = currentFragment;
        // commitAllowingStateLoss does not throw if state was already saved, but such a
        // transaction can be lost on recreation.
        ft.commitAllowingStateLoss();
    }

    private boolean isOwnerType() {
        String carType = getCarType();
        // Levels "1" and "3" count as owner type.
        return "1".equals(carType) || "3".equals(carType);
    }

    private boolean isMallType() {
        return "2".equals(getCarType());
    }

    private boolean isCarTypeEmpty() {
        return TextUtils.isEmpty(getCarType());
    }

    /**
     * The type used for tab layouts is the level of the selected city, not anything read from a
     * car.
     */
    private String getCarType() {
        String cityCode = LocationManager2.getInstance().getSelectedCity();
        return CityHelper.getCityLevel(cityCode);
    }

    /**
     * app初始化设置,以及检查升级信息。
     **/
    final void checkUpgrade() {
        // Nothing runs without network. Cached upgrade info goes straight to initSdkServices;
        // otherwise an upgrade request is sent and its result is handled by
        // HomeContentRequestHandler.
        if (NetworkUtils.isNetworkAvailable(getActivity()))
            if (UpdateManager.hasUpgradeInfo()) {
                //检测sdk的初始化状态
                initSdkServices();
            } else {
                UpdateManager.checkUpgrade(getActivity(), new HomeContentRequestHandler(this));
            }
    }

    /**
     * 检测sdk的初始化状态
     **/
    final void initSdkServices() {
        // App helper resources are released and the update dialog is shown when an upgrade
        // applies; then each SDK is started or logged in when its flag is set, or stopped if
        // running when it is not. The expand flag and URL are copied to HXPreferenceUtils at the
        // end.
        EmaintainApp.getInstance().getAppHelper().releaseResources();
        if (UpdateManager.isUpgradeStatus()) {
            UpdateManager.showUpdateDialog(getActivity());
        }
        Log.e("tp", "UpgradeHelper.isOpenUBI()======" + UpdateManager.isCollected());
        if (UpdateManager.isCollected()) {
            // A stopped SDK is started with notification and success listeners; one already
            // running is logged into directly.
            if (!CstTelematics.isServiceReady()) {
                CstTelematics.startSDK(getActivity(), new HomeContentNotificationIcon(this), new HomeContentSdkSuccessListener(this));
            } else {
                loginUbiAccount();
            }
        } else if (CstTelematics.isServiceReady()) {
            CstTelematics.stopSDK(getActivity());
        }

        Log.e("tp", "UpgradeHelper.isOpenFloow()======" + UpdateManager.isMelvovikCollected());
        // The second SDK follows the same start, login or stop rules, using its own flag and
        // classes.
        if (UpdateManager.isMelvovikCollected()) {
            if (!com.quameren.daq.flosdk.interfaces.CstTelematics.isServiceReady()) {
                com.quameren.daq.flosdk.interfaces.CstTelematics.startSDK(getActivity(), new HomeContentFlosNotificationIcon(this), new HomeContentFlosResultListener(this));
            } else {
                loginMelvovikAccount();
            }
        } else if (com.quameren.daq.flosdk.interfaces.CstTelematics.isServiceReady())
            com.quameren.daq.flosdk.interfaces.CstTelematics.stopSDK(getActivity());
        HXPreferenceUtils.getInstance().setIsExpand(UpdateManager.getExpandFlag());
        HXPreferenceUtils.getInstance().setUrl(UpdateManager.getUrl());
    }

    final void loginUbiAccount() {
        // Runs only when the SDK is not logged in. Username, password and SDK user id must all be
        // non-empty; the first empty one is logged and no login is attempted.
        if (!CstUserApi.isLogin()) {
            String sdkUserId = UpdateManager.getSdkUserId();
            String ubiUserName = UpdateManager.getUsername();
            String ubiPsw = UpdateManager.getPassword();
            LogUtil.error("tp", "*****startApp-----" + sdkUserId + "------" + ubiUserName + "--------" + "******" + "----------");
            if (TextUtils.isEmpty(ubiUserName)) {
                Log.e("tp", "----------------------------ubiUserName==null");
            } else if (TextUtils.isEmpty(ubiPsw)) {
                Log.e("tp", "----------------------------ubiPsw==null");
            } else if (TextUtils.isEmpty(sdkUserId)) {
                Log.e("tp", "----------------------------sdkUserId==null");
            } else {
                CstUserApi.login(getActivity(), ubiUserName, ubiPsw, sdkUserId, new HomeSdkResultListener(this));
            }
        }
    }

    final void loginMelvovikAccount() {
        // Same rules as loginUbiAccount, with credentials and API for the second SDK.
        if (!com.quameren.daq.flosdk.interfaces.CstUserApi.isLogin()) {
            String sdkUserId = UpdateManager.getMelvovikSdkUserId();
            String ubiUserName = UpdateManager.getMelvovikUsername();
            String ubiPsw = UpdateManager.getMelvovikPassword();
            LogUtil.error("tp", "loginFlo*****startApp-----" + sdkUserId + "------" + ubiUserName + "--------" + "******" + "----------");
            if (TextUtils.isEmpty(ubiUserName)) {
                Log.e("tp", "----------------------------ubiUserName==null");
            } else if (TextUtils.isEmpty(ubiPsw)) {
                Log.e("tp", "----------------------------ubiPsw==null");
            } else if (TextUtils.isEmpty(sdkUserId)) {
                Log.e("tp", "----------------------------sdkUserId==null");
            } else {
                com.quameren.daq.flosdk.interfaces.CstUserApi.login(getActivity(), ubiUserName, ubiPsw, sdkUserId, new HomeSdkLogResultListener(this));
            }
        }
    }

    private void checkCityChange(boolean refresh) {
        // Skipped on first start. With a located city, the switch dialog may be shown; without
        // one, location starts only if the app is not ready.
        if (!AppInitializer.isFirstStart()) {
            if (LocationManager2.getInstance().hasLocatedCity()) {
                if (shouldSwitchCity(LocationManager2.getInstance().isLocatedInCity(), refresh)) {
                    showCityChangeDialog();
                }
            } else {
                if (!AppUtils.isAppReady(EmaintainApp.getInstance())) {
                    LocationManager2.getInstance().startLocation(null, getActivity());
                }
            }
        }
    }

    //检测城市信息
    boolean shouldSwitchCity(boolean checked, boolean refresh) {
        // True only when refresh is requested, the device is not in the selected city, and the
        // located city passes isCityChanged. Example: refresh true, checked false, located city a
        // service city gives true.
        return refresh && !checked && isCityChanged();
    }

    private boolean isCityChanged() {
        // Returns whether the located city is a service city.
        return CityHelper.isServiceCity(LocationManager2.getInstance().getLocatedCity());
    }

    /**
     * 当前位置与选择的城市不一致,弹窗提示
     */
    final void showCityChangeDialog() {
        // The located city is read once and used both in the message and by the dialog callback.
        final String locatedCity = LocationManager2.getInstance().getLocatedCity();
        DialogUtils.showDialog(getActivity())
                .showTitle("切换城市")
                .setOkButton("切换")
                .setCancelButton("取消")
                .setMessage("您现在位于" + locatedCity + "，是否立即切换到" + locatedCity)
                .setCallback(new HomeContentDialogCallback(this, locatedCity));
    }

    @Override
    public void onShow() {
        // Forwards the show to the child, requests location when isNetworkReady allows, then
        // refreshes tips and reapplies the tab state, so a change of city level swaps the layout.
        super.onShow();
        if (currentFragment != null)
            currentFragment.onShow();

        if (isNetworkReady())
            requestLocation();
        refreshMsgTips();
        selectTabByState();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves a reference to the visible child under currentTag, defaulting to TAG_MAIN_WEB when
        // no tag was ever set.
        if (currentFragment != null) {
            if (TextUtils.isEmpty(currentTag))
                currentTag = TAG_MAIN_WEB;
            getFragmentManager().putFragment(outState, currentTag, currentFragment);
        }
    }

    @Override
    public void onViewStateRestored(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        FragmentManager fm = getFragmentManager();
        if (savedInstanceState != null) {
            // Reads back using currentTag, the same key used when saving; a missing entry keeps
            // the present currentFragment.
            BaseFragment restored = (BaseFragment) fm.getFragment(savedInstanceState, currentTag);
            if (restored != null)
                currentFragment = restored;
        } else
            switchFragment(currentTag);
    }

    @Override
    public void resumeMap() {
        super.resumeMap();
        refreshMsgTips();
        if (currentFragment != null)
            currentFragment.resumeMap();
        // When UiFlags.flagTwo is set, the car tabs are fetched again.
        LogUtil.debug("isRelodingData", "------>" + UiFlags.flagTwo);
        if (UiFlags.flagTwo) {
            loadCarTabs();
        }
    }

    @Override
    public void onUserVisible(boolean visible) {
        super.onUserVisible(visible);
        if (currentFragment != null)
            currentFragment.onUserVisible(visible);
    }

    @Override
    public void onStartShow() {
        super.onStartShow();
        if (currentFragment != null)
            currentFragment.onShow();
    }

    @Override
    public void pauseMap() {
        super.pauseMap();
        if (currentFragment != null)
            currentFragment.pauseMap();
    }

    @Override
    public void destroyMap() {
        super.destroyMap();
        if (currentFragment != null)
            currentFragment.destroyMap();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key result comes entirely from the current child fragment.
        return currentFragment.onKeyDown(keyCode, event);
    }

    public void notifyCurrentVisible() {
        // Tells the current child it is visible to the user.
        currentFragment.onUserVisible(true);
    }

    /**
     * Passed to RemindsStore.fetchReminds in onCreateView.
     */
    private RemindsStore.RemindsCallback dataListener = new HomeContentCallback(this);

}
