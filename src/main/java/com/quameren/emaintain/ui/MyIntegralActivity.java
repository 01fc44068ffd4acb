/*
 * Shows the customer's point history in a paged list with a header holding the point total. The
 * whole screen is an IntegralView created in setContentView. Its constructor inflates the layout,
 * sets up the adapter and listener, and requests page 0 with a page size of 20. showList fills the
 * first page or shows a no-records message, and appendItems adds later pages. hasMorePages
 * compares the shared page counters to decide the footer text. onCreate additionally logs an
 * analytics event.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.PointDetail;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.PointDetailAdapter;
import com.quameren.emaintain.utils.Analytics;
import com.quameren.emaintain.utils.DateUtils2;

import java.util.List;

import me.maxwin.view.XListView;

public class MyIntegralActivity extends BaseBackTitleActivity {

	private IntegralView contentView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An analytics event is recorded each time the screen is created.
		Analytics.onEvent(getBaseContext(), "IntegralMallMyMark");

	}
	
	@Override
	protected void setContentView() {
		// The custom view is built here instead of from a layout id. Its constructor already
		// starts loading page 0.
		contentView = new IntegralView(this);
		setContentView(contentView);
	}

	@Override
	protected void setTitleViews() {
		title = "我的积分";
	}

	class IntegralView extends FrameLayout {

		public static final int PAGE_SIZE = 20;

		private XListView listView;

		int currentPage;
		private int totalPages;

		private PointDetailAdapter adapter;

		private View noDataLayer;

		private TextView wrongContentView;

		private long lastRefreshTime;

		private TopHeaderView headerView;
		boolean isLoading = false;

		public IntegralView(Context context) {
			super(context);
			initViews();
		}

		private void initViews() {
			View.inflate(getContext(), R.layout.activity_my_integral, this);
			listView = (XListView) findViewById(R.id.my_integral_lv);
			noDataLayer = findViewById(R.id.point_detail_no_data_layer);
			wrongContentView = (TextView) findViewById(R.id.point_detail_wrong_content);
			setupListView();
			loadPoints(0);
		}

		private void onListLoaded(EntityList<PointDetail> list) {
			listView.b();
			listView.a();
			listView.a(DateUtils2.formatDateTimeWithPattern(lastRefreshTime,
					"HH:mm:ss"));
			updateFooter(list);
		}

		void updateFooter(EntityList<PointDetail> list) {
			if (list == null || adapter == null)
				return;
			// Builds the loaded/total counter. For example, with 20 rows in the adapter and a
			// total count of 45, it gives "(20/45)".
			String count = "(" + adapter.getCount() + "/" + list.getTotalCount()
					+ ")";
			if (hasMorePages()) {
				listView.b(count);
			} else {
				listView.c("加载完毕" + count);
			}
		}

		void setRefreshMode(boolean canRefresh) {
			if (canRefresh) {
				listView.a(true, true);
			} else {
				listView.a(false, true);
			}
		}

		private void setupListView() {
			adapter = new PointDetailAdapter(MyIntegralActivity.this);
			listView.setAdapter(adapter);
			listView.a(scrollListener);
			listView.a(false);
		}

		/**
		 * Field initializers run before the constructor body, so this listener already exists when
		 * initViews calls setupListView.
		 */
		private XListView.IXListViewListener scrollListener = new IntegralListListener(this);

		final boolean hasMorePages() {
			// Pages are zero-based. With totalPages 3, pages 0 and 1 report more pages and page 2
			// does not.
			return currentPage + 1 < totalPages;
		}

		private boolean isEmptyList(EntityList<PointDetail> list) {
			return list.getItems() == null || list.getItems().size() <= 0;
		}

		final boolean isFirstPage(EntityList<PointDetail> list) {
			// The boxed page value is unboxed for the comparison, so this is a numeric check
			// against page 0.
			return Integer.valueOf(list.getPage()) == 0;
		}

		final void appendItems(EntityList<PointDetail> list) {
			// New items are appended to the adapter's existing list and set on the incoming
			// object. The adapter therefore keeps all rows but takes the latest response's page
			// and totals.
			List<PointDetail> old = adapter.getPoints().getItems();
			old.addAll(list.getItems());
			list.setItems(old);
			adapter.setPoints(list);
			currentPage = Integer.valueOf(list.getPage());
		}

		final void showList(EntityList<PointDetail> list) {
			if (isEmptyList(list)) {
				// An empty first result hides the list behind the message. Passing null to
				// onListLoaded makes updateFooter return early. The header is still added, and its
				// total is set to "0", overriding the intent value read in bindViews.
				showError("您的帐户还没有积分记录");
				onListLoaded(null);
				addHeaderView();
				headerView.integralView.setText("0");
			} else {
				adapter.setPoints(list);
				listView.setVisibility(View.VISIBLE);
				currentPage = Integer.valueOf(list.getPage());
				totalPages = Integer.valueOf(list.getTotalPages());
				addHeaderView();
			}
		}

		void showError(String message) {
			listView.setVisibility(View.GONE);
			wrongContentView.setText(message);
			noDataLayer.setVisibility(View.VISIBLE);
		}

		void loadPoints(int page) {
			if (!isLoading) {
				isLoading = true;
				ApiClient.SINGLETON.getPointDetails(UserSessionManager.getCustomerId(),
						page, PAGE_SIZE, new IntegralDetailResponseHandler(this,
								MyIntegralActivity.this));
			}
		}

		private void addHeaderView() {
			// A fresh header is created and attached on each call. bindViews runs after attaching
			// and looks up children inflated in the header's constructor.
			headerView = new TopHeaderView(getContext());
			listView.addHeaderView(headerView);
			headerView.bindViews();
		}

		class TopHeaderView extends FrameLayout {

			TextView integralView;
			private TextView secondaryView;
			private LinearLayout layout1;
			private LinearLayout layout2;

			public TopHeaderView(Context context) {
				super(context);
				inflateLayout();
			}

			private void inflateLayout() {
				View.inflate(getContext(), R.layout.include_my_integral_top_lay,
						this);
			}

			private void bindViews() {
				integralView = (TextView) findViewById(R.id.my_integral_top_tv);
				layout1 = (LinearLayout) findViewById(R.id.my_integral_top_layout1);
				layout2 = (LinearLayout) findViewById(R.id.my_integral_top_layout2);
				layout1.setOnClickListener(clickListener);
				layout2.setOnClickListener(clickListener);
				// The displayed total comes from the launching intent's "integral" extra, not from
				// the loaded point details.
				String integral = getIntent().getStringExtra("integral");
				integralView.setText(integral);
			}

			/**
			 * Initialized right after the FrameLayout super constructor, before bindViews attaches
			 * it to both layouts.
			 */
			private View.OnClickListener clickListener = new IntegralTitleClickListener(this);
		}
	}

}
