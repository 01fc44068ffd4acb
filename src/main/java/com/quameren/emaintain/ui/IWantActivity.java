/*
 * Shows the current customer's wants as a paged list inside WantListView, a FrameLayout that
 * switches between a list layer and an empty layer. Pages of 20 are requested through ApiClient,
 * with results going to IWantListCallback, which is given the view and the activity. applyPage
 * replaces the adapter's content, and appendItems adds a page to it. openFeedback and openOther
 * start detail screens with a UserWants passed as a serialized extra. Finishing restarts the app
 * when fewer than two activities remain in the package's task.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.UserWants;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.net.NetworkUtils;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.MyWantsAdapter;
import com.quameren.emaintain.utils.DateUtils2;
import com.quameren.emaintain.utils.PackageUtil;

import java.util.List;

import me.maxwin.view.XListView;

public class IWantActivity extends BaseBackTitleActivity {

	/**
	 * Starts true, so the first resume loads page 0 even without a network. After that, resumes
	 * reload only when the network is available.
	 */
	private boolean needsRefresh = true;
	private WantListView wantList;

	@Override
	protected void setContentView() {
		wantList = new WantListView(getBaseContext());
		setContentView(wantList);
	}

	@Override
	protected void setTitleViews() {
		title = "我要嘛";
		titleRightBtn.setText("我要");
		titleRightBtn.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onTitleRightBtnClick() {
		openSelection();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (NetworkUtils
				.isNetworkAvailable(getBaseContext())
				|| needsRefresh) {
			wantList.loadPage(0);
			needsRefresh = false;
		}
	}
	
	@Override
	public void finish() {
		// A count of 0 or 1, meaning this is the only activity left, restarts the app before
		// finishing.
		int count = PackageUtil.getTaskActivityCount(
				this.getApplication(), "com.quameren.emaintain");
		if(count < 2)
			EmaintainApp.restartApp();
		super.finish();
	}

	final void openSelection() {
		startActivity(new Intent(this,
				IWantSelectionActivity.class));
		// Hidden directly instead of through showLayer, so currentLayer still points at this
		// layer.
		wantList.noWantsLayer.setVisibility(View.GONE);
	}

	final void openFeedback(UserWants wants) {
		Intent intent = new Intent(this,
				IWantFeedbackActivity.class);
		Bundle bundle = new Bundle();
		// IWantFeedbackActivity reads the want back under this same "UserWants" key.
		bundle.putSerializable("UserWants", wants);
		intent.putExtras(bundle);
		startActivity(intent);
	}
	
	final void openOther(UserWants wants) {
		Intent intent = new Intent(this,
				IWantOtherActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("UserWants", wants);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	class WantListView extends FrameLayout {
		final IWantActivity activity = IWantActivity.this;

		View noWantsLayer;
		MyWantsAdapter wantsAdapter;
		/**
		 * Page number from the last applied response; pages start at 0.
		 */
		int currentPage;
		/**
		 * While true, loadPage ignores calls. This class sets it but never clears it.
		 */
		boolean loading = false;
		private View wantsLayer;
		private Button wantButton;
		private XListView wantsListView;
		private BaseHttpHandler callback;
		private int totalPages;
		private long lastUpdateTime;
		private View currentLayer;

		private AdapterView.OnItemClickListener itemClickListener = new IWantItemClickListener(
				this);
		private XListView.IXListViewListener loadMoreListener = new IWantPullListener(
				this);

		public WantListView(Context context) {
			super(context);
			inflateViews();
			setupListeners();
			createCallback();
			// Page 0 is requested here already. Because of the loading flag, the later onResume
			// call sends no second request unless loading is cleared first.
			loadPage(0);
		}

		private void inflateViews() {
			this.inflate(IWantActivity.this, R.layout.activity_i_want, this);
			wantsLayer = findViewById(R.id.wants_layer);
			noWantsLayer = findViewById(R.id.no_wants_layer);
			wantButton = (Button) findViewById(R.id.i_want_btn);
			wantsListView = (XListView) findViewById(R.id.wants_lv);
		}

		private void setupListeners() {
			wantButton.setOnClickListener(new IWantLoginClick(this));
			initAdapter();
		}

		/**
		 * Hides the layer shown last, so only one layer passed through here is visible at a time.
		 */
		void showLayer(View layer) {
			if (currentLayer != null) {
				currentLayer.setVisibility(View.GONE);
			}
			currentLayer = layer;
			layer.setVisibility(View.VISIBLE);
		}

		private void createCallback() {
			callback = new IWantListCallback(this,
					IWantActivity.this);
		}

		void loadPage(int page) {
			if (!loading) {
				loading = true;
				// The page number and page size go as strings, with 20 items per page.
				ApiClient.SINGLETON.getUserWants(
						UserSessionManager.getCustomerId(),
						callback, page + "", "20");
			}
		}

		final boolean hasMorePages() {
			// Pages are zero-based: currentPage 0 with totalPages 3 gives true, and currentPage 2
			// gives false.
			return currentPage + 1 < totalPages;
		}

		private boolean isEmptyPage(
				EntityList<UserWants> wants) {
			return wants.getItems() == null
					|| wants.getItems().size() <= 0;
		}

		final boolean isFirstPage(
				EntityList<UserWants> wants) {
			// Integer.valueOf throws NumberFormatException on a non-numeric page string.
			return Integer.valueOf(wants.getPage()) == 0;
		}

		void onDataRefreshed(
				EntityList<UserWants> wants) {
			wantsListView.b();
			wantsListView.a();
			wantsListView.a(DateUtils2
					.formatDateTimeWithPattern(
							lastUpdateTime,
							"HH:mm:ss"));
			updateFooter(wants);
		}

		private void updateFooter(
				EntityList<UserWants> wants) {
			// applyPage passes null for an empty page, so the footer is left unchanged then. With
			// 40 items loaded out of 57, the text is "(40/57)".
			if (wants != null
					&& wantsAdapter != null) {
				String text = "("
						+ wantsAdapter.getCount()
						+ "/" + wants.getTotalCount() + ")";
				if (hasMorePages()) {
					wantsListView.b(text);
				} else {
					wantsListView.c("加载完毕"
							+ text);
				}
			}
		}

		void stopRefresh(boolean refresh) {
			if (refresh) {
				wantsListView.a(true, true);
			} else {
				wantsListView.a(false, true);
			}
		}

		private void initAdapter() {
			wantsAdapter = new MyWantsAdapter(
					getBaseContext());
			wantsListView.setAdapter(wantsAdapter);
			wantsListView.a(loadMoreListener);
			wantsListView.a(false);
			wantsListView
					.setOnItemClickListener(itemClickListener);
		}

		final void appendItems(
				EntityList<UserWants> wants) {
			// The adapter's current list grows by the new items and is put into the new page
			// object. The list keeps all items, while page and totalCount come from the latest
			// response. totalPages is not updated here; only applyPage sets it.
			List<UserWants> items = wantsAdapter
					.getWants().getItems();
			items.addAll(wants.getItems());
			wants.setItems(items);
			wantsAdapter.setWants(wants);
			currentPage = Integer.valueOf(wants
					.getPage());
		}

		final void applyPage(
				EntityList<UserWants> wants) {
			// An empty page shows the empty layer. Otherwise the adapter's content is replaced and
			// the page counters are reset from the response.
			if (isEmptyPage(wants)) {
				onDataRefreshed(null);
				showLayer(noWantsLayer);
			} else {
				showLayer(wantsLayer);
				wantsAdapter.setWants(wants);
				currentPage = Integer.valueOf(wants
						.getPage());
				totalPages = Integer.valueOf(wants
						.getTotalPages());
			}
		}
	}
}
