/*
 * Shows one package service of a shop: its name, prices, follow count, validity, booking notes,
 * rules, an illustration web page and the other packages listed in the introduction, plus phone,
 * chat and online-buy entries that share one click listener. setData stores the shop and package
 * id and sends the introduction request through ApiClient with detailCallback. bindIntroduction
 * fills the views from a PkgServiceIntroduction and decides whether online buying is offered.
 * share, placeOrder and the booking check read bussinessDetail, so setData must run before any of
 * them.
 */
package com.quameren.emaintain.ui.widget2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.BussinessDetail;
import com.quameren.emaintain.data.model.PackageService;
import com.quameren.emaintain.data.model.PkgServiceIntroduction;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.startup.ShareHelper;
import com.quameren.emaintain.ui.OrderAffirmActivity;

import java.util.List;

/**
 * 套餐服务子规格介绍框架
 */
public class PkgServiceIntroFrame extends FrameLayout {

	/**
	 * 简单介绍文本框
	 */
	private TextView introView;

	/**
	 * 预约价格文本框
	 */
	private TextView priceView;

	/**
	 * 原价文本框
	 */
	private TextView originPriceView;

	/**
	 * 省钱价格文本框
	 */
	private TextView savePriceView;

	/**
	 * 关注人数文本框
	 */
	private TextView followCountView;

	/**
	 * 服务说明内容布局
	 */
	View contentLayer;

	/**
	 * 商家信息
	 */
	BussinessDetail bussinessDetail;

	/**
	 * 套餐ID
	 */
	private String busiDinnerRelId;

	/**
	 * 在线购买内容布局
	 */
	private View buyOnlineLayer;

	/**
	 * 电话联系商家内容布局
	 */
	private View telephoneLayer;

	/**
	 * 在线聊天内容布局
	 */
	private View chatLayer;

	/**
	 * 其他可选服务容列表布局
	 */
	private LinearLayout otherServiceListLayer;

	/**
	 * 其他服务外层布局
	 */
	private LinearLayout otherServiceLayer;

	/**
	 * 购买提示文本框
	 */
	private TextView buyTipView;

	/**
	 * 使用有效期文本框
	 */
	private TextView validityView;

	/**
	 * 预约须告知文本框
	 */
	private TextView reserveInfoView;

	/**
	 * 使用规则
	 */
	private TextView useRulesView;

	/**
	 * 服务说明页界面
	 */
	private WebView introWebView;

	/**
	 * 点击监听器
	 */
	private OnClickListener clickListener = new PkgServiceIntroClickListener(this);

	/**
	 * 上下文环境
	 */
	Context context;

	/**
	 * 介绍数据请求回调
	 */
	private BaseHttpHandler detailCallback;

	/**
	 * 构造函数
	 * 
	 * @param context
	 */
	public PkgServiceIntroFrame(Context context) {
		// Each constructor keeps the context and inflates the layout at once, so the views exist
		// before setData or bindIntroduction touches them.
		super(context);
		this.context = context;
		initViews();
	}

	public PkgServiceIntroFrame(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public PkgServiceIntroFrame(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}

	/**
	 * 初始化界面布局
	 */
	private void initViews() {
		// Inflating with this frame as root attaches the layout's views to it, so the findViewById
		// calls below search that layout.
		inflate(getContext(), R.layout.cv_service_pkg_introduction_layout, this);

		introView = (TextView) findViewById(R.id.service_intro);
		priceView = (TextView) findViewById(R.id.service_price);
		originPriceView = (TextView) findViewById(R.id.service_price_org);
		savePriceView = (TextView) findViewById(R.id.service_price_save);
		followCountView = (TextView) findViewById(R.id.service_follow_count);
		contentLayer = findViewById(R.id.content_layer);

		validityView = (TextView) findViewById(R.id.validity_time);
		reserveInfoView = (TextView) findViewById(R.id.reserve_info);
		useRulesView = (TextView) findViewById(R.id.use_rules);

		introWebView = (WebView) findViewById(R.id.service_introduction);
		telephoneLayer = findViewById(R.id.service_telephone_consultation);
		chatLayer = findViewById(R.id.service_chat);

		buyTipView = (TextView) findViewById(R.id.service_buy_tip);
		buyOnlineLayer = findViewById(R.id.service_buy_online_lay);

		// The three action areas share one listener instance, which gets the clicked view in
		// onClick and can tell them apart by it.
		telephoneLayer.setOnClickListener(clickListener);
		chatLayer.setOnClickListener(clickListener);
		buyOnlineLayer.setOnClickListener(clickListener);

		otherServiceListLayer = (LinearLayout) findViewById(R.id.other_pkg_service_list_layer);
		otherServiceLayer = (LinearLayout) findViewById(R.id.other_pkg_service_layer);

		// The callback is made once per frame and reused by every requestIntroduction call.
		detailCallback = new PkgServiceIntroCallback(this);
	}

	/**
	 * 分享
	 */
	public void share() {
		// Values are read back from the views, so the text shared is whatever bindIntroduction
		// last put there; if the name or price text is empty, nothing happens.
		String serviceName = introView.getText().toString();
		// Strips the currency sign that bindIntroduction adds, so "¥99" becomes "99" for the
		// subject line.
		String price = priceView.getText().toString().replace("¥", "");
		if (!TextUtils.isEmpty(serviceName) && !TextUtils.isEmpty(price)) {
			String subject = "是JS还是福利？：" + bussinessDetail.getName() + "店" + serviceName + "套餐只要" + price + "元！";
			String logoUrl = null;
			// The link carries the shop id and the selected package id as query parameters.
			String url = "http://share.example/app-ws/share/dinner.html?" + "id="
					+ bussinessDetail.getId() + "&busiDinnerRelId=" + busiDinnerRelId;
			String content = null;
			// Subject and link are set with empty content and logo, then share is called with the
			// hosting Activity; the cast throws if the frame's context is not an Activity.
			ShareHelper.shareText(subject, content, url, logoUrl);
			ShareHelper.share((Activity) this.getContext());
		}
	}

	/**
	 * 设置业务数据，并且从网络端获取介绍型数据
	 * 
	 * @param busiDinnerRelId
	 *            已选服务ID
	 * @param bussinessDetail
	 *            商家详情基本信息
	 */
	public void setData(String busiDinnerRelId, BussinessDetail bussinessDetail) {
		this.bussinessDetail = bussinessDetail;
		this.busiDinnerRelId = busiDinnerRelId;

		// Views are not cleared here, so old values stay on screen until the next bind.
		requestIntroduction(this.busiDinnerRelId);
	}

	/**
	 * 绑定套餐服务介绍信息
	 * 
	 * @param introduction
	 *            套餐服务子规格介绍信息
	 */
	void bindIntroduction(PkgServiceIntroduction introduction) {
		introView.setText(introduction.getDinnerName());
		priceView.setText("¥" + introduction.getReservePrice());
		originPriceView.setText("¥" + introduction.getShopPrice());
		// The shop price is drawn struck through, next to the reserve price.
		originPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

		savePriceView.setText("¥" + introduction.getSaveAmount());
		followCountView.setText("关注：" + introduction.getAttentionNumber());

		// Validity reads as the start string, "至", then the end string.
		validityView.setText(introduction.getStartTime() + "至" + introduction.getEndTime());

		reserveInfoView.setText(introduction.getReserveInfoContent());
		useRulesView.setText(introduction.getUseRule());

		// The booking check reads bussinessDetail, so setData must have run first.
		updateBookingState(introduction);
		loadIllustration(introduction.getIllustrateUrl());

		List<PackageService> otherList = introduction.getOtherList();
		// A null list counts as empty: otherLen is 0 and the loop is skipped.
		int otherLen = otherList == null ? 0 : otherList.size();
		// Old rows are removed first, so binding again does not stack duplicates.
		otherServiceListLayer.removeAllViews();
		for (int i = 0; i < otherLen; i++) {
			PackageService pkg = otherList.get(i);
			// Each row is inflated without a parent and added to the list layer at the end of the
			// loop.
			View pkgView = View.inflate(getContext(), R.layout.lv_item_pkg_service, null);

			TextView pkgIntro = (TextView) pkgView.findViewById(R.id.pkg_service_introdution);
			pkgIntro.setText(pkg.getDinnerName());

			TextView pkgPrice = (TextView) pkgView.findViewById(R.id.pkg_service_price);
			pkgPrice.setText("¥" + pkg.getReservePrice());

			TextView pkgOrgPrice = (TextView) pkgView.findViewById(R.id.pkg_service_org_price);
			pkgOrgPrice.setText("¥" + pkg.getShopPrice());
			pkgOrgPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			// The row carries its PackageService as its tag, so the listener can read the package
			// from the clicked view; each row gets its own listener instance.
			pkgView.setTag(pkg);
			pkgView.setOnClickListener(new PkgServiceTagClickListener(this));

			otherServiceListLayer.addView(pkgView);
		}

		// With no other packages, the outer section is hidden.
		if (otherLen == 0) {
			otherServiceLayer.setVisibility(View.GONE);
		}
	}

	/**
	 * 更新预约状态界面
	 * 
	 * @param introduction
	 *            服务套餐详细信息
	 */
	private void updateBookingState(PkgServiceIntroduction introduction) {
		// Cooperation arrives as a string; a null or unparsable value leaves the default 1, which
		// is below 3 and so disables booking.
		String coopStr = bussinessDetail.getCooperation();
		int cooperation = 1;
		try {
			cooperation = Integer.parseInt(coopStr);
		} catch (Exception e) {
		}
		// Phone contact is shown whatever the booking result is.
		telephoneLayer.setVisibility(View.VISIBLE);

		String price = introduction.getReservePrice(); // 预约价格, 可能为"暂无"
		// Example: cooperation 3 with price "120" shows the buy entry; cooperation 2, or a price
		// of "暂无", or an empty price hides it.
		if (isBookingDisabled(cooperation, price)) {
			buyOnlineLayer.setVisibility(View.GONE);
		} else {
			buyOnlineLayer.setVisibility(View.VISIBLE);
			String bookTips = introduction.getBookTips();
			// The buy tip appears only when the buy entry is shown, the tip text is non-empty and
			// the shop pays online.
			if ((!TextUtils.isEmpty(bookTips)) && isOnlinePaid()) {
				buyTipView.setVisibility(View.VISIBLE);
				buyTipView.setText(bookTips);
			} else {
				buyTipView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 是否支持在线支付
	 * 
	 * @return true为支持在线支付
	 */
	private boolean isOnlinePaid() {
		// Comparing from the constant side makes a null status give false.
		return "1".equals(bussinessDetail.getOnlinePayStatus());
	}

	/**
	 * 当前业务是否不支持预约
	 * 
	 * @param cooperation
	 *            商家合作级别
	 * @param serviceReservePrice
	 *            服务预约价格（如果为"暂无"表示不支持在线交易）
	 * 
	 * @return 是否不支持预约服务
	 */
	private boolean isBookingDisabled(int cooperation, String serviceReservePrice) {
		// Any one condition disables booking: a level below 3, or no usable reserve price.
		return (cooperation < 3) || "暂无".equals(serviceReservePrice) || TextUtils.isEmpty(serviceReservePrice);
	}

	/**
	 * 加载服务内容页面
	 * 
	 * @param illustrateUrl
	 *            页面地址
	 */
	private void loadIllustration(String illustrateUrl) {
		// The runnable is queued on the UI thread and runs after this method returns.
		post(new PkgServiceScrollRunnable(this));

		WebSettings settings = introWebView.getSettings();
		settings.setBuiltInZoomControls(false);
		settings.setSupportZoom(false);
		// LOAD_NO_CACHE makes each load fetch the page from the network rather than from the
		// cache.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setDefaultTextEncodingName("UTF-8");
		// Not focusable, so the WebView does not take focus from the surrounding views.
		introWebView.setFocusable(false);
		introWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY); // 滚动条风格，为0就是不给滚动条留空间，滚动条覆盖在网页上
		introWebView.setWebViewClient(new IntroWebViewClient(this));
		// The URL is loaded as given; the client set above receives the page's callbacks.
		introWebView.loadUrl(illustrateUrl);
	}

	/**
	 * 请求数据
	 * 
	 * @param busiDinnerRelId
	 *            已选套餐ID
	 */
	void requestIntroduction(String busiDinnerRelId) {
		// Uses the shared ApiClient instance, and the response goes to detailCallback from
		// initViews.
		ApiClient.SINGLETON.requestPkgIntroduction(busiDinnerRelId, detailCallback);
	}

	/**
	 * 购买服务
	 */
	public void placeOrder() {
		// Starts order confirmation for this shop and package; bussinessDetail must already be set
		// by setData.
		OrderAffirmActivity.startWithItem(getContext(), String.valueOf(bussinessDetail.getId()), busiDinnerRelId, "1",
				1, false);
	}

}
