/*
 * Hosts a web page in a WebView and links it to native features. The url extra is expanded by
 * UrlUtils.buildUrl and loaded by WebViewContainer, which owns the WebView, the pull-to-refresh
 * layout and a broadcast receiver for payment results. Page scripts call WebAppInterface under the
 * name "shareInfos". Those calls arrive off the main thread, so each one that touches views posts
 * a task through MainThreadHelper to change the title bar, the share buttons or the refresh state.
 * Activity results send barcode scans back into the page as a setScanResult call and reload the
 * page after a return from login. onDestroy must unregister the receiver before releaseWebView
 * drops the container.
 */
package com.quameren.emaintain.ui;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.R;
import com.quameren.emaintain.app.core.MainThreadHelper;
import com.quameren.emaintain.app.core.UrlUtils;
import com.quameren.emaintain.data.model.WebPageInfos;
import com.quameren.emaintain.startup.ShareHelper;
import com.quameren.emaintain.ui.widget2.RefreshWebView;
import com.quameren.emaintain.ui.dialog.CommentPublishDialog;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.ui.favorite.BarcodeScanHelper;
import com.quameren.emaintain.ui.favorite.JsParamsHelper;
import com.quameren.emaintain.ui.favorite.WebViewUrlClient;
import com.quameren.emaintain.utils.LogUtil;
import com.quameren.emaintain.utils.PackageUtil;

import java.lang.reflect.Method;
import java.util.List;

public class WebViewActivity extends BaseBackTitleActivity {

	public static final String TAG = WebViewActivity.class.getSimpleName();
	public static final String EXTRA_URL = "url";

	WebViewContainer webContainer;
	String url;
	protected WebPageInfos pageInfos;
	private boolean shouldRefresh = true;//webView onTopIsRefresh() 调用此接口设为false
	boolean swipeRefreshEnabled = false;

	/**
	 * Static, so one listener is shared by every instance and stays referenced after an activity
	 * is gone, until setFinishListener replaces it.
	 */
	static OnFinishListener finishListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Share setup runs only when no HomeActivity instance exists, so ShareHelper is ready for
		// the result forwarding in onActivityResult even when this screen is opened on its own.
		if (HomeActivity.instance == null) {
			ShareHelper.init(this);
		}
		// Read before super.onCreate because the container reads url when it is built; a missing
		// extra leaves url null, and new String(url) in loadInitialUrl then throws.
		url = getIntent().getStringExtra(EXTRA_URL);
		LogUtil.printToStdout(TAG, ">>>>>Url-----===>" + url);
		super.onCreate(savedInstanceState);
	}

	public static void start(Context context, String url) {
		Intent intent = new Intent(context, WebViewActivity.class);
		intent.putExtra(EXTRA_URL, url);
		context.startActivity(intent);
	}

	@Override
	protected void setContentView() {
		webContainer = new WebViewContainer(getApplicationContext());
		setContentView(webContainer);
	}

	@Override
	protected void setTitleViews() {

	}

	@Override
	protected void onLeftBtnClick() {
		finish();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Reloads on return only when the page asked for it through pageInfos; while pageInfos is
		// still null nothing happens.
		if (needForceRefresh()) {
			webContainer.refreshPage();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	protected boolean needForceRefresh() {
		if (pageInfos == null) {
			return false;
		}

		// Only the exact string "1" forces a refresh; null or any other value returns false.
		return "1".equals(pageInfos.getIsForceRefrsh()) ? true : false;// 1强制刷新
																		// 0 不强制刷新
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results skip all page handling and go straight to the share
		// forwarding below.
		if (resultCode == RESULT_OK) {
			if (data == null || data.getExtras() == null)
				return;

			Bundle extras = data.getExtras();
			if (isFromBarcode(extras)) {
				// A plain barcode scan hands its "result" text to the page. Any other scan type
				// passes the whole Intent to BarcodeScanHelper.
				if (BarcodeScanHelper.isScanBarcode(extras)) {
					String res = extras.getString("result");
					LogUtil.printToStdout("BarcodeScanUtils", "Scan barcode result ---===>" + res);
					if (TextUtils.isEmpty(res)) {
						ToastUtil.showToastDefault("扫描结果为空！");
						return;
					}
					sendScanResult(res);
				} else {
					BarcodeScanHelper.handleScanResult(WebViewActivity.this, data);
				}
			} else {
				// getBoolean yields false when the key is absent, so only an explicit true from
				// the login screen reloads the page.
				boolean fromLogin = extras.getBoolean("isbackfromlogin");
				if (fromLogin) {
					webContainer.refreshPage();
				}
			}
		}

		// Runs for every result, including ones that are not RESULT_OK, so the share service also
		// sees cancellations; nothing is forwarded when the lookup by request code yields null.
		com.umeng.socialize.sso.v sso = ShareHelper.getSocialService().a().a(requestCode);
		if (sso != null) {
			sso.a(requestCode, resultCode, data);
		}
	}

	private void sendScanResult(String result) {
		// The result is embedded as a quoted literal built by toJsString, so quotes or backslashes
		// in scanned text cannot end the string and change the injected script.
		webContainer.webView.loadUrl("javascript:setScanResult(" + toJsString(result) + ")");
	}

	private static String toJsString(String s) {
		StringBuilder sb = new StringBuilder("'");
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c < 128 && Character.isLetterOrDigit(c)) {
				sb.append(c);
			} else {
				String h = Integer.toHexString(c);
				sb.append("\\u").append("0000".substring(h.length())).append(h);
			}
		}
		return sb.append('\'').toString();
	}

	private boolean isFromBarcode(Bundle extras) {
		// A missing key reads as 0, so only a bundle carrying exactly 520 counts as a barcode
		// result.
		return extras.getInt("IS_FROM_BARCODE") == 520 ? true : false;
	}

	@Override
	public void finish() {
		// RESULT_OK is set on every exit, whether through the back key, the title button or
		// history running out.
		setResult(RESULT_OK);

		// When PackageUtil counts fewer than two activities in the task, EmaintainApp.restartApp
		// is called before this one finishes.
		if (PackageUtil.getTaskActivityCount(getApplication(), "com.quameren.emaintain") < 2) {
			EmaintainApp.restartApp();
		}
		super.finish();

	}

	@Override
	public void onBackPressed() {
		// Back walks the page history first and finishes only when no history is left.
		webContainer.goBackOrFinish();
	}

	@Override
	protected void onClickBackBtn() {
		webContainer.goBackOrFinish();
		// Checked after navigating, so the left title view stays visible only while more history
		// remains.
		webContainer.updateTitleLeftVisibility();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Must come before releaseWebView, which sets webContainer to null.
		webContainer.unregisterPayReceiver();
		releaseWebView();
	}

	/**
	 * The WebView is detached from its parent before destroy, and every reference is cleared so
	 * the destroyed view and the container cannot be reached again.
	 */
	private void releaseWebView() {
		if (webContainer == null) {
			return;
		}
		if (webContainer.webView != null) {
			webContainer.webView.setVisibility(View.GONE);
			((ViewGroup) webContainer.webView.getParent()).removeView(webContainer.webView);
			webContainer.webView.destroy();
			webContainer.webView = null;
		}
		if (webContainer.swipeRefreshLayout != null) {
			webContainer.swipeRefreshLayout = null;
		}
		webContainer = null;
	}

	public interface OnFinishListener {
		public void onFinish();
	}

	public static void setFinishListener(OnFinishListener finishListener) {
		WebViewActivity.finishListener = finishListener;
	}

	/**
	 * Methods are called by page scripts on a background thread, so anything that touches views is
	 * posted to the main thread. Only getAppVersion returns a value to the page.
	 */
	protected class WebAppInterface {
		final WebViewActivity activity = WebViewActivity.this;
		String shareTitle;

		@JavascriptInterface
		public void openNewWeb(String url) {
			// Each call stacks a new WebViewActivity rather than navigating in this one.
			start(WebViewActivity.this, UrlUtils.buildUrl(url));
		}

		@JavascriptInterface
		public void getShareTitle(String title) {
			// Both getShareTitle and setShareTitle only store the title.
			this.shareTitle = title;
		}

		@JavascriptInterface
		public void setShareTitle(String title) {
			this.shareTitle = title;
		}

		@JavascriptInterface
		public void onTopIsRefresh(String isRefresh) {
			// Only "1" clears shouldRefresh and posts the task that stops the refresh; other
			// values are ignored.
			if ("1".equals(isRefresh)) {
				shouldRefresh = false;
				MainThreadHelper.post(new WebAppStopRefreshTask(this));
			}
		}

		@JavascriptInterface
		public void isNeedSwipeRefresh(String isNeedSwipeRefresh) {
			MainThreadHelper.post(new SetRightEnabledRunnable(this, isNeedSwipeRefresh));
		}

		@JavascriptInterface
		public void moneyRefresh(String isAfterPay) {
			if ("1".equals(isAfterPay)) {
				MainThreadHelper.post(new DismissLoadingRunnable(this));
			}
		}

		@JavascriptInterface
		public void showtitleRightTV(String titleName, String actionUrl) {
			MainThreadHelper.post(new SetTitleRightRunnable(this, titleName, actionUrl));
		}

		@JavascriptInterface
		public void getShareInfos(String title, String desc, String imageUrlList, String shareUrl) {
			MainThreadHelper.post(new ShareNewsRunnable(this, shareUrl, title, desc, imageUrlList));
		}

		@JavascriptInterface
		public void shareNewsFallback(String title, String desc, String imageUrlList, String shareUrl) {
			MainThreadHelper.post(new ShareNewsRunnable(this, shareUrl, title, desc, imageUrlList));
		}

		/**
		 * Called on the main thread by the posted share task. titleRightIMG is used unless it is
		 * already visible with a false tag, which marks it as taken by something else; then
		 * titleRight2IMG is used. Tagging the chosen button true makes repeated calls reuse the
		 * same button, and each call replaces its click listener with the latest share data.
		 */
		final void shareNews(String title, final String desc, final String shareUrl, final String picUrl, boolean show) {
			if (show) {
				ImageView bt = titleRightIMG;
				if (titleRightIMG.getVisibility() == View.VISIBLE && !(Boolean) titleRightIMG.getTag()) {
					bt = titleRight2IMG;
				}
				bt.setTag(true);
				bt.setVisibility(View.VISIBLE);
				bt.setImageResource(R.drawable.ic_busslist_detail_share);
				bt.setOnClickListener(new ShareClickListener(this, title, desc, shareUrl, picUrl));
			}
		}

		@JavascriptInterface
		public void getBasePageInfos(String json) {
			MainThreadHelper.post(new ParseTitleBarRunnable(this, json));
		}

		@JavascriptInterface
		public void authority() {
			MainThreadHelper.post(new StartAuthorityRunnable(this));
		}

		/**
		 * Returns synchronously to the page; on any lookup failure the page gets an empty string.
		 */
		@JavascriptInterface
		public String getAppVersion() {
			String versionName = "";
			PackageManager pm = getPackageManager();
			try {
				PackageInfo pkgInfo = pm.getPackageInfo(getPackageName(), 0);
				versionName = pkgInfo.versionName;
			} catch (Exception e) {
				Log.e("tp", "JavascriptInterface-------获取版本号失败");
			}
			return versionName;
		}

		@JavascriptInterface
		public void startFLO(String FLOsdkUserId, String FLOusername, String FLOpassword, String FLOisCollect) {
			// The password argument is never logged; "***" stands in its place.
			LogUtil.error("tp", "startFLO--------" + FLOsdkUserId + "------" + FLOusername + "--------" + "***" + "----------" + FLOisCollect);
			MainThreadHelper.post(new WebAppNoopTask(this));
		}

		@JavascriptInterface
		public void startUBI(String UBIsdkUserId, String UBIusername, String UBIpassword, String UBIisCollect, String UBIsdkType) {
			LogUtil.error("tp", "startUBI--------sdkUserId=" + UBIsdkUserId + "------username=" + UBIusername + "--------password=" + "***" + "----------isCollect=" + UBIisCollect
					+ "-------sdkType=" + UBIsdkType);
			// Credentials pass to TelematicsLoginTask unchanged, and it runs on the main thread.
			MainThreadHelper.post(new TelematicsLoginTask(this, UBIsdkUserId, UBIsdkType, UBIisCollect, UBIusername, UBIpassword));
		}

		/**
		 * Needs pageInfos to be set first. Action 0 goes to titleRightTV and action 1 to
		 * titleRightBtn; any later action reuses titleRightTV, so with three actions the third
		 * replaces the first one's text and listener.
		 */
		final void initTitleBarBtns() {
			List<WebPageInfos.TitleBtnAction> actions = pageInfos.getTitleBtnActions();
			if (actions != null) {
				for (int i = 0; i < actions.size(); i++) {
					WebPageInfos.TitleBtnAction action = actions.get(i);
					TextView btn = titleRightTV;
					if (i == 1) {
						btn = titleRightBtn;
					}
					btn.setVisibility(View.VISIBLE);
					btn.setText(action.getBtnTxt());
					btn.setOnClickListener(new TitleBtnClickListener(this, action));
				}
			}
		}
	}

	/**
	 * 内容控件
	 * 
	 */
	protected class WebViewContainer extends FrameLayout {
		final WebViewActivity activity = WebViewActivity.this;
		RefreshWebView webView;
		SwipeRefreshLayout swipeRefreshLayout;
		/**
		 * Field initializers run before the constructor body, so this receiver exists when
		 * initViews registers it.
		 */
		private BroadcastReceiver wxPayReceiver = new WebViewWxPayReceiver(this);
		private WebViewUrlClient webViewClient = new WebViewCommentClient(this);

		/**
		 * initViews must come first: loadInitialUrl uses the views it looks up.
		 */
		public WebViewContainer(Context context) {
			super(context);
			initViews();
			loadInitialUrl();
		}

		private void initViews() {
			// Inflates with the activity rather than the application context the container was
			// built with.
			inflate(WebViewActivity.this, R.layout.activity_web_view, this);
			webView = (RefreshWebView) findViewById(R.id.webview);
			swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh_layout);

			registerPayReceiver();
		}

		private void loadInitialUrl() {
			swipeRefreshLayout.setOnRefreshListener(new WebViewRefreshListener(this));
			configWebSettings();
			// The stored url is copied and expanded each time, so the field itself never holds the
			// expanded form.
			String newUrl = UrlUtils.buildUrl(new String(url));
			webView.loadUrl(newUrl);
			LogUtil.printToStdout(TAG, ">>>>>urlWithParams-----===>" + newUrl);
		}

		public void registerPayReceiver() {
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.quameren.emaintain.wxapi.WXPayEntryActivity.wxpay_back_web");
			// Registered once per container; the matching unregisterPayReceiver call in onDestroy
			// ends it.
			registerReceiver(wxPayReceiver, filter);
		}

		private void unregisterPayReceiver() {
			unregisterReceiver(wxPayReceiver);
		}

		/**
		 * The success and failure dialogs differ only in message, color call order and callback
		 * listener.
		 */
		final void showPaySuccessDialog() {
			DialogUtils.showDialog(WebViewActivity.this, false, false).setTitleVisible(false).setMessage("支付成功").setOkButton("确定").setButtonsTextColor(R.color.col1E1E1E)
					.setDivider2Res(R.color.colCCCCCC).setButtonsBackgroundRes(R.color.colFFFFFF).setCallback(new WebViewDismissDialogListener(this));
		}

		final void showPayFailDialog() {
			DialogUtils.showDialog(WebViewActivity.this, false, false).setTitleVisible(false).setMessage("支付失败").setOkButton("确定").setDivider2Res(R.color.colCCCCCC)
					.setButtonsTextColor(R.color.col1E1E1E).setButtonsBackgroundRes(R.color.colFFFFFF).setCallback(new WebViewIgnoreDialogListener(this));
		}

		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		private void configWebSettings() {
			WebSettings settings = webView.getSettings();
			settings.setCacheMode(WebSettings.LOAD_DEFAULT);
			settings.setDefaultTextEncodingName("UTF-8");
			settings.setJavaScriptEnabled(true);
			settings.setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过JS打开新窗口
			settings.setDatabaseEnabled(true);
			settings.setDomStorageEnabled(true);// 启用 DOM 存储 API
			// On API 11 and up, pinch zoom works while the on-screen zoom buttons stay hidden;
			// older versions try the reflective path instead.
			if (Build.VERSION.SDK_INT >= 11) {
				settings.setBuiltInZoomControls(true);
				settings.setDisplayZoomControls(false);
			} else {
				enableZoomControls();
			}
			// Software rendering is applied on every API level.
			webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			settings.setUseWideViewPort(true);

			webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
			// The page reaches these objects as AppJsParamsObj and shareInfos; renaming either
			// breaks the scripts that use them.
			webView.addJavascriptInterface(new JsParamsHelper(), "AppJsParamsObj");
			webView.addJavascriptInterface(new WebAppInterface(), "shareInfos");
			webView.setWebViewClient(webViewClient);
			webView.setWebChromeClient(new WebViewChromeClient(this));
			webView.setDownloadListener(new WebViewDownloadListener(this));
			webView.setWebViewListener(new WebViewRefreshStateListener(this));

		}

		private void enableZoomControls() {
			// Any reflection failure is caught and printed, so setup goes on without zoom buttons.
			try {
				Class<?> webViewClass = Class.forName("android.webkit.WebView");
				Method method = webViewClass.getMethod("getZoomButtonsController");
				ZoomButtonsController controller = (ZoomButtonsController) method.invoke(this, true);
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}

		/**
		 * 显示底部弹出评论窗口
		 */
		final void showBottomDialog(String topicId) {
			CommentPublishDialog commentView = new CommentPublishDialog(getContext());
			commentView.setReplyTargetId(topicId);
			CommonDialog commentDialog = DialogUtils.createSideDialog(getContext(), commentView);
			commentDialog.setGravity(Gravity.BOTTOM);
			commentDialog.show();
		}

		/**
		 * The left title view is shown only while the WebView has history to go back to.
		 */
		final void updateTitleLeftVisibility() {
			if (webView.canGoBack()) {
				commTitleLeftTV.setVisibility(View.VISIBLE);
			} else {
				commTitleLeftTV.setVisibility(View.GONE);
			}
		}

		final String getPageTitle() {
			return webView.getTitle();
		}

		/**
		 * reloadPage and refreshPage both reload the current page, query state included.
		 */
		protected void reloadPage() {
			webView.reload();
		}

		protected void refreshPage() {
			webView.reload();
		}

		/**
		 * Handles both the system back key and the title back button.
		 */
		protected void goBackOrFinish() {
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				WebViewActivity.this.finish();
			}
		}
	}

}
