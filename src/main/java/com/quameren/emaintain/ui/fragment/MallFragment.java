/*
 * Shows a store web page in a WebView and picks one of two route URLs by whether the selected city
 * is a service city. A page loads only while the fragment is visible and the selected city differs
 * from the one last loaded. onResume and becoming unhidden both run that check, and lastCity is
 * recorded after each load.
 */
package com.quameren.emaintain.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.quameren.emaintain.R;
import com.quameren.emaintain.app.core.UrlUtils;
import com.quameren.emaintain.data.CityHelper;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.ui.favorite.WebViewUrlClient;

public class MallFragment extends BaseFragment {
	
	/**
	 * Used when CityHelper reports the selected city as a service city, otherCityUrl for all
	 * others; both pass through UrlUtils.buildUrl before loading.
	 */
	private final String supportedCityUrl = "http://app.carservice.example/app-ws/ws/0.1/urlMapper/route?localName=2014122913510004810364";
	private final String otherCityUrl = "http://app.carservice.example/app-ws/ws/0.1/urlMapper/route?localName=2014122914035400411079";
	
	private View rootView;
	private WebView webView;
	private ProgressBar loadingBar;
	private String lastCity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The root view is inflated once and reused, but views are re-bound and the WebView set up
		// again on every call.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_mall, container, false);
		}
		bindViews();
		setupWebView();
		
		return rootView;
	}

	private void bindViews() {
		webView = (WebView) rootView.findViewById(R.id.fragm_mall_web);
		loadingBar = (ProgressBar) rootView.findViewById(R.id.fragm_mall_loading_bar);
	}

	@SuppressWarnings("deprecation")
	private void setupWebView() {
		WebSettings webSettings = webView.getSettings();
		// JavaScript and zoom are enabled for the loaded store pages.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);
		webSettings.setDefaultTextEncodingName("UTF-8");//编码
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不缓存

		WebViewUrlClient webViewClient = new WebViewUrlClient();
		webViewClient.setProgressBar(loadingBar);
		webView.setWebViewClient(webViewClient);
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		webView.setOnLongClickListener(new MallLongClickListener(this));
	}

	private void loadHomeUrl() {
		if (CityHelper.isServiceCity(LocationManager2.getInstance().getSelectedCity())) {
			webView.loadUrl(UrlUtils.buildUrl(supportedCityUrl));
		} else {
			webView.loadUrl(UrlUtils.buildUrl(otherCityUrl));
		}
	}

	@Override
	public void onResume() {
		// Reloads on resume only when the city changed since the last load.
		refreshIfNeeded();
		super.onResume();
	}
	
	private boolean cityChanged() {
		return !LocationManager2.getInstance().getSelectedCity().equals(lastCity);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			refreshIfNeeded();
		}
	}

	/**
	 * lastCity starts null, so the first visible call loads a page. It is updated only after
	 * loading, and a hidden fragment never loads.
	 */
	public void refreshIfNeeded() {
		if (!isHidden() && cityChanged()) {
			loadHomeUrl();
			lastCity = LocationManager2.getInstance().getSelectedCity();
		}
	}

}
