/*
 * Shows the customer's e-card records in a paged pull-to-refresh list and offers binding a new
 * card. ECardHisListView loads page 0 when it is created. loadPage requests pages of 10 through
 * ApiClient.getECardList with one shared response handler, and the loading flag blocks overlapping
 * requests. Helpers for results choose between the empty tip and a fresh adapter, append later
 * pages to the existing items, and build footer text from the page counters. The title buttons
 * open a help web page and a bind-card dialog, which needs a logged-in session.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.ECarInfo;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.EcardAdapter;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.ECardRechargeDialog;
import com.quameren.emaintain.utils.DateUtils2;

import java.util.List;

import me.maxwin.view.XListView;

public class ECardHisActivity extends BaseBackTitleActivity {

	public final static String TAG = ECardHisActivity.class.getSimpleName();

	/**
	 * Launcher that passes no extras.
	 */
	public static void start(Context context) {
		Intent intent = new Intent(context, ECardHisActivity.class);
		context.startActivity(intent);
	}

	protected ECardHisListView contentView;
	private TextView cardTitleView;
    private String cardUrl = "http://app.example/app-ws/ws/0.1/urlMapper/rot/07759766";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void setContentView() {
		contentView = new ECardHisListView(this);
		setContentView(contentView);
	}

	@Override
	protected void setTitleViews() {
		title = "养车宝E卡";
        titleNeighborBtn.setText("说明");
		titleNeighborBtn.setVisibility(View.VISIBLE);
		titleRightBtn.setVisibility(View.VISIBLE);
        titleRightBtn.setText("绑定新卡");
	}

	@Override
	protected void onTitleNeighborClick() {
        WebViewActivity.start(this, cardUrl);
	}

    @Override
    protected void onTitleRightBtnClick() {
        bindNewCard();
    }

    private void bindNewCard() {
        // Without a session, the login dialog is shown and no bind dialog is built.
        if (!UserSessionManager.isLoggedIn()) {
            UserSessionManager.showLoginDialog(this);
        } else {
            // The bind dialog is built on the first tap and reused; later taps put its view back
            // into input mode before showing it again.
            if(confirmDialog == null) {
                bindCardDialog = new ECardRechargeDialog(this);
                bindCardDialog.setResultListener(new ECardHisDialogCallback(this));
                confirmDialog = DialogUtils.createDialog(this, bindCardDialog);
                // Back presses and touches outside do not close this dialog.
                confirmDialog.setCancelable(false);
                confirmDialog.setCanceledOnTouchOutside(false);
                confirmDialog.setTitleVisible(false).setAutoDismiss(false)
                        .setOkButton("确定").show();
            } else {
                bindCardDialog.setInputMode(true);
                confirmDialog.show();
            }
        }
    }

	class ECardHisListView extends
			FrameLayout {
		final ECardHisActivity activity = ECardHisActivity.this;

		/**
		 * One handler instance receives every page request from this view.
		 */
		private BaseHttpHandler requestCallback = new ECardHisResponse(this);
		private XListView listView;
		private EcardAdapter adapter;
		private View emptyView;
		private TextView emptyTip;
		/**
		 * Set when a request goes out; while it is true, loadPage ignores calls. Nothing in this
		 * view clears it.
		 */
		boolean loading;
		/**
		 * Records whether the last request was for a next page.
		 */
		boolean refreshing;
		/**
		 * Time of the last request, shown as HH:mm:ss after a successful load.
		 */
		private long requestTime;
		boolean loadError;

		public ECardHisListView(Context context) {
			super(context);
			initViews();
			loadFirstPage();
		}

		private void initViews() {
			inflate(ECardHisActivity.this, R.layout.activity_ecardhis, this);
			listView = (XListView) findViewById(R.id.ecardhis_lv);
			cardTitleView = (TextView) findViewById(R.id.my_myCarCard_tv);
			emptyView = findViewById(R.id.comm_nodata_root);
			emptyTip = (TextView) findViewById(R.id.comm_nodata_tip);
		}

		// 新获取一页 覆盖原数据
		private void loadFirstPage() {
			loadPage(false, false);
		}

		private void setupList() {
			adapter = new EcardAdapter(getContext());
			listView.setAdapter(adapter);
			listView.a(pullListener);
		}

		public void refresh() {
			// 再次发起网络请求 更新数据
			loadPage(false, false);
		}

		// 当前页加载下一页数据 或者刷新当前页数据
		// 注意 参数不可同时为true
		final void loadPage(boolean nextPage, boolean silent) {
			// Calls made while a request is in flight are dropped, not queued.
			if (!loading) {
			    loading = true;
				refreshing = nextPage;
				// 标识每次请求出去的页号
				int nextPageNo = 0;
				// Pages count from 0: a first-page load asks for 0, and a next-page load asks for
				// the adapter's page plus one, so page "2" gives 3. The page string must parse as
				// an integer or Integer.valueOf throws.
				if (nextPage) {
				    // 加载下一页
					String requestPageNo = adapter.getEcarInfos().getPage();
					nextPageNo = Integer.valueOf(requestPageNo) + 1;
				} else if (!silent) {
				    // Only first-page loads that are not silent show the progress dialog;
				    // next-page loads never do.
				    requestCallback.showProgressDialog(ECardHisActivity.this);
				}
				requestTime = System.currentTimeMillis();
				// Page number and page size are sent as strings; the page size is always 10.
				ApiClient.SINGLETON.getECardList(UserSessionManager
                        .getCustomerId(), nextPageNo + "",
						 "10", requestCallback);
			}
		}

		// 判断是否有下一页数据(该值同时用来显示底部提示文字的显示)
		boolean hasMore(EntityList<ECarInfo> result) {
			String totalPagesStr = result.getTotalPages();
			int totalPages = Integer.valueOf(totalPagesStr);
			String currentPageStr = result.getPage();
			int currentPage = Integer.valueOf(currentPageStr);
			// Because pages start at 0, page 1 of 3 total gives 2 < 3, so more remain; page 2
			// gives 3 < 3, the last page.
			return (currentPage + 1) < totalPages;
		}

		final void showLoadError() {
			// The flag is set before the error layout appears; its retry listener is given this
			// view.
			loadError = true;
			CommLoadErrLayout.showIn(ECardHisActivity.this,
					new ECardHisRetryListener(this));
		}

		final boolean isFirstPage(EntityList<ECarInfo> result) {
			boolean firstPage = false;
			int pageNo = Integer.valueOf(result.getPage());
			// Page 0 is the first page.
			if (pageNo == 0) {
				firstPage = true;
			}
			return firstPage;
		}

		final void onLoadSuccess(EntityList<ECarInfo> result) {
			listView.b();
			listView.a();
			listView.a(DateUtils2.formatDateTimeWithPattern(requestTime, "HH:mm:ss"));
			updateFooter(result);
		}

		private void updateFooter(EntityList<ECarInfo> result) {
			if (result != null && adapter != null) {
				// Shows loaded versus total count, so 10 loaded of 25 gives (10/25); it appears
				// alone while more pages remain and after a done message on the last page.
				String countText = "(" + adapter.getCount() + "/"
						+ result.getTotalCount() + ")";
				if (hasMore(result)) {
					listView.b("" + countText);
				} else {
					listView.c( "加载完毕" + countText);
				}
			}
		}

		// 控制刷新样式
		void setRefreshState(boolean result) {
			if (result) {
				// 上拉刷新
				listView.a(true, true);
			} else {
				// 下拉刷新
				listView.a(false, true);
			}
		}

		final void renderList(EntityList<ECarInfo> result) {
			// A null or empty items list shows the no-record tip and leaves any existing adapter
			// as it is.
			if (isListEmpty(result)) {
                // 显示无记录提示
				emptyView.setVisibility(View.VISIBLE);
				emptyTip.setText("没有记录");
			} else {
			    // 记录列表界面
				emptyView.setVisibility(View.GONE);
				// A fresh adapter replaces the old one on every non-empty render.
				setupList();
                adapter.setEcarInfos(result);
			}
		}

        final void appendItems(EntityList<ECarInfo> result) {
            // The existing items are extended with the new page and attached to the new result.
            // The adapter then keeps the full list, while its page number comes from the latest
            // response, which the next loadPage reads.
            List<ECarInfo> newItems = adapter.getEcarInfos().getItems();
            newItems.addAll(result.getItems());
            result.setItems(newItems);
            adapter.setEcarInfos(result);
        }

		private boolean isListEmpty(EntityList<ECarInfo> result) {
			// Null items and an empty list both count as empty.
			if (result.getItems() != null && result.getItems().size() > 0) {
				return false;
			}
			return true;
		}

		// 上拉监听
		private XListView.IXListViewListener pullListener = new ECardHisRefreshListener(this);
	}

    private ECardRechargeDialog bindCardDialog;
    private CommonDialog confirmDialog;

}
