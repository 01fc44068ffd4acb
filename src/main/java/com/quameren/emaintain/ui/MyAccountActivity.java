/*
 * Shows the customer's balance summary and a paged list of bill records, with a button that opens
 * the withdrawal screen. On creation AccountView sends two independent requests: account info
 * through getAccountInfo and the bill list through getAccountBills. Both are sent again when the
 * activity restarts, and a successful return from withdrawal reloads the bills. Paging uses the
 * same zero-based page scheme and loading flag as the message list, with 15 bills per page.
 * accountInfos and generalInfo are never assigned in this class, yet openCash reads them.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.AccountInfos;
import com.quameren.emaintain.data.model.AccountgeneralInfo;
import com.quameren.emaintain.data.model.AcountBill;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.AccountBillAdapter;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;
import com.quameren.emaintain.utils.DateUtils2;
import com.quameren.emaintain.utils.PackageUtil;

import java.util.List;

import me.maxwin.view.XListView;

public class MyAccountActivity extends BaseBackTitleActivity {
	public static final String TAG = MyAccountActivity.class.getSimpleName();

	public static final int REQUEST_CODE_CASH = 8;

	protected AccountView contentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void setContentView() {
		contentView = new AccountView(this);
		setContentView(contentView);
	}

	@Override
	protected void setTitleViews() {
		title = "账户余额";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a RESULT_OK return for REQUEST_CODE_CASH reloads the first page. Any other result
		// is ignored here.
		if (requestCode == REQUEST_CODE_CASH && resultCode == RESULT_OK) {
			this.contentView.loadData(false, false);
		}
	}

	@Override
	public void finish() {
		// If this activity is the only one left in the app's task (a count below 2), the app is
		// restarted before the activity closes.
		if (PackageUtil.getTaskActivityCount(getApplication(), "com.quameren.emaintain") < 2) {
			EmaintainApp.restartApp();
		}
		super.finish();
	}

	@Override
	protected void onRestart() {
		// Coming back from another screen reloads both the summary and the bills. The bill reload
		// is skipped if a request is still pending.
		super.onRestart();
		this.contentView.loadInfo();
		this.contentView.loadData(false, false);
	}

	/**
	 * 页面View
	 */
	class AccountView extends FrameLayout {
		final MyAccountActivity activity = MyAccountActivity.this;

		TextView balanceView;
		TextView notBalanceView;
		private TextView cashView;

		// 列表组件相关
		private XListView listView;
		private AccountBillAdapter adapter;
		private View noDataRoot;
		private TextView noDataTip;
		private ImageView noDataIcon;

		// 加载状态相关
		boolean loading;
		boolean refreshing;
		private long requestTime;

		boolean loadError;

		// 列表数据加载回调
		private BaseHttpHandler requestCallback = new MyAccountBillHandler(this);

		// XListView 刷新监听
		private XListView.IXListViewListener scrollListener = new MyAccountXListListener(this);

		AccountInfos accountInfos;
		AccountgeneralInfo generalInfo;

		public AccountView(Context context) {
			super(context);
			initViews();
			initData();
		}

		private void initViews() {
			View.inflate(MyAccountActivity.this, R.layout.activity_myaccount, this);
			listView = (XListView) findViewById(R.id.myaccount_lv);
			balanceView = (TextView) findViewById(R.id.myaccount_balance);
			cashView = (TextView) findViewById(R.id.myaccount_cash);
			notBalanceView = (TextView) findViewById(R.id.myaccount_not_balance);
			noDataRoot = findViewById(R.id.comm_nodata_root);
			noDataIcon = (ImageView) findViewById(R.id.comm_nodata_icon);
			noDataTip = (TextView) findViewById(R.id.comm_nodata_tip);
		}

		private void initData() {

			// The icon is set before any load so that an empty result shows the bill-specific
			// image.
			noDataIcon.setImageResource(R.drawable.jfmx_bg_image);
			// The bill request goes out first, with a progress dialog, and then the summary
			// request. Their responses can arrive in either order.
			loadData(false, false);
			loadInfo();
			// Clicking the withdraw view goes through MyAccountExtractClickListener, which is
			// given this view.
			cashView.setOnClickListener(new MyAccountExtractClickListener(this));

		}

		/**
		 * accountInfos must already hold a completed info response, because three of its fields
		 * are read unconditionally. generalInfo is optional and only added when present.
		 * MyAccountCashActivity reads all four keys back in its onCreate.
		 */
		final void openCash() {
			Intent intent = new Intent(getContext(), MyAccountCashActivity.class);
			intent.putExtra(MyAccountCashActivity.BALANCE_KEY,
					accountInfos.getCanCashAmount());
			intent.putExtra(MyAccountCashActivity.ACCOUNT_KEY,
					accountInfos.getCashAccount());
			intent.putExtra(MyAccountCashActivity.USERNAME_KEY,
					accountInfos.getCashUserName());

			Bundle b = new Bundle();
			if (generalInfo != null) {
				b.putSerializable(MyAccountCashActivity.GENERAL_INFO_KEY, this.generalInfo);
			}

			intent.putExtras(b);
			// This is started for a result, so onActivityResult can reload the bills after a
			// withdrawal.
			MyAccountActivity.this.startActivityForResult(intent, REQUEST_CODE_CASH);
		}

		private void loadInfo() {
			ApiClient.SINGLETON.getAccountInfo(UserSessionManager.getCustomerId(), new MyAccountInfoHandler(this));
		}

		/**
		 * A refresh asks for page 0, and a load-more asks for the adapter's page plus one. While a
		 * request is pending, further calls are ignored, and this class never clears loading
		 * itself.
		 */
		final void loadData(boolean loadMore, boolean silent) {
			if (!loading) {
				loading = true;
				refreshing = loadMore;

				int page = 0;
				if (loadMore) {
					page = Integer.valueOf(adapter.getBills().getPage()) + 1;
				} else if (!silent) {
					requestCallback.showProgressDialog(MyAccountActivity.this);
				}
				requestPage(page);
			}
		}

		private void requestPage(int page) {
			requestTime = System.currentTimeMillis();
			// The page number and page size are sent as strings, for example "0" and "15".
			ApiClient.SINGLETON
					.getAccountBills(UserSessionManager.getCustomerId(), page + "", "15",
							requestCallback);
		}

		/**
		 * At page "0" with totalPages "1", 1 < 1 is false, so the footer shows the finished label.
		 */
		final boolean hasMore(EntityList<AcountBill> accountBill) {
			return Integer.valueOf(accountBill.getPage()) + 1 < Integer.valueOf(accountBill
					.getTotalPages());
		}

		private boolean isEmpty(EntityList<AcountBill> accountBill) {
			return accountBill.getItems() == null || accountBill.getItems().size() <= 0;
		}

		private void initAdapter() {
			adapter = new AccountBillAdapter(getContext());
			listView.setAdapter(adapter);
			listView.a(scrollListener);
			listView.a(true);
		}

		final boolean isFirstPage(EntityList<AcountBill> accountBill) {
			return Integer.valueOf(accountBill.getPage()) == 0;
		}

		final void showLoadError() {
			loadError = true;
			CommLoadErrLayout.showIn(MyAccountActivity.this, new MyAccountRetryListener(this));
		}

		final void onLoadSuccess(EntityList<AcountBill> accountBill) {
			this.listView.b();
			this.listView.a();
			this.listView.a(DateUtils2.formatDateTimeWithPattern(
					this.requestTime, "HH:mm:ss"));
			updateFooter(accountBill);
		}

		private void updateFooter(EntityList<AcountBill> accountBill) {
			if (accountBill != null && adapter != null) {
				int count = adapter.getCount();
				String total = accountBill.getTotalCount();
				String counts = "(" + count + "/" + total
						+ ")";
				if (hasMore(accountBill)) {
					this.listView.b( counts);
				} else {
					this.listView.c("加载完毕" + counts);
				}
			}
		}

		final void stopRefresh(boolean hasMore) {
			if (hasMore) {
				this.listView
						.a(true, true);
			} else {
				this.listView.a(
						false, true);
			}
		}

		/**
		 * A non-empty result installs a fresh adapter and shows the list and the title button. An
		 * empty one hides both through showEmpty.
		 */
		final void onDataLoaded(EntityList<AcountBill> accountBill) {
			if (isEmpty(accountBill)) {
				showEmpty();
			} else {
				// 初始化adapter
				initAdapter();
				listView.setVisibility(View.VISIBLE);
				noDataRoot.setVisibility(View.GONE);
				titleRightBtn.setVisibility(View.VISIBLE);
				adapter.setBills(accountBill);
			}
		}

		private void showEmpty() {
			listView.setVisibility(View.GONE);
			noDataRoot.setVisibility(View.VISIBLE);
			noDataTip.setText("暂时没有资金变动记录");
			titleRightBtn.setVisibility(View.GONE);
		}

		/**
		 * The adapter's current list is extended in place and moved onto the new page object, so
		 * the adapter keeps every row and the latest page number for the next load-more.
		 */
		final void appendItems(EntityList<AcountBill> accountbill) {
			List<AcountBill> moreBill = adapter
					.getBills().getItems();
			moreBill.addAll(accountbill.getItems());
			accountbill.setItems(moreBill);
			adapter.setBills(accountbill);
		}

	}
}
