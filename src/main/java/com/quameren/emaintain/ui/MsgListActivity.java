/*
 * Shows a paged list of either system messages or account notices, chosen by an int extra that
 * start() puts in the Intent. onCreate reads that extra before the base activity builds the
 * screen. The base class then calls setContentView and setTitleViews, which both depend on
 * msgType. The inner MsgListView owns the list widget, the loading flags and the adapter, and it
 * requests pages through ApiClient. Its package-visible methods are available to the listener and
 * handler objects it creates with a reference to itself. The title button toggles the adapter's
 * edit mode once a non-empty page has created the adapter.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.MessageListHandler;
import com.quameren.emaintain.app.core.AppInitializer;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.Message;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.MessageListAdapter;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;
import com.quameren.emaintain.utils.DateUtils2;

import java.util.List;

import me.maxwin.view.XListView;

public class MsgListActivity extends BaseBackTitleActivity {
	public static final String TAG = MsgListActivity.class.getSimpleName();

	public static final String MSG_TYPE_KEY = "MSG_TYPE";
	public static final int TYPE_SYSTEM = 0;
	public static final int TYPE_ACCOUNT = 1;

	protected int msgType;

	protected MsgListView contentView;

	/**
	 * The caller's Context starts the activity, and msgType travels as the MSG_TYPE_KEY int extra.
	 */
	public static void start(Context context, int msgType) {
		Intent msgIntent = new Intent(context, MsgListActivity.class);
		msgIntent.putExtra(MSG_TYPE_KEY, msgType);
		context.startActivity(msgIntent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// This must run before super.onCreate because the base class builds the content and title
		// during that call, and both read msgType. A missing extra falls back to TYPE_SYSTEM.
		msgType = getIntent().getIntExtra(MSG_TYPE_KEY, TYPE_SYSTEM);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void setContentView() {
		contentView = new MsgListView(this);
		setContentView(contentView);
	}

	@Override
	protected void setTitleViews() {
		// Any value other than TYPE_ACCOUNT, including an unknown one, gets the system-message
		// title.
		title = msgType == TYPE_ACCOUNT ? "账户通知" : "系统消息";
		titleRightBtn.setText("编辑");
	}

	/**
	 * Edit mode turns each row's button into a delete (MsgDeleteListener); "完成" ends it. Nothing
	 * to edit before a page has loaded.
	 */
	@Override
	protected void onTitleRightBtnClick() {
		if (contentView.adapter != null) {
			contentView.adapter.setEditMode(!contentView.adapter.isEditMode());
			titleRightBtn.setText(contentView.adapter.isEditMode() ? "完成" : "编辑");
		}
	}

	/**
	 * 页面View
	 */
	class MsgListView extends FrameLayout {
		final MsgListActivity activity = MsgListActivity.this;

		// 列表组件相关
		private XListView listView;
		MessageListAdapter adapter;
		View noDataRoot;
		TextView noDataTip;

		// 加载状态相关
		boolean loading;
		/**
		 * This is true while the outstanding request is a load-more and false for a first or
		 * refresh load, as set in loadData.
		 */
		boolean refreshing;
		private long requestTime;

		boolean loadError;

		// 列表项点击监听
		private AdapterView.OnItemClickListener itemClickListener = new MsgListItemClickListener(this);

		// 列表数据加载回调
		private MessageListHandler requestCallback = new MsgListResponseHandler(this);

		// XListView 刷新监听
		private XListView.IXListViewListener scrollListener = new MsgListXListListener(this);

		// 适配器回调
		private MessageListAdapter.MessageItemListener adapterListener = new MsgDeleteListener(this);

		public MsgListView(Context context) {
			super(context);
			initViews();
			initData();
		}
		
		private void initViews() {
			View.inflate(MsgListActivity.this, R.layout.activity_msglist, this);
			listView = (XListView) findViewById(R.id.msgcenter_lv);
			noDataRoot = findViewById(R.id.comm_nodata_root);
			noDataTip = (TextView) findViewById(R.id.comm_nodata_tip);
		}

		/**
		 * No list request can be made without a user id, so one is fetched first and the callback
		 * is handed this view. Otherwise the first page loads right away with a progress dialog.
		 */
		private void initData() {
			if (TextUtils.isEmpty(UserSessionManager.getUserInfoId())) {
				AppInitializer.requestUserInfoId(getApplication(), new MsgListRefreshCallback(this));
			} else {
				loadData(false, false);
			}
		}

		/**
		 * This runs for every non-empty first-page result, so each refresh installs a new adapter
		 * and registers the listeners on the list again.
		 */
		private void initAdapter() {
			adapter = new MessageListAdapter(getContext());
			adapter.setItemListener(adapterListener);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(itemClickListener);
			listView.a(scrollListener);
		}

		final void openMessage(Message msg) {
			// A message with no URL opens the in-app detail screen by its id. A message with a URL
			// opens in WebViewActivity instead.
			if (TextUtils.isEmpty(msg.getMessageUrl())) {
				Intent intent = new Intent(getContext(), MsgDetailActivity.class);
				intent.putExtra("key_msgId", String.valueOf(msg.getMessageId()));
				startActivity(intent);
			} else {
				WebViewActivity.start(getContext(), msg.getMessageUrl());
			}
		}

		final void markRead(Message msg) {
			// This sends status "1" for the message id. The handler receives both this view and
			// the message itself.
			ApiClient.SINGLETON.updateMessageStatus(UserSessionManager.getUserInfoId(),
					msg.getMessageId() + "", "1", new MsgReadResponseHandler(this, msg));
		}

		/**
		 * The loading flag blocks re-entry: while a request is outstanding, later calls return
		 * without doing anything. Nothing in this class clears the flag, so the response handling
		 * has to reset it. Pages are zero-based: a refresh asks for page 0, and a load-more asks
		 * for the adapter's current page plus one, so "2" becomes 3. The silent flag only
		 * suppresses the progress dialog on a refresh.
		 */
		final void loadData(boolean loadMore, boolean silent) {
			if (!loading) {
				loading = true;
				refreshing = loadMore;

				int page = 0;
				if (loadMore) {
					// Load-more needs an adapter that holds a previous page, and one exists only
					// after a non-empty first page.
					page = Integer.valueOf(adapter.getMessages().getPage()) + 1;
				} else if (!silent) {
					this.requestCallback.showProgressDialog(MsgListActivity.this);
				}
				requestPage(page);
			}
		}

		private void requestPage(int page) {
			// The request start time is kept so onLoadSuccess can show it, formatted as HH:mm:ss.
			requestTime = System.currentTimeMillis();

			// Both types ask for 16 items per page. Account notices pass "3" as the third
			// argument, where system messages pass null. Any other msgType sends no request, and
			// loading then stays true.
			if (msgType == TYPE_SYSTEM) {
				ApiClient.SINGLETON.getMessageList(UserSessionManager
						.getUserInfoId(), null, null, page + "", "16", requestCallback);
			} else if (msgType == TYPE_ACCOUNT) {
				ApiClient.SINGLETON.getMessageList(UserSessionManager
						.getUserInfoId(), null, "3", page + "", "16", requestCallback);
			}
		}

		/**
		 * Pages are zero-based. At page "1" of totalPages "3", 1 + 1 < 3 is true, so one page
		 * remains. At page "2", 3 < 3 is false.
		 */
		final boolean hasMore(EntityList<Message> messages) {
			return Integer.valueOf(messages.getPage()) + 1 < Integer.valueOf(messages
					.getTotalPages());
		}

		private boolean isEmpty(EntityList<Message> messages) {
			return messages.getItems() == null || messages.getItems().size() <= 0;
		}

		boolean isFirstPage(EntityList<Message> messages) {
			return Integer.valueOf(messages.getPage()) == 0;
		}

		/**
		 * Nothing in this class resets loadError afterwards.
		 */
		final void showLoadError() {
			loadError = true;
			CommLoadErrLayout.showIn(MsgListActivity.this, new MsgListRetryListener(this));
		}

		final void onLoadSuccess(EntityList<Message> messages) {
			this.listView.b();
			this.listView.a();
			this.listView.a(DateUtils2.formatDateTimeWithPattern(
					this.requestTime, "HH:mm:ss"));
			updateFooter(messages);
		}

		/**
		 * The footer pairs the rows shown with the server's total, so 32 rows out of 50 gives
		 * "(32/50)". When no page remains, the label gets a finished prefix. Nothing is written
		 * while no adapter exists, which happens when the first page was empty.
		 */
		private void updateFooter(EntityList<Message> messages) {
			if (messages != null && adapter != null) {
				int count = adapter.getCount();
				String total = messages.getTotalCount();
				String counts = "(" + count + "/" + total
						+ ")";
				if (hasMore(messages)) {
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

		final void onDataLoaded(EntityList<Message> messages) {
			// An empty result only shows the no-data view and leaves any earlier adapter attached
			// to the list.
			if (isEmpty(messages)) {
				noDataRoot.setVisibility(View.VISIBLE);
				noDataTip.setText("暂时没有消息");
			} else {
				initAdapter();
				noDataRoot.setVisibility(View.GONE);
				adapter.setMessages(messages);
			}
		}

		/**
		 * The adapter's existing item list is extended in place and then set on the incoming page
		 * object. The adapter therefore holds every row together with the newest page number and
		 * totals, which hasMore and the next load-more read.
		 */
		final void appendItems(EntityList<Message> messages) {
			List<Message> moreMessages = adapter
					.getMessages().getItems();
			moreMessages.addAll(messages.getItems());
			messages.setItems(moreMessages);
			adapter.setMessages(messages);
		}
	}
}
