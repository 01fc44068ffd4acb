/*
 * Lists the shops the user has collected, with a recommended-shop header above them and an edit
 * mode for removing entries. loadShops sends the page, a page size of 10, the user info id, the
 * model id and the current location. showShops fills the header from the first near shop and
 * replaces the adapter contents. appendShops adds a later page. The title's right button switches
 * between the edit and done labels. setViewState hides that button and leaves edit mode for states
 * 0 and 1, so edit mode cannot stay on over an empty or error screen. Removal goes through
 * removeShop, which asks the server to delete by shop id.
 */
package com.quameren.emaintain.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.MyCollectedShop;
import com.quameren.emaintain.data.model.MyShopsList;
import com.quameren.emaintain.net.api.ApiClient;
import com.nhaarman.listviewanimations.util.AbsListViewWrapper;
import com.quameren.emaintain.ui.adapter.CollectShopAdapter;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

import java.util.List;

import me.maxwin.view.XListView;

/**
 * 我的商家
 */
public class MyCollectedShopActivity extends BasePullLoadListActivity implements AbsListView.OnScrollListener{

	CollectShopAdapter adapter;
	/**
	 * 广告店
	 */
	private View advertiseView;
	private Button collectButton;
	private TextView shopNameView;
	private TextView shopAddressView;
	/**广告店 */
	private MyCollectedShop advertiseShop;
	private View recShopRootView;
	
	/**
	 * Built once per activity and attached to the adapter in setupListView, so the adapter can
	 * report removed items back through it.
	 */
	private CollectShopAdapter.OnItemRemovedListener adapterListener = new CollectedShopLoadListener(this);
	boolean isLoading = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		bindListeners();
		loadShops(0);
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_my_collected_shop);
	}

	@Override
	protected void setTitleViews() {
		title = "我的商家";
		titleRightBtn.setVisibility(View.VISIBLE);
		titleRightBtn.setText("编辑");
	}
	
	@Override
	protected void onTitleRightBtnClick() {
		// The mode is inferred from the button's current label. Edit mode is only entered when the
		// adapter exists and has items, so tapping edit on an empty list does nothing.
		if ("编辑".equals(titleRightBtn.getText().toString())) {
			if (null != adapter && !adapter.isEmpty()) {
				setEditMode(true);
			}
		} else {
			setEditMode(false);
		}
	}
	
	/**
	 * 是否处于编辑状态
	 */
	public void setEditMode(boolean isEdit) {
		if (isEdit) {
			titleRightBtn.setText("完成");
		} else {
			titleRightBtn.setText("编辑");
		}
		adapter.setEditMode(isEdit);
	}

	private void initViews() {
		listView = (XListView) findViewById(R.id.my_collected_shop_list);
		errorLayout = (CommLoadErrLayout) findViewById(R.id.loaderr_lay);
		loadingView = findViewById(R.id.comm_nodata_root);
		footerText = (TextView) findViewById(R.id.comm_nodata_tip);
		inflateAdvertiseView();
	}

	private void bindListeners() {
		setupListView();
	}

	private void setupListView() {
		// The recommended-shop header is added before setAdapter, as ListView requires on older
		// platform versions. It stays attached and is only hidden or shown afterwards.
		listView.addHeaderView(advertiseView);
		adapter = new CollectShopAdapter(this);
		adapter.setOnItemRemovedListener(adapterListener);
		listView.setAdapter(adapter);
		// The adapter gets a wrapper around the list view, which it needs for its list-animation
		// support.
		adapter.setListViewWrapper(new AbsListViewWrapper(listView));
		listView.a(scrollListener);
		listView.a(false);
	}
	
	/**
	 * Back simply finishes the activity, bypassing any base-class back handling.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected void refreshData() {
		loadShops(0);
	}

	@Override
	protected void loadMoreData() {
		loadShops(currentPage + 1);
	}
	
	void loadShops(int page) {
		if (!isLoading) {
			isLoading = true;
			ApiClient.SINGLETON.getCollectedShops(String.valueOf(page), 
					"10", UserSessionManager.getUserInfoId()
					, UserSessionManager.getModelId(), LocationManager2.getInstance().getLocation()
					, new CollectedShopResponseHandler(this, this));
		}
	}
	
	@Override
	protected void updateFooter(EntityList<?> obj, ListAdapter adapter) {
		// After the base class updates the footer, an empty adapter gets its own footer text
		// instead.
		super.updateFooter(obj, adapter);
		if(adapter.isEmpty()){
			listView.c("还没有收藏过商家信息");
		}
	}
	
	/**
	 * 绑定广告商家数据
	 */
	private View bindAdvertiseShop(List<MyCollectedShop> rec_shoplist) {
		// Only the first near shop is used. showShops calls this only when the list is non-empty.
		advertiseShop = rec_shoplist.get(0);
		shopNameView.setText(advertiseShop.getName());
		shopAddressView.setText(advertiseShop.getAddress());
		// The shop id is stored as the button's tag so the shared click listener can tell which
		// shop to act on.
		collectButton.setTag(advertiseShop.getId());
		collectButton.setOnClickListener(new ShopTagClickListener(this));
		return advertiseView;
	}

	/*
	 * 广告店
	 */
	private void inflateAdvertiseView() {
		advertiseView = View.inflate(this, R.layout.item_my_collected_shop_advertise, null);
		shopNameView = (TextView) advertiseView.findViewById(R.id.shop_name);
		shopAddressView = (TextView) advertiseView.findViewById(R.id.shop_address);
		collectButton = (Button) advertiseView.findViewById(R.id.collect);
		recShopRootView = advertiseView.findViewById(R.id.rec_shop_root);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount
			, int totalItemCount) {
	}
	
	/**
	 * 广告店是否显示
	 */
	private void setRecShopVisible(boolean visible) {
		if (visible) {
			recShopRootView.setVisibility(View.VISIBLE);
			advertiseView.setVisibility(View.VISIBLE);
		} else {
			recShopRootView.setVisibility(View.GONE);
			advertiseView.setVisibility(View.GONE);
		}
	}
	
	
	/**
	 * A delete is only requested once a recommended shop has been bound. Before the first response
	 * with a near shop, calls are ignored.
	 */
	protected void removeShop(String tag) {
		if (null != advertiseShop) {
			requestRemoveShop(tag);
		} 
	}

	private void requestRemoveShop(String id) {
		// The delete call uses the customer id, while the listing call uses the user info id. The
		// handler is given the id so it can act on that shop afterwards.
		ApiClient.SINGLETON.deleteCollectedShop(UserSessionManager.getCustomerId(), id, new CollectedShopDeleteResponseHandler(this, id));
	}
	
	@Override
	protected void setViewState(int viewState) {
		super.setViewState(viewState);
		// States 0 and 1 hide the edit button and force edit mode off. Every other state shows the
		// button.
		if (viewState == 0
				|| viewState == 1) {
			titleRightBtn.setVisibility(View.GONE);
			setEditMode(false);
		} else {
			titleRightBtn.setVisibility(View.VISIBLE);
		}
		if (viewState == 0) {
			// In the empty state, the list stays visible only when more than one header view is
			// attached. Otherwise it is hidden and only the empty view shows.
			if (listView.getHeaderViewsCount() > 1) {
				listView.setVisibility(View.VISIBLE);
			} else {
				listView.setVisibility(View.GONE);
			}
			loadingView.setVisibility(View.VISIBLE);
			errorLayout.setVisibility(View.GONE);
		}
	}
	
	protected void appendShops(MyShopsList<MyCollectedShop> shops) {
		// Later pages only advance currentPage and add items. The header and totalPages are left
		// as the first page set them.
		currentPage = Integer.valueOf(shops.getPage());
		adapter.addAll(shops.getItems());
	}

	protected void showShops(MyShopsList<MyCollectedShop> shops) {
		List<MyCollectedShop> rec_shoplist = shops.getNearShopList();
		// The header is shown or hidden on every full load, so a refresh without near shops hides
		// a previously shown recommendation.
		if (null != rec_shoplist && rec_shoplist.size() > 0) {
			bindAdvertiseShop(rec_shoplist);
			setRecShopVisible(true);
		} else {
			setRecShopVisible(false);
		}
		// The cast lets the shop list go through the base emptiness check. An empty result also
		// clears any rows left from an earlier load.
		if (isEmpty((EntityList<?>)shops)) {
			if (!adapter.isEmpty()) {
				adapter.clear();
			}
			setFooterText("还没有收藏商家！");
			setViewState(0);
		} else {
			currentPage = Integer.valueOf(shops.getPage());
			totalPages = Integer.valueOf(shops.getTotalPages());
			// Clearing before addAll makes a refresh replace the rows instead of duplicating them.
			if (!adapter.isEmpty()) {
				adapter.clear();
			}
			adapter.addAll(shops.getItems());
			listView.setSelection(0);
			setViewState(2);
		}
	}

}
