/*
 * Base for paged list screens that switches between loading, error and content views and keeps
 * currentPage and totalPages for paging. Subclasses implement refreshData and loadMoreData.
 * finishLoad takes a result and its adapter and refreshes the list footer with the loaded and
 * total counts.
 */
package com.quameren.emaintain.ui;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

import me.maxwin.view.XListView;

/**
 * 刷新列表页配置类
 * 
 */

public abstract class BasePullLoadListActivity extends BaseBackTitleActivity {

	final static int STATE_LOADING = 0;	// 正在加载
	final static int STATE_ERROR = 1;	// 加载错误
	final static int STATE_CONTENT = 2; // 显示内容

	XListView listView;

	int currentPage;
	int totalPages;

	CommLoadErrLayout errorLayout;
	View loadingView;
	TextView footerText;
	
	// 列表的拉动监听事件
	XListView.IXListViewListener scrollListener = new ListScrollListener(this);

	/**
	 * 加载错误的布局初始化
	 */
	protected void initErrorView() {
		// The error view is shown before the retry listener is attached; errorLayout must be set
		// here, unlike in setViewState, which skips null views.
		setViewState(STATE_ERROR);	// 加载错误
		errorLayout.setLoadErrorListener(new LoadErrRetryListener(this));	// 设置重试监听
	}

	/** 设置当前显示的View */
	protected void setViewState(int state) {
		// At most one of the list, loading and error views is made visible; null views are
		// skipped, and an unknown state changes nothing.
		switch (state) {
		case STATE_LOADING:
			if (listView != null)
				listView.setVisibility(View.GONE);
			if (loadingView != null)
				loadingView.setVisibility(View.VISIBLE);
			if (errorLayout != null)
				errorLayout.setVisibility(View.GONE);
			break;
		case STATE_ERROR:
			if (listView != null)
				listView.setVisibility(View.GONE);
			if (loadingView != null)
				loadingView.setVisibility(View.GONE);
			if (errorLayout != null)
				errorLayout.setVisibility(View.VISIBLE);
			break;
		case STATE_CONTENT:
			if (listView != null)
				listView.setVisibility(View.VISIBLE);
			if (loadingView != null)
				loadingView.setVisibility(View.GONE);
			if (errorLayout != null)
				errorLayout.setVisibility(View.GONE);
			break;
		}
	}

	/** 设置底部显示文本 */
	protected void setFooterText(String text) {
		footerText.setText(text);
	}

	void finishLoad(EntityList<?> result, ListAdapter adapter) {
		listView.b();
		updateFooter(result, adapter);
	}

	void updateFooter(EntityList<?> result, ListAdapter adapter) {
		if(null == result || null == adapter) {
			return;
		}
		// With 20 rows shown out of 45 in total, footerText is "(20/45)", which becomes
		// "加载完毕(20/45)" once no page remains.
		String footerText = "(" + adapter.getCount() + "/" + result.getTotalCount() + ")";
		
		// 是否还要拉
		if(hasMorePages()) {
			listView.b(footerText);
		} else {
			listView.c("加载完毕" + footerText);
		}
	}

	void setLoadMoreEnabled(boolean enabled) {
		if(enabled) {
			listView.a(true, true);
		} else {
			listView.a(false, true);
		}
	}
	
	/**是否还有下一页*/
	boolean hasMorePages() {
		// Pages are zero-based: currentPage 2 with totalPages 3 gives 3 < 3, so no more pages.
		return currentPage + 1 < totalPages;	// 是否还要继续加载
	}
	
	/**是否是空*/
	boolean isEmpty(EntityList<?> result) {
		// result itself must not be null; a null or empty item list counts as empty.
		return (null == result.getItems() || result.getItems().size() <= 0);	// 如果没有数据的话
	}
	
	/**是否是第一页*/
	boolean isFirstPage(EntityList<?> result) {
		// Page 0 is the first page, matching the zero-based currentPage.
		return Integer.valueOf(result.getPage()) == 0;	// 是否是首页
	}
	
	abstract void refreshData();	// 刷新数据
	
	abstract void loadMoreData();	// 加载更多数据
}
