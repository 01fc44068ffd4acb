/*
 * Shows the shops offering one car-service type and lets the user narrow them by sub-service,
 * filter, sort and region. onCreate first reads the intent extras into serviceType, subService and
 * the other query fields, then binds the views and starts loading. The service-list response can
 * fill in a missing subService or subChildService before loadPage(0) runs. Each request sends the
 * current filter state (curDistance, curFilter, curSort, m2ndLvServiceId) through one shared
 * ShopListHandler, and the loading flag keeps only one request in flight. Type 5 uses
 * ShopListAdapter2 and every other type uses BussinessBusslistAdapter, so most list methods branch
 * on serviceType == 5.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.ShopListHandler;
import com.quameren.emaintain.app.core.UserActionLogger;
import com.quameren.emaintain.data.SettingsPrefs;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.Bussiness;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.MainAD;
import com.quameren.emaintain.data.model.ServiceListItem;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.net.client.AsyncHttpHelper;
import com.quameren.emaintain.ui.adapter.BussinessBusslistAdapter;
import com.quameren.emaintain.ui.adapter.FilterListAdapter;
import com.quameren.emaintain.ui.adapter.ShopListAdapter2;
import com.quameren.emaintain.ui.widget2.ServiceSelectView;
import com.quameren.emaintain.ui.dialog.AccurateSelectionView;
import com.quameren.emaintain.ui.dialog.BusFilterDialog;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DialogHolderView;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.ui.favorite.AdClickHelper;
import com.quameren.emaintain.utils.Analytics;
import com.quameren.emaintain.utils.DeviceUtils;
import com.quameren.emaintain.utils.PreferenceHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

public class BussinessListActivity extends BaseActivityManager implements AbsListView.OnScrollListener {

	/**
	 * Intent extra keys read by initArguments; EXTRA_SERVICE carries the numeric service id as a
	 * string, which initArguments parses itself.
	 */
	public static final String EXTRA_SERVICE = "service";
	public static final String EXTRA_SUB_SERVICE = "subService";
	public static final String EXTRA_SUB_CHILD_SERVICE = "subChildService";
	public static final String EXTRA_SELECTION_SERVICE_ID = "selectionServiceId";
	public static final String EXTRA_NAME = "name";

	public static final String simpleName = BussinessListActivity.class.getSimpleName();

	// header
	private ImageView titleBack;
	private TextView titleView;
	private TextView mapButton;
    TextView chooseButton;
    TextView choicenessView;
    TextView serviceSelectTab;
	private TextView sortTab;
    private View highQualityTab;
    CheckBox highQualityCheckBox;

	View noDataView;
	View errView;

    // data list
	XListView listView;
	FilterListAdapter menuAdapter;
	BussinessBusslistAdapter listAdapter;
    ShopListAdapter2 simpleAdapter;
	private ShopListHandler bussinessLoader;
	private DisplayImageOptions displayOptions;
	boolean loading;
	private LinearLayout adLayer;
	String tipText;
	View adView;

	// service filter
	private ListView menuList;
	private PopupWindow popupWindow;
	ServiceSelectView popupView;

	String selectionServiceId;
	int serviceType;
	private String haveIntegral;
	private String bussinessName;
	private String title;
	String subService;
	String subChildService;

    /**
     * Set to false once showServiceMenu has built the menu, so the adapter, width and animation
     * are set up only on the first call.
     */
    private boolean firstLoad = true;
    /**
     * Set in bindListeners when the service tab's label equals the literal it is compared to;
     * showItems passes it to the adapter as the hide-total-service option.
     */
    boolean allServices = false;
    /**
     * Worked out again on each page request: subChildService when it is set, otherwise subService.
     * openMap forwards the same value.
     */
    String m2ndLvServiceId = null;

    /**
     * These listener fields are built by field initializers, which run before onCreate, so they
     * already exist when bindListeners and initListAdapter attach them.
     */
    private SimpleImageLoadingListener imageLoadingListener = new AdImageLoadingListener(this);

    /**
     * filterIndex is the position of the full service id among the filter type's ids, set in
     * initArguments and passed to the filter dialog; sortIndex is passed to the sort dialog the
     * same way.
     */
    int filterIndex = 0;
    int sortIndex = 0;
    /**
     * Query values sent as strings with every shop request; "0" is the starting value of each one,
     * and curFilter is replaced in initArguments.
     */
    String curDistance = "0", curSort = "0", curFilter = "0", curFilterValue = "0";
    View itemView;

    /**
     * Stays true until showRegionPicker actually opens the picker, which needs a non-empty
     * tipText, so onLoadedUpdate keeps offering it until then.
     */
    private boolean firstShowTip = true;

    private AccurateSelectionView.SelectionListener accurateSelectionListener = new CategoryPickListener(this);
    private ServiceSelectView.ServiceSelectListener popupSelectListener = new ServiceFilterListener(this);

	/**
	 * The id is stored as a string because initArguments reads EXTRA_SERVICE with getStringExtra
	 * and parses it.
	 */
	public static void start(Context context, int serviceId, String subService) {
		Intent intent = new Intent(context, BussinessListActivity.class);
		intent.putExtra(BussinessListActivity.EXTRA_SERVICE, String.valueOf(serviceId));
		intent.putExtra(BussinessListActivity.EXTRA_SUB_SERVICE, subService);
		context.startActivity(intent);
	}

	/**
	 * Same as start, but it also presets the child service. onServiceListLoaded then keeps this
	 * value and does not pick a default.
	 */
	public static void startWithChild(Context context, int serviceId, String subService, String childService) {
		Intent intent = new Intent(context, BussinessListActivity.class);
		intent.putExtra(BussinessListActivity.EXTRA_SERVICE, String.valueOf(serviceId));
		intent.putExtra(BussinessListActivity.EXTRA_SUB_SERVICE, subService);
		intent.putExtra(BussinessListActivity.EXTRA_SUB_CHILD_SERVICE, childService);
		context.startActivity(intent);
	}

	/**
	 * The order matters. initArguments sets serviceType, which bindListeners needs for popupView.
	 * initServiceNames must run before loadData because showTitle reads serviceNames. The views
	 * must exist before bindListeners attaches listeners to them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bussinesslist);
		initArguments();
		initServiceNames();
		initViews();
		bindListeners();
		loadData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Analytics.onPageStart(getBaseContext(), "BusinessList");
	}

	/**
	 * Copies the extras into fields. A missing or non-numeric service extra leaves serv at 0, so
	 * serviceType is 0 and curFilter is "0".
	 */
	private void initArguments() {
		selectionServiceId = getIntent().getStringExtra(EXTRA_SELECTION_SERVICE_ID);
		bussinessName = getIntent().getStringExtra(EXTRA_NAME);
		subService = getIntent().getStringExtra(EXTRA_SUB_SERVICE);
		subChildService = getIntent().getStringExtra(EXTRA_SUB_CHILD_SERVICE);
		haveIntegral = getIntent().getStringExtra("haveIntegral");

        // Parse failures are swallowed and serv stays 0.
        int serv = 0;
        String s = getIntent().getStringExtra(EXTRA_SERVICE);
        if(!TextUtils.isEmpty(s)) {
            try {
                serv = Integer.valueOf(s);
            } catch(Exception e) {}
        }
        // two-digit ids carry the service type in the tens digit
		if(serv >= 10) {
            // For example, "32" gives serviceType 3 and filterIndex set to the index of 32 among
            // type 3's ids. An id of 3 gives serviceType 3 and leaves filterIndex at 0.
            serviceType = serv / 10;
            filterIndex = BusFilterDialog.FilterType.fromIndex(serviceType).indexOfId(serv);
        } else
		    serviceType = serv;
        // curFilter keeps the full id, not the derived type.
        curFilter = String.valueOf(serv);
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.title);
		titleBack = (ImageView) findViewById(R.id.title_back);
		mapButton = (TextView) findViewById(R.id.map_btn);
		chooseButton = (TextView) findViewById(R.id.choose_btn);
        serviceSelectTab = (TextView) findViewById(R.id.shop_serv_select_tab);
		highQualityTab = findViewById(R.id.shop_serv_highQuality_tab);
		highQualityCheckBox = (CheckBox) findViewById(R.id.shop_serv_highQuality_cb);
		sortTab = (TextView) findViewById(R.id.shop_list_sort_tab);
		choicenessView = (TextView) findViewById(R.id.shop_list_choiceness);
		listView = (XListView) findViewById(R.id.shop_list);
		noDataView = findViewById(R.id.shop_list_no_data);
		errView = findViewById(R.id.shop_list_err_lay);
		adLayer = (LinearLayout) findViewById(R.id.shop_list_ad_layer);
		menuList = (ListView) findViewById(R.id.shop_list_btm_menu);
	}

	private void bindListeners() {
		titleBack.setOnClickListener(titleClickListener);
		mapButton.setOnClickListener(titleClickListener);
		chooseButton.setOnClickListener(titleClickListener);
        serviceSelectTab.setOnClickListener(titleClickListener);
		sortTab.setOnClickListener(titleClickListener);
		errView.setOnClickListener(titleClickListener);
		highQualityTab.setOnClickListener(titleClickListener);
		highQualityCheckBox.setOnCheckedChangeListener(highQualityListener);
		listView.a(false);
		// The product-name label is shown only when the name extra was supplied; onLoadedUpdate
		// may hide it again.
		if (!TextUtils.isEmpty(bussinessName)) {
			choicenessView.setText("用品：" + bussinessName);
			choicenessView.setVisibility(View.VISIBLE);
		}
		// popupView is created here with the service level, so it already exists when
		// onServiceListLoaded calls showServicePopup.
		popupView = new ServiceSelectView(this);
		popupView.setLevel(serviceType, popupSelectListener);
        if("全部服务".equals(serviceSelectTab.getText()))
            allServices = true;
	}

	/**
	 * createLoader must run before loadPage, because requestBussiness passes bussinessLoader. For
	 * type 5 no page is requested here. The first page then comes only from onServiceListLoaded,
	 * after sub-services are known. For other types onServiceListLoaded calls loadPage(0) again,
	 * and that call returns early while loading is still true.
	 */
	private void loadData() {
		requestServiceList();
		createLoader();
		showTitle();
		if (!isIntegralService()) {
			loadPage(0);
		}
	}

	private CompoundButton.OnCheckedChangeListener highQualityListener = new HighQualityCheckListener(this);

	/**
	 * The preference defaults to true when the key has never been written.
	 */
	final boolean isFirstShowHighQualityTip() {
		return PreferenceHelper.getInstance().getBoolean("IS_1ST_SHOW_HQ_TIP", true);
	}

	protected void showHighQualityTip() {
		DialogUtils.showDialog(this).setTitleVisible(false).setMessage(getResources().getString(R.string.shoplist_highQualityTip)).setOkButton("确定");
	}

	private View.OnClickListener titleClickListener = new BussinessListClickListener(this);

	/**
	 * SparseArray.get returns null for a key it lacks, so a serviceType outside 1 to 5 (0 when the
	 * extra is missing) leaves title null. openMap also forwards title.
	 */
	private void showTitle() {
		title = serviceNames.get(serviceType);
		titleView.setText(title);
	}

	/**
	 * Keyed by serviceType and filled in initServiceNames; 5 is the initial capacity.
	 */
	public final SparseArray<String> serviceNames = new SparseArray<String>(5);

	private void initServiceNames() {
		serviceNames.put(4, "维修");
		serviceNames.put(1, "洗车");
		serviceNames.put(3, "保养");
		serviceNames.put(2, "美容");
		serviceNames.put(5, "小保养");
	}

	/**
	 * Asks for the sub-services of the current type in the selected city for the signed-in user.
	 * ServiceListResponseHandler2 receives the response.
	 */
	private void requestServiceList() {
		String cityCode = LocationManager2.getInstance().getSelectedCity();
		String userInfoId = UserSessionManager.getUserInfoId();
		ServiceListResponseHandler2 handler = new ServiceListResponseHandler2(this, this);
		ApiClient.SINGLETON.getServiceList(String.valueOf(serviceType), cityCode, userInfoId, handler);
	}

	/**
	 * Fills in defaults before the first shop request. If subService is empty, the first service
	 * and its first child are used; for example, [A{A1,A2}, B] gives A and A1. If only subService
	 * was given, the matching entry's first child is used, and no match leaves subChildService
	 * empty. An empty list changes nothing, but loadPage(0) still runs.
	 */
	void onServiceListLoaded(List<ServiceListItem> services) {
		int size = services.size();
		// The popup opens only while the first-time flag is set, and onDestroy clears that flag.
		if (SettingsPrefs.isFirstTimeInMaintainEx() && size > 0) {
			showServicePopup();
		}
		if (size > 0) {
			if (TextUtils.isEmpty(subService)) {
				ServiceListItem topItem = services.get(0);
				subService = topItem.getId();
				List<ServiceListItem> subItems = topItem.getSubList();
				if ((subItems != null && subItems.size() > 0) && TextUtils.isEmpty(subChildService)) {
					subChildService = subItems.get(0).getId();
				}
			} else if (TextUtils.isEmpty(subChildService)) {
				for (int i = 0; i < services.size(); i++) {
					ServiceListItem item = services.get(i);
					if (subService.equals(item.getId())) {
						List<ServiceListItem> subItems = item.getSubList();
						if (subItems != null && subItems.size() > 0) {
							subChildService = subItems.get(0).getId();
						}
						break;
					}
				}
			}
		}
		loadPage(0);
	}

	final boolean isIntegralService() {
		return serviceType == 5;
	}

	/**
	 * The loading guard drops any call made while a request is in flight; this method only ever
	 * sets loading to true. Page 0 starts over: it cancels requests tied to this activity, empties
	 * the list and hides it until showItems shows it again. Higher pages are appended by
	 * appendItems.
	 */
	void loadPage(int pageIndex) {
		if (loading)
			return;
		loading = true;
		if (pageIndex == 0) {
			cancelLoader();
			if (!isListEmpty()) {
				clearListAdapter();
			}
			listView.setVisibility(View.GONE);
		}
		requestBussiness(pageIndex);
	}

	private void cancelLoader() {
		AsyncHttpHelper.getDefaultClient().cancelRequests(this, true);
	}

	/**
	 * Called only when isListEmpty is false, which means listAdapter is not null.
	 */
	private void clearListAdapter() {
		listAdapter.setBussinessList(null);
	}

	/**
	 * Also true before initListAdapter has created listAdapter.
	 */
	final boolean isListEmpty() {
		return listAdapter == null || listAdapter.isEmpty();
	}

	/**
	 * Pages are 0-based with a fixed size of 15. Longitude and latitude are turned into strings by
	 * concatenation. For example, with subService "A" and an empty subChildService,
	 * m2ndLvServiceId is "A".
	 */
	private void requestBussiness(int pageIndex) {
        String cityCode = LocationManager2.getInstance().getSelectedCity();
        String lon = "" + LocationManager2.getInstance().getLongitude();
        String lat = "" + LocationManager2.getInstance().getLatitude();

        if(TextUtils.isEmpty(subChildService))
            m2ndLvServiceId = subService;
        else
            m2ndLvServiceId = subChildService;
		ApiClient.SINGLETON.getShopList(cityCode, UserSessionManager.getModelId(), curDistance, curFilter,
                m2ndLvServiceId, curSort, lon, lat, "", String.valueOf(pageIndex), "15", haveIntegral, selectionServiceId,
                curFilterValue, bussinessLoader);
	}

	/**
	 * Built only once, guarded by firstLoad. The width is 32% of the screen, truncated to int; a
	 * 1080 px screen gives 345. The fixed 450 ms replaces the duration in the animation resource.
	 */
	final void showServiceMenu() {
		if (firstLoad) {
            BusFilterDialog.FilterType ftype = BusFilterDialog.FilterType.fromIndex(serviceType);
            ftype.setAlternate(false);
			menuAdapter = new FilterListAdapter(this);
            String[] labels = ftype.getLabels();
            int[] array1 = ftype.getSelectorIcons();
            int[] array2 = ftype.getPressIcons();
            // the first entry of each array is left out of the menu
            String[] labels2 = new String[labels.length - 1];
            int[] array3 = new int[array1.length - 1];
            int[] array4 = new int[array2.length - 1];
            System.arraycopy(labels, 1, labels2, 0, labels.length - 1);
            System.arraycopy(array1, 1, array3, 0, array1.length - 1);
            System.arraycopy(array2, 1, array4, 0, array2.length - 1);
            menuAdapter.setItems(labels2, array3, array4);
			menuList.setAdapter(menuAdapter);
			FrameLayout.LayoutParams layoutParams = createMenuParams((int) (DeviceUtils.getScreenWidth(this) * 0.32));
			menuList.setLayoutParams(layoutParams);
			menuList.setOnItemClickListener(new ItemClickListener(this));
			Animation animation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.page_anima_down_in);
			animation.setDuration(450);
			menuList.setAnimation(animation);
			firstLoad = false;
		}
	}

	/**
	 * Narrows (or widens) the filter menu beside the shop list to the given width in px.
	 */
	void setShopListMovePosition(int width) {
		menuList.setLayoutParams(createMenuParams(width));
	}

	/**
	 * Changes and returns menuList's own layout params object, so the cast requires menuList to
	 * sit in a FrameLayout.
	 */
	private FrameLayout.LayoutParams createMenuParams(int width) {
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) menuList.getLayoutParams();
		layoutParams.width = width;
		return layoutParams;
	}

	/**
	 * One handler is created and reused for every page request.
	 */
	private void createLoader() {
		if (bussinessLoader == null) {
			bussinessLoader = new ShopListResponseHandler(this);
		}
	}

	/**
	 * When tipText is empty, the choose button and the product label are hidden. showRegionPicker
	 * also does nothing in that case, so firstShowTip stays true and a later load can still open
	 * the picker.
	 */
	final void onLoadedUpdate() {
		if (TextUtils.isEmpty(tipText)) {
			chooseButton.setVisibility(View.GONE);
			choicenessView.setVisibility(View.GONE);
		} else {
			chooseButton.setVisibility(View.VISIBLE);
		}
		if (firstShowTip && !SettingsPrefs.isAccurateSelectionFlag()) {
			showRegionPicker();
		}
	}

	/**
	 * Picks the adapter by serviceType. The item-click, load-more and touch listeners are attached
	 * together with the adapter.
	 */
	private void initListAdapter() {
		if (listAdapter == null) {
            if(serviceType != 5) {
                listAdapter = new BussinessBusslistAdapter(getBaseContext());
                listAdapter.setPriceMode(serviceType);
                // Points are shown only when the haveIntegral extra equals "1".
                listAdapter.setShowIntegral("1".equals(haveIntegral));
                listView.setAdapter(listAdapter);
            } else {
                simpleAdapter = new ShopListAdapter2(getBaseContext());
                listView.setAdapter(simpleAdapter);
                simpleAdapter.notifyDataSetChanged();
            }

			listView.setOnItemClickListener(itemClickListener);
			listView.a(scrollListener);
			listView.setOnTouchListener(new FilterPanelTouchListener(this));
		}
	}

	private AdapterView.OnItemClickListener itemClickListener = new ShopItemClickListener(this);

	/**
	 * The position is checked against the current item count before it is used, and the chosen
	 * Bussiness is passed whole under the "DETAIL_BUSSINES" extra.
	 */
	void openBussinessDetail(int position) {
        if(serviceType != 5) {
            if (position < listAdapter.getBussinessList().getItems().size()) {
                Bussiness info = listAdapter.getBussinessList().getItems().get(position);
                if (info != null) {
                    Intent intent = new Intent(this, BussinessDetailActivity.class);
                    intent.putExtra("DETAIL_BUSSINES", info);
                    startActivity(intent);
                }
            }
        } else {
            if (position < simpleAdapter.getBussinessList().getItems().size()) {
                Bussiness info = simpleAdapter.getBussinessList().getItems().get(position);
                if (info != null) {
                    Intent intent = new Intent(this, BussinessDetailActivity.class);
                    intent.putExtra("DETAIL_BUSSINES", info);
                    startActivity(intent);
                }
            }
        }
	}

	private XListView.IXListViewListener scrollListener = new ListLoadMoreListener(this);

	/**
	 * Pages are 0-based strings. Integer.valueOf throws NumberFormatException if the page is not
	 * numeric.
	 */
	boolean isFirstPage(EntityList<Bussiness> list) {
		return Integer.valueOf(list.getPage()) == 0;
	}

    private void onLoadComplete(EntityList<Bussiness> bussinesslist) {
        listView.b();
        updateFooter(bussinesslist);
    }

	/**
	 * Shows count+1 over the server total. For example, 15 rows and a total of 40 give "(16/40)".
	 * If there are no more pages, the finished text is prefixed. It returns without touching the
	 * footer when the list or the active adapter is null.
	 */
	void updateFooter(EntityList<Bussiness> bussinesslist) {
        String xx = "";
        if(serviceType != 5) {
            if(bussinesslist == null) return;
            if(listAdapter == null) return;
            int size = listAdapter.getCount() + 1;
            xx = "(" + size + "/" + bussinesslist.getTotalCount() + ")";
        } else {
            if(bussinesslist == null) return;
            if(simpleAdapter == null) return;
            int size = simpleAdapter.getCount() + 1;
            xx = "(" + size + "/" + bussinesslist.getTotalCount() + ")";
        }
		if (hasMore(bussinesslist)) {
			listView.b("" + xx);
		} else {
			listView.c("加载完毕" + xx);
		}
	}

	void setRefreshing(boolean refreshing) {
		if (refreshing) {
			listView.a(true, true);
		} else {
			listView.a(false, true);
		}
	}

	/**
	 * The new page's items are added to the adapter's existing list, and that merged list is put
	 * into the new EntityList. The new page/total metadata is therefore kept for hasMore. For
	 * example, 15 rows plus page 1's 15 gives 30 rows with page "1". showItems must already have
	 * given the adapter a list.
	 */
	void appendItems(EntityList<Bussiness> bussinesslist) {
        if(serviceType != 5) {
		    List<Bussiness> items = listAdapter.getBussinessList().getItems();
		    items.addAll(bussinesslist.getItems());
            bussinesslist.setItems(items);
		    listAdapter.setBussinessList(bussinesslist);
        } else {
            List<Bussiness> items = simpleAdapter.getBussinessList().getItems();
            items.addAll(bussinesslist.getItems());
            bussinesslist.setItems(items);
            simpleAdapter.setBussinessList(bussinesslist);
        }
	}

	/**
	 * Replaces the rows with the new list, undoes the hiding done by loadPage for page 0, and
	 * scrolls back to the top.
	 */
	final void showItems(EntityList<Bussiness> bussinesslist) {
		initListAdapter();
        if(serviceType != 5) {
    		if (allServices) {
    			listAdapter.setHideTotalService(true);
    		} else {
    			listAdapter.setHideTotalService(false);
    		}
    		listAdapter.setBussinessList(bussinesslist);
        } else {
            simpleAdapter.setBussinessList(bussinesslist);
        }
		listView.setVisibility(View.VISIBLE);
		listView.setSelection(0);
		noDataView.setVisibility(View.GONE);
	}

	/**
	 * For example, page "1" of totalPages "3" means 2 < 3, so it returns true; page "2" returns
	 * false, and totalPages "0" always returns false.
	 */
	final boolean hasMore(EntityList<Bussiness> bussinesslist) {
		return Integer.valueOf(bussinesslist.getPage()) + 1 < Integer.valueOf(bussinesslist.getTotalPages());
	}

	/**
	 * A null item list counts as empty.
	 */
	final boolean isEmptyResult(EntityList<Bussiness> bussinesslist) {
		return bussinesslist.getItems() == null || bussinesslist.getItems().size() <= 0;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
	 * One drawable is used for the loading, empty-URI and failed states. RGB_565 uses two bytes
	 * per pixel instead of the four of ARGB_8888, and images are decoded with power-of-two
	 * sampling and faded in over 300 ms. The options are built lazily by createAdView and
	 * createItemView.
	 */
	private void initImageOptions() {
		displayOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.ic_lv_item_loading_default)
				.showImageForEmptyUri(R.drawable.ic_lv_item_loading_default).showImageOnFail(R.drawable.ic_lv_item_loading_default).cacheInMemory()
				.cacheOnDisc().imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.RGB_565).displayer(new FadeInBitmapDisplayer(300))
				.build();

	}

	/**
	 * Adds one full-width ImageView per ad. The MainAD is stored as the view's tag, and each view
	 * gets its own MainADClickListener. adView is overwritten on every call.
	 */
	View createAdView(List<MainAD> adItems) {
		if (displayOptions == null) {
			initImageOptions();
		}
		adView = View.inflate(this, R.layout.business_list_advertise, null);
		LinearLayout adLayerView = (LinearLayout) adView.findViewById(R.id.business_list_ad);
		for (int i = 0; i < adItems.size(); i++) {
			MainAD adItem = adItems.get(i);
			ImageView viewImage = new ImageView(this);
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			viewImage.setScaleType(ImageView.ScaleType.FIT_XY);
			viewImage.setLayoutParams(layoutParams);
			viewImage.setTag(adItem);
			viewImage.setOnClickListener(new MainADClickListener(this));
            ImageLoader.getInstance().displayImage(adItem.getAdPicAddress(), viewImage, displayOptions, imageLoadingListener);
			adLayerView.addView(viewImage);
		}

		return adView;
	}

	/**
	 * Builds a single row from the first element only, so the list must not be empty. The level is
	 * halved for the rating bar; "8" gives 4 stars, and a non-numeric level throws
	 * NumberFormatException. A missing distance shows the literal fallback text.
	 */
	View createItemView(List<Bussiness> bussinesslist) {
        if (displayOptions == null) {
            initImageOptions();
        }
		Bussiness bussiness = bussinesslist.get(0);
		itemView = View.inflate(this, R.layout.lv_item_bussinesslist_4_busslist, null);

		BussinessItemHolder holder = new BussinessItemHolder(itemView);
		holder.nameText.setText(bussiness.getName());
		holder.addressText.setText(bussiness.getAddress());
		if (!TextUtils.isEmpty(bussiness.getLevel())) {
			holder.ratingBar.setRating(Float.valueOf(bussiness.getLevel()) / 2.0f);
		}
		String distance = bussiness.getDistance();
		if (TextUtils.isEmpty(distance)) {
			holder.distanceButton.setText("未知");
		} else {
			holder.distanceButton.setText(distance);
		}
		String shopPrivilegePrice = bussiness.getTotalPrivilegePrice();
		holder.startTextView.setVisibility(View.GONE);
		holder.orgCostText.setText("¥" + bussiness.getShopPrice());
		holder.orgCostText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		holder.orgCostText.setVisibility(View.VISIBLE);

		// Three cases. Points when haveIntegral is "1". Otherwise the privilege price when it is
		// present and lacks the fallback marker text, with the start label shown only for types 2
		// and 3. Otherwise the struck-through original price is hidden and the fallback price text
		// is shown.
		if ("1".equals(haveIntegral)) {
			holder.priceText.setText(bussiness.getIntegral() + "积分");
		} else if(!TextUtils.isEmpty(shopPrivilegePrice) && !shopPrivilegePrice.contains("暂无")) {
			holder.priceText.setText("¥" + shopPrivilegePrice);
			if (serviceType == 2 || serviceType == 3) {
				holder.startTextView.setVisibility(View.VISIBLE);
			}
		} else {
			holder.orgCostText.setVisibility(View.INVISIBLE);
		    holder.priceText.setText("¥暂无");
		}

		holder.medalView.setVisibility(View.VISIBLE);
		if ("1".equals(bussiness.getOnlinePayStatus())) {
			holder.xszfView.setVisibility(View.VISIBLE);
		} else {
			holder.xszfView.setVisibility(View.GONE);
		}
		// A missing or non-numeric cooperation value counts as 0. For example, 3 shows both
		// badges, 2 shows only sdrzView, and 0 or 1 shows neither. In that last case the medal is
		// also hidden, unless xszfView is visible.
		String levelString = bussiness.getCooperation();
		int cooperationLevel = 0;
		try {
			cooperationLevel = Integer.valueOf(levelString);
		} catch (Exception e) {

		}

		if (cooperationLevel > 2) {
			holder.sdrzView.setVisibility(View.VISIBLE);
			holder.xybzView.setVisibility(View.VISIBLE);
		} else if (cooperationLevel > 1) {
			holder.sdrzView.setVisibility(View.VISIBLE);
			holder.xybzView.setVisibility(View.GONE);
		} else {
			holder.sdrzView.setVisibility(View.GONE);
			holder.xybzView.setVisibility(View.GONE);
			if (holder.xszfView.getVisibility() == View.GONE) {
				holder.medalView.setVisibility(View.GONE);
			}
		}
		bussiness.getAttentionNumber();
		ImageLoader.getInstance().displayImage(bussiness.getLogo(), holder.logoImage, displayOptions, imageLoadingListener);

        itemView.setOnClickListener(new BussinessDetailClickListener2(this, bussiness));
		return itemView;
	}

	/**
	 * Looks up the row's views once from the inflated item layout.
	 */
	private static class BussinessItemHolder {
		private View rootView;
		private ImageView logoImage;
		private Button distanceButton;
		private TextView nameText;
		private TextView addressText;
		private RatingBar ratingBar;

		private TextView priceText;
		private TextView orgCostText;
		private View priceDetailView;
		private View startTextView;
		private View medalView;
		private View sdrzView;
		private View xybzView;
		private View xszfView;

		public BussinessItemHolder(View rootView) {
			logoImage = (ImageView) rootView.findViewById(R.id.busslist_lv_item_pic);
			distanceButton = (Button) rootView.findViewById(R.id.busslist_lv_item_distance);
			nameText = (TextView) rootView.findViewById(R.id.busslist_lv_item_bussname);
			addressText = (TextView) rootView.findViewById(R.id.busslist_lv_item_adress);
			ratingBar = (RatingBar) rootView.findViewById(R.id.busslist_lv_item_ratingbar);

			priceText = (TextView) rootView.findViewById(R.id.busslist_lv_item_price);
			orgCostText = (TextView) rootView.findViewById(R.id.busslist_lv_org_cost);
			priceDetailView = rootView.findViewById(R.id.price_detail_info);
			startTextView = rootView.findViewById(R.id.start_text);
			medalView = rootView.findViewById(R.id.busslist_lv_item_medal);
			sdrzView = rootView.findViewById(R.id.busslist_lv_item__sdrz_shop);
			xybzView = rootView.findViewById(R.id.busslist_lv_item__xybz_shop);
			xszfView = rootView.findViewById(R.id.busslist_lv_item__xszf_shop);
		}
	}

	/**
	 * Null ads are ignored. Otherwise the click is logged with action code "2" and the ad's id,
	 * then AdClickHelper handles it.
	 */
	void onAdClicked(MainAD ad) {
		if (ad != null) {
			UserActionLogger.logEntity("2", ad.getMarketAdInfoId());
			AdClickHelper.handleAdClick(this, ad);
		}
	}

	final void openMap() {
		// The adapter in use for the service type is checked here. Any path without rows ends in the toast.
		if (listAdapter != null || simpleAdapter != null) {
			EntityList<Bussiness> bussinesslist = serviceType != 5 ? listAdapter.getBussinessList() : simpleAdapter.getBussinessList();
			if (bussinesslist != null) {
				List<Bussiness> items = bussinesslist.getItems();
				if (items != null && items.size() > 0) {
					// The same filter values that requestBussiness sends are forwarded with the
					// current rows and title. The cast needs the adapter's item list to be an
					// ArrayList.
					Intent intent = new Intent(getApplication(), BussinessMapViewActivity.class);
					intent.putExtra("show_inmap_bussinesslist", (ArrayList<Bussiness>) items);
					intent.putExtra("key_show_title", title);
					intent.putExtra("busslist", true);
					intent.putExtra("curDistance", curDistance);
					intent.putExtra("curFilter", curFilter);
					intent.putExtra("m2ndLvServiceId", m2ndLvServiceId);
					intent.putExtra("curSort", curSort);
					intent.putExtra("haveIntegral", haveIntegral);
					intent.putExtra("selectionServiceId", selectionServiceId);
					startActivity(intent);
					return;
				}
			}
		}
		ToastUtil.showToastDefault("没有商家");
	}

	/**
	 * The picker fills the screen width, and its height is the screen height minus 46 dp converted
	 * to pixels. setDialog runs before show, and loadUrl runs after show. firstShowTip is cleared
	 * only when the picker actually opens.
	 */
	final void showRegionPicker() {
		if (!TextUtils.isEmpty(tipText)) {
			chooseButton.setTextColor(getResources().getColor(R.color.colFFFFFF));
			chooseButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bg_colfb451f_5radius));
			int height = DeviceUtils.getScreenHeight(this) - DeviceUtils.dpToPx(this, 46.0f);
			AccurateSelectionView selectionView = new AccurateSelectionView(getBaseContext());
			selectionView.setListener(accurateSelectionListener);
			CommonDialog selectionDialog = DialogUtils.createFullWidthDialog(this, selectionView);
			selectionDialog.setRootBackgroundColor(getBaseContext().getResources().getColor(R.color.colF4F7F8))
					.setSize(DeviceUtils.getScreenWidth(this), height);
			selectionDialog.getWindow().setGravity(Gravity.BOTTOM);
			selectionView.setDialog(selectionDialog);
			selectionDialog.show();
			selectionView.loadUrl(tipText);
			firstShowTip = false;
		}
	}

	/**
	 * One callback is shared by the filter dialog and the sort dialog.
	 */
	private BusFilterDialog.FilterCallback filterDialogListener = new FilterCallback(this);

	/**
	 * Wraps the filter view in a full-width dialog and links them both ways, so the inner view can
	 * refer to its container.
	 */
	private CommonDialog createFilterDialog(BusFilterDialog dialog) {
		CommonDialog commonDialog = DialogUtils.createFullWidthDialog(this, dialog);
        commonDialog.setRootBackground(getBaseContext().getResources().getDrawable(R.drawable.bg_busslist_title_btn_dialog));
		dialog.setDialog(commonDialog);
		return commonDialog;
	}

    /**
     * Opens the filter type matching serviceType, preselected at filterIndex; the sort dialog
     * below does the same with sortIndex.
     */
    private void showFilterDialog() {
		BusFilterDialog dialog = new BusFilterDialog(getBaseContext());
		dialog.bindFilter(BusFilterDialog.FilterType.fromIndex(serviceType), curDistance, filterIndex, false);
		dialog.setCallback(filterDialogListener);
		createFilterDialog(dialog).show();
	}

	final void showSortDialog() {
		BusFilterDialog dialog = new BusFilterDialog(getBaseContext());
		dialog.bindFilter(BusFilterDialog.FilterType.SORT, curDistance, sortIndex, false);
		dialog.setCallback(filterDialogListener);
		createFilterDialog(dialog).show();
	}

	/**
	 * Each call creates a new PopupWindow anchored below the service tab, and only the latest one
	 * is kept for dismissPopup. Giving it a background drawable lets the outside-touchable,
	 * focusable popup close on a touch outside it.
	 */
	final void showServicePopup() {
		if (popupView.getItems() != null && popupView.getItems().size() == 0) {
		}
		popupWindow = new PopupWindow(popupView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setAnimationStyle(R.style.MyCenterPopAnimation);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.showAsDropDown(serviceSelectTab);
	}

	final void dismissPopup() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	/**
	 * Shows a half-transparent full-width dialog with the alpha window animation; the holder view
	 * receives the dialog so it can refer to it.
	 */
	final void showTransparentDialog() {
		DialogHolderView dialogHolder = new DialogHolderView(this);
		CommonDialog locDialog = DialogUtils.createFullWidthDialog(this, dialogHolder);
		locDialog.setRootBackgroundColor(getBaseContext().getResources().getColor(R.color.transparent_half));
		locDialog.getWindow().setWindowAnimations(R.style.ThemeAlphaWindowAnimation);
		dialogHolder.setDialog(locDialog);
		locDialog.show();
	}

	@Override
	protected void onDestroy() {
		// Clearing the flag means the automatic service popup in onServiceListLoaded appears only
		// until an instance of this activity is destroyed.
		SettingsPrefs.setFirstTimeInMaintainEx(false);
		super.onDestroy();
	}

}
