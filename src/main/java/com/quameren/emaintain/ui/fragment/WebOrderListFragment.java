/*
 * Shows the work order list as a web page. The URL given at construction, or restored from saved
 * state after recreation, is passed through UrlUtils.appendCommonParams and loaded into a
 * JavaScript-enabled WebView inside a SwipeRefreshLayout. The page can push a JSON description of
 * itself through the "shareInfos" bridge; when that description sets the force refresh flag to
 * "1", each reload() call reloads the page. The back button walks the WebView history before
 * finishing the activity.
 */
package com.quameren.emaintain.ui.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ZoomButtonsController;

import com.quameren.emaintain.R;
import com.quameren.emaintain.app.core.UrlUtils;
import com.quameren.emaintain.data.model.WebPageInfos;
import com.quameren.emaintain.ui.favorite.WebViewUrlClient;
import com.quameren.emaintain.utils.LogUtil;
import com.google.gson.Gson;

/**
 * 功能：工单列表
 */
public class WebOrderListFragment extends BaseFragment {

	public final static String TAG = WebOrderListFragment.class.getSimpleName();

	public View rootView;
	/** 网页对象,装载网页内容 */
	private WebView webView;
	SwipeRefreshLayout refreshLayout;

	protected WebPageInfos pageInfos;
	/** 浏览器中装载的client对象 */
	private WebViewUrlClient webViewClient = new WebOrderListWebViewClient(this);
	/** 需要装载网页的url */
	private String url;

	public WebOrderListFragment() {
	}

	/**
	 * The system recreates fragments with the no-argument constructor; url then comes back from
	 * the saved state.
	 */
	@SuppressLint("ValidFragment")
	public WebOrderListFragment(String url) {
		this.url = url;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved so that the no-argument constructor path can recover the url in onCreateView.
		outState.putString("url", url);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The saved value is read only when no url was given, so a url passed to the constructor
		// takes precedence.
		if (url == null && savedInstanceState != null) {
			url = savedInstanceState.getString("url");
		}
		// The inflated root is kept across view recreations, but the views are looked up and the
		// page loaded again every time onCreateView runs.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.activity_web_view, container, false);
		}
		findViews();

		loadPage();
		return rootView;
	}

	private void findViews() {
		webView = (WebView) rootView.findViewById(R.id.webview);
		refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefresh_layout);
	}

	public void loadPage() {
		refreshLayout.setOnRefreshListener(new WebOrderListRefreshListener(this));
		setupWebSettings();
		// 拼接url参数
		String urlWithParams = UrlUtils.appendCommonParams(new String(url));
		webView.loadUrl(urlWithParams);
		LogUtil.printToStdout(TAG, ">>>>>urlWithParams-----===>" + urlWithParams);
	}

	@TargetApi (Build.VERSION_CODES.HONEYCOMB)
	private void setupWebSettings() {
		WebSettings webSettings = webView.getSettings();
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setDefaultTextEncodingName("UTF-8");
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setDatabaseEnabled(true);
		webSettings.setDomStorageEnabled(true);
		// setDisplayZoomControls exists only from API 11, so older devices take the other branch.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			webSettings.setBuiltInZoomControls(true);
			webSettings.setDisplayZoomControls(false);
		} else {
			enableZoomControls();
		}
		// Exposes WebAppInterface to page scripts as window.shareInfos; from API 17 on, only its
		// @JavascriptInterface method can be called from JavaScript.
		webView.addJavascriptInterface(new WebAppInterface(), "shareInfos");
		// 去除滚动条占位
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setWebViewClient(webViewClient);
		webView.setWebChromeClient(new WebOrderListChromeClient(this));
	}

	private void enableZoomControls() {
		try {
			ZoomButtonsController zoomButtonsController = (ZoomButtonsController) Class.forName("android.webkit.WebView")
					.getMethod("getZoomButtonsController").invoke(this, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void goBackOrFinish() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			getActivity().finish();
		}
	}

	/**
	 * 供HTML文件的JS调用
	 */
	protected class WebAppInterface {
		@JavascriptInterface
		public void getBasePageInfos(String msg) {
			pageInfos = new Gson().fromJson(msg, WebPageInfos.class);
		}
	}

	protected boolean hasForceRefresh() {
		// Until the page has reported its infos the answer is false; after that, only the exact
		// string "1" counts.
		return pageInfos == null ? false : "1".equals(pageInfos.getIsForceRefrsh());
	}

	/**
	 * 刷新当前页面
	 */
    protected void reloadPage() {
		webView.reload();
    }

	protected void refreshData() {
		reloadPage();
	}

	@Override
	public void onBackClicked() {
		super.onBackClicked();
		goBackOrFinish();
	}

	/**
	 * 切换回来时，若页面要求强制刷新则刷新界面
     */
	@Override
	public void reload() {
		super.reload();
		// With no page infos or no "1" flag, switching back leaves the page as it is.
		if (hasForceRefresh()) {
			refreshData();
		}
	}

}
