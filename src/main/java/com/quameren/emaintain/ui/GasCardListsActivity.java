/*
 * Lists the user's gas cards a page at a time and lets the user add or delete cards.
 * ListContentView holds the shared state: the adapter, the loading flags and the three views it
 * switches between (list, empty view and error layout). loadPage starts a request, and
 * GasCardListLoadHandler receives the result. Page 0 goes through showList, while later pages are
 * appended and the footer is refreshed. Delete and retry actions go through listeners and handlers
 * that each get the ListContentView.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.GasCardListData;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.ui.adapter.GasCardListAdapter;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;
import com.quameren.emaintain.utils.DateUtils2;

import java.util.List;

import me.maxwin.view.XListView;

public class GasCardListsActivity extends BaseBackTitleActivity {

	/**
	 * Public and shared: GasCardDetailActivity sends broadcasts under this action with this extra
	 * key.
	 */
	public static String	ACTION	= "com.quameren.emaintain.ui.GasCardListsActivity.action";
	public static String	EXTRA_CODE_CHANGE	= "gas_cade_code_change";

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void setContentView() {
		setContentView(new ListContentView(this));
	}

	@Override
	protected void setTitleViews() {
		title = "加油卡列表";
	}

	class ListContentView extends FrameLayout {
		final GasCardListsActivity activity = GasCardListsActivity.this;

		GasCardListAdapter				adapter;
		XListView									listView;
		private Button						addButton;
		View											emptyView;
		CommLoadErrLayout			errorLayout;

		// 页面加载无数据展示挺
		TextView									emptyTipText;
		boolean										showingError;
		// 是否已经在加载数据
		boolean										loading;
		// 加载更多
		boolean										loadingMore;
		LinearLayout							bottomLayout;

		/**
		 * Set when each request starts; onRefreshComplete shows it as a time of day.
		 */
		private long									loadStartTime;

		private AdapterView.OnItemClickListener itemClickListener = new GasCardItemClickListener(this);

		private View.OnClickListener addClickListener = new GasCardAddClickListener(this);

		private BaseHttpHandler requestCallback = new GasCardListLoadHandler(this);
		private XListView.IXListViewListener refreshListener = new GasCardListRefreshListener(this);

		/**
		 * Views must be bound before the first load; that load is neither a "more" load nor
		 * silent, so it shows a progress dialog.
		 */
		public ListContentView(final Context context) {
			super(context);
			bindViews();
			loadPage(false, false);
		}

		private void bindViews() {
			inflate(GasCardListsActivity.this, R.layout.activity_gas_card_lists, this);
			listView = (XListView) findViewById(R.id.gas_card_list);
			addButton = (Button) findViewById(R.id.gas_card_list_add);
			bottomLayout = (LinearLayout) findViewById(R.id.gas_car_list_bottom_lay);

			emptyView = findViewById(R.id.comm_nodata_root);
			emptyTipText = (TextView) findViewById(R.id.comm_nodata_tip);

			errorLayout = (CommLoadErrLayout) findViewById(R.id.loaderr_lay);

			addButton.setOnClickListener(addClickListener);
			listView.setOnItemClickListener(itemClickListener);
		}

		/**
		 * Asks for the cards of one category for the session user; GasCardListEmptyHandler
		 * receives the answer.
		 */
		void loadCards(final String categoryId) {
			final GasCardListEmptyHandler emptyCallback = new GasCardListEmptyHandler(this);
			ApiClient.SINGLETON.fetchCards(UserSessionManager.getUserInfoId(), categoryId, emptyCallback);
		}

		/**
		 * Each call makes a new adapter and attaches it again, together with the refresh and
		 * delete listeners.
		 */
		private void setupAdapter() {
			adapter = new GasCardListAdapter(getContext());
			listView.setAdapter(adapter);
			listView.a(refreshListener);
			adapter.setListener(adapterListener);
		}

		private GasCardListAdapter.OnCardReviseListener adapterListener = new GasCardListItemDeleteListener(this);

		/**
		 * 加载加油卡列表，page从0开始
		 */
		final void loadPage(final boolean isMore, final boolean isSilent) {
			// A request already in flight makes further calls return without doing anything.
			if (!loading) {
				loading = true;
				loadingMore = isMore;
				int page = 0;

				if (isMore) {
					// Pages start at 0, so the next page is the adapter's current page plus one:
					// after page "2" comes 3. The adapter must already exist, which means a
					// non-empty first page came through showList.
					page = Integer.valueOf(adapter.getCards().getPage()).intValue() + 1;
				} else {
					// 刷新时不显示进度
					if (!isSilent) {
						requestCallback.showProgressDialog(GasCardListsActivity.this);
					}
				}
				loadStartTime = System.currentTimeMillis();

				// Page size is fixed at 10 and, like the page, sent as a string.
				ApiClient.SINGLETON.getGasCardList(UserSessionManager.getUserInfoId(), page + "", 10 + "", requestCallback);
			}
		}

		boolean hasMorePages(final EntityList<GasCardListData> result) {
			// The page is 0-based and the total count is not: with page "1" and 3 total pages, 2 <
			// 3 is true; with page "2", 3 < 3 is false. Text that isn't a number throws
			// NumberFormatException.
			final int page = Integer.valueOf(result.getPage()).intValue() + 1;

			return page < Integer.valueOf(result.getTotalPages()).intValue();
		}

		/**
		 * Hides the list, the empty view and the bottom bar, and lets a tap on the error layout
		 * retry through GasCardListRetryListener.
		 */
		final void showError() {
			showingError = true;
			emptyView.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
			bottomLayout.setVisibility(View.GONE);
			errorLayout.setLoadErrorListener(new GasCardListRetryListener(this));
		}

		/**
		 * True only when the page number is 0.
		 */
		boolean isFirstPage(final EntityList<GasCardListData> result) {
			return Integer.valueOf(result.getPage()).intValue() == 0;
		}

		final void onRefreshComplete(final EntityList<GasCardListData> result) {
			listView.b();
			// The load start time is shown formatted as "HH:mm:ss".
			listView.a();
			listView.a(DateUtils2.formatDateTimeWithPattern(loadStartTime, "HH:mm:ss"));
			updateFooter(result);
		}

		final void appendItems(final EntityList<GasCardListData> result) {

			// The new page's items go after the items already held, and the combined list goes
			// back in the new result, so the adapter's page number moves forward for the next
			// loadPage(true, ...).
			final List<GasCardListData> list = adapter.getCards().getItems();
			list.addAll(result.getItems());
			result.setItems(list);

			adapter.setCards(result);
		}

		/**
		 * more data load text
		 */
		private void updateFooter(final EntityList<GasCardListData> result) {
			if (result != null && adapter != null) {
				// Shows the adapter's count against the server's total, for example "(20/25)"; on
				// the last page it is prefixed with a completion message.
				final String sRemainCount = "(" + adapter.getCount() + "/" + result.getTotalCount() + ")";

				if (hasMorePages(result)) {
					listView.b(sRemainCount);
				} else {
					listView.c("加载完毕" + sRemainCount);
				}
			}

		}

		void setLoadingState(final boolean footerVisible) {
			if (footerVisible) {
				// The two calls differ only in the first argument, which is footerVisible.
				listView.a(true, true);
			} else {
				listView.a(false, true);
			}
		}

		final void showList(final EntityList<GasCardListData> result) {

			// Any null or empty result shows the empty view and the bottom bar with the add
			// button, and hides the list and the error layout.
			if (isEmpty(result)) {
				listView.setVisibility(View.GONE);
				errorLayout.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
				bottomLayout.setVisibility(View.VISIBLE);

				emptyTipText.setText("没有加油卡，请添加！");

				// Clears stale rows only when an adapter was set up earlier.
				if (adapter != null) {
					adapter.setCards((EntityList<GasCardListData>) null);
				}
			} else {

				// A non-empty result always replaces the adapter, so earlier pages are dropped
				// rather than merged.
				setupAdapter();
				listView.setVisibility(View.VISIBLE);
				errorLayout.setVisibility(View.GONE);
				emptyView.setVisibility(View.GONE);

				adapter.setCards(result);

			}
		}

		private boolean isEmpty(final EntityList<GasCardListData> result) {
			// Catches a null result, null items and an empty list.
			return result == null || result.getItems() == null || result.getItems().size() <= 0;
		}

		void confirmDelete(final int position) {
			// On confirm, GasCardDeleteDialogListener gets the row position so it can look up
			// which card to delete.
			DialogUtils.showDialog(GasCardListsActivity.this).showTitle("温馨提示").setMessage("是否删除此加油卡？").setOkButton("确定").setCancelButton("取消")
					.setCallback(new GasCardDeleteDialogListener(this, position));
		}

		void deleteCard(final String orgNo) {
			// The card is chosen by its org number for the session user; GasCardListsHandler
			// handles the reply.
			final GasCardListsHandler listHandler = new GasCardListsHandler(this);
			ApiClient.SINGLETON.deleteGasCard(UserSessionManager.getUserInfoId(), orgNo, listHandler);
		}

	}

	/**
	 * Sends the same broadcast as GasCardDetailActivity.sendRefreshBroadcast.
	 */
	final void sendCodeChangeBroadcast(final boolean codeChanged) {
		final Intent intent = new Intent(ACTION);
		intent.putExtra(EXTRA_CODE_CHANGE, codeChanged);
		sendBroadcast(intent);
	}

}
