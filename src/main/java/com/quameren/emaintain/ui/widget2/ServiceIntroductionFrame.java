/*
 * Shows one shop service: the constructor inflates the layout and caches its views, bindData hides
 * the content and asks ApiClient for the details, and fillData copies a loaded ServiceIntroduction
 * into texts, ratings, visibility flags and an embedded web page. fillData reads both
 * serviceIntroduction and businessDetail, so both must be set before it runs. The comments, phone,
 * chat, buy and other-service views share one click listener, and share, showIdlePriceDialog and
 * openOrder all use the serviceRelId of the latest request. The Context must be an Activity for
 * sharing and for the product dialog.
 */
package com.quameren.emaintain.ui.widget2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.BussinessDetail;
import com.quameren.emaintain.data.model.ServiceIntroduction;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.startup.ShareHelper;
import com.quameren.emaintain.ui.OrderAffirmActivity;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.ServiceProductDialog;
import com.quameren.emaintain.utils.DeviceUtils;

public class ServiceIntroductionFrame extends LinearLayout {

	public static final String TAG = "CvServiceIntroduction";
	private TextView selectedProductNameText;
	private TextView serviceNameText;
	private TextView servicePriceText;
	private TextView servicePriceOrgText;
	private TextView servicePriceSaveText;
	private TextView followCountText;
	private TextView attitudeScoreText;
	private TextView attitudeLevelText;
	private TextView qualityScoreText;
	private TextView qualityLevelText;
	private TextView validityTimeText;
	private RatingBar attitudeRatingBar;
	private RatingBar qualityRatingBar;
	private WebView introductionWebView;
	private View telephoneConsultationView;
	private View chatView;
	private View priceDetailLayer;
	private View idleTagView;
	private View commentsLayer;
	private View otherServiceItemView;
	private View otherServiceLayer;
	private View buyOnlineLayer;
	private TextView buyTipText;
	private TextView remarkCountText;
	private TextView useProductNumText;

	View contentLayer;
	View wrongLayer;
	View telLayer;

	TextView wrongContentText;

	private TextView reserveInfoText;

	private TextView useRulesText;

	private TextView idlePriceText;

	/**
	 * Field initializers run after super() and before the constructor body, so this listener
	 * already exists when initViews attaches it.
	 */
	private OnClickListener itemClickListener = new ServiceIntroClickListener(this);
	BussinessDetail businessDetail;
	String serviceRelId;
	private BaseHttpHandler responseHandler;
	private String payMode = "0";
	ServiceIntroduction serviceIntroduction;
	boolean dataLoaded;
	boolean titleFromServiceName = false;
	int payType = 0;

	public ServiceIntroductionFrame(Context context) {
		super(context);
		// Kept for showIdlePriceDialog, which casts it to Activity.
		this.context = context;
		initViews();
	}

	public ServiceIntroductionFrame(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	private void initViews() {
		// Inflating into this frame must come first; every lookup below searches the inflated
		// children.
		android.view.View.inflate(getContext(), R.layout.cv_service_introduction_layout, this);
		serviceNameText = (TextView) findViewById(R.id.service_name);
		servicePriceText = (TextView) findViewById(R.id.service_price);
		servicePriceOrgText = (TextView) findViewById(R.id.service_price_org);
		servicePriceSaveText = (TextView) findViewById(R.id.service_price_save);
		followCountText = (TextView) findViewById(R.id.service_follow_count);
		attitudeScoreText = (TextView) findViewById(R.id.service_attitude_score);
		attitudeLevelText = (TextView) findViewById(R.id.service_attitude_level_in_field);
		qualityScoreText = (TextView) findViewById(R.id.service_quality_score);
		qualityLevelText = (TextView) findViewById(R.id.service_quality_level_in_field);
		priceDetailLayer = findViewById(R.id.service_price_detail_layer);
		commentsLayer = findViewById(R.id.service_comments_layer);
		commentsLayer.setOnClickListener(itemClickListener);
		attitudeRatingBar = (RatingBar) findViewById(R.id.service_attitude_ratingbar);
		qualityRatingBar = (RatingBar) findViewById(R.id.service_quality_ratingbar);
		introductionWebView = (WebView) findViewById(R.id.service_introduction);
		telephoneConsultationView = findViewById(R.id.service_telephone_consultation);
		chatView = findViewById(R.id.service_chat);
		buyTipText = (TextView) findViewById(R.id.service_buy_tip);
		buyOnlineLayer = findViewById(R.id.service_buy_online_lay);
		otherServiceItemView = findViewById(R.id.other_service_item);
		telephoneConsultationView.setOnClickListener(itemClickListener);
		chatView.setOnClickListener(itemClickListener);
		buyOnlineLayer.setOnClickListener(itemClickListener);
		otherServiceItemView.setOnClickListener(itemClickListener);

		selectedProductNameText = (TextView) findViewById(R.id.selected_product_name);

		contentLayer = findViewById(R.id.content_layer);
		wrongLayer = findViewById(R.id.wrong_layer);
		wrongContentText = (TextView) findViewById(R.id.wrong_content);
		telLayer = findViewById(R.id.tel_layer);

		remarkCountText = (TextView) findViewById(R.id.service_remark_count);
		useProductNumText = (TextView) findViewById(R.id.use_product_num);

		otherServiceLayer = findViewById(R.id.other_service_layer);

		validityTimeText = (TextView) findViewById(R.id.validity_time);
		reserveInfoText = (TextView) findViewById(R.id.reserve_info);
		useRulesText = (TextView) findViewById(R.id.use_rules);

		idlePriceText = (TextView) findViewById(R.id.idle_price);
		idleTagView = findViewById(R.id.idle_tag);

		// One handler, bound to this frame, is reused for every request sent by requestDetail.
		responseHandler = new ServiceIntroductionResponseHandler(this);
	}

	/**
	 * INVISIBLE keeps the content's space in the layout while the request is pending; payMode and
	 * the title flag are reset so the previous service's state does not carry over, and the detail
	 * is requested with service type 0.
	 */
	public void bindData(String serviceRelId, BussinessDetail businessDetail) {
		this.businessDetail = businessDetail;
		contentLayer.setVisibility(View.INVISIBLE);
		telLayer.setVisibility(View.GONE);
		payMode = "0";
		titleFromServiceName = false;
		requestDetail(0, serviceRelId);
	}

	/**
	 * 展示界面数据
	 */
	final void fillData() {
		// Without a project name the service name becomes the title and titleFromServiceName is
		// set; with one, the service name moves to the selected-product line and the other-service
		// section is shown.
		String projectName = serviceIntroduction.getProjectName();
		// 服务名称
		if (TextUtils.isEmpty(projectName)) {
			serviceNameText.setText(serviceIntroduction.getServiceName());
			titleFromServiceName = true;
		} else {
			serviceNameText.setText(projectName);
			selectedProductNameText.setText(serviceIntroduction.getServiceName());
			otherServiceLayer.setVisibility(View.VISIBLE);
		}

		// 商户优惠价
		String reservePrice = serviceIntroduction.getReservePrice();
		// Written for every case; an empty or '暂无' price is overwritten below, since an empty
		// price would otherwise show the currency sign alone.
		servicePriceText.setText("¥" + reservePrice);

		// A real price such as 120 reveals the struck-through shop price and the saving amount.
		if (!"暂无".equals(reservePrice) && !TextUtils.isEmpty(reservePrice)) {
			servicePriceOrgText.setText("¥" + serviceIntroduction.getShopPrice());
			servicePriceOrgText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			servicePriceSaveText.setText("省 ¥" + serviceIntroduction.getSaveAmount());
			priceDetailLayer.setVisibility(View.VISIBLE);
		} else {
			// 如果上面预定价格暂无，在页面如此显示
			// 优惠价
			if (TextUtils.isEmpty(serviceIntroduction.getOrderNumber())) {
			}
			servicePriceText.setText("¥暂无");
			priceDetailLayer.setVisibility(View.GONE);
		}

		// 闲时标签
		String otherIdlePriv = serviceIntroduction.getOtherIdlePriv();
		// Only the exact value "1" shows the idle tag; null, empty or any other value hides it.
		if (!TextUtils.isEmpty(otherIdlePriv) && "1".equals(otherIdlePriv)) {
			idleTagView.setVisibility(View.VISIBLE);
		} else {
			idleTagView.setVisibility(View.GONE);
		}

		// 闲时优惠价
		String idlePrivPrice = serviceIntroduction.getIdlePrivPrice();
		if (!TextUtils.isEmpty(idlePrivPrice)) {
			// Runs after the price block, so an idle price hides the price detail even when a real
			// reserve price had shown it.
			priceDetailLayer.setVisibility(View.GONE);
			idlePriceText.setVisibility(View.VISIBLE);

			idlePriceText.setText("闲时 ¥" + idlePrivPrice);
		} else {
			idlePriceText.setVisibility(View.GONE);
		}

		// 关注
		String attentionNumber = serviceIntroduction.getAttentionNumber();
		if (TextUtils.isEmpty(attentionNumber)) {
			attentionNumber = "0";
		}
		followCountText.setText("关注：" + attentionNumber);

		// 评价
		if (!TextUtils.isEmpty(serviceIntroduction.getRemarkCount())) {
			// The count must parse as a number: 35 gives the fixed latest-20 label and 7 gives
			// (7条); an empty count leaves the label's earlier text.
			if (Float.valueOf(serviceIntroduction.getRemarkCount()) >= 20) {
				remarkCountText.setText("(最新20条)");
			} else {
				remarkCountText.setText("(" + serviceIntroduction.getRemarkCount() + "条)");
			}
		}

		// 使用
		String serviceNum = serviceIntroduction.getServiceNum();

		// An empty service count is shown as (0).
		useProductNumText.setText("(" + (TextUtils.isEmpty(serviceNum) ? "0" : serviceNum) + ")");

		// The same level feeds both the star rating and, turned into a string, the score label;
		// quality works the same way.
		attitudeRatingBar.setRating(serviceIntroduction.getServiceLevel());
		attitudeScoreText.setText("" + serviceIntroduction.getServiceLevel());
		attitudeLevelText.setText(serviceIntroduction.getOverServiceLevel());
		qualityRatingBar.setRating(serviceIntroduction.getQualityLevel());
		qualityScoreText.setText("" + serviceIntroduction.getQualityLevel());
		qualityLevelText.setText(serviceIntroduction.getOverQualityLevel());

		// 有效期
		validityTimeText.setText(serviceIntroduction.getStartTime() + "至" + serviceIntroduction.getEndTime());

		// 预订信息
		reserveInfoText.setText(serviceIntroduction.getReserveInfoContent());

		// 使用规则
		useRulesText.setText(serviceIntroduction.getUseRule());

		// Uses the same reserve price, so a missing price hides buying too.
		updateBuyButton(reservePrice, serviceIntroduction.getBookTips());
		loadIntroduction(serviceIntroduction.getDescriptionUrl());
	}

	private void updateBuyButton(String reservePrice, String bookTips) {
		String cooperationStr = businessDetail.getCooperation();
		// A cooperation value that is missing or not an integer stays at 1, below the threshold of
		// 3, which hides the buy section.
		int cooperation = 1;
		try {
			cooperation = Integer.parseInt(cooperationStr);
		} catch (Exception e) {
		}
		telephoneConsultationView.setVisibility(View.VISIBLE);
		if (isBuyUnavailable(reservePrice, cooperation)) {
			buyOnlineLayer.setVisibility(View.GONE);
		} else {
			buyOnlineLayer.setVisibility(View.VISIBLE);
			// The booking tip needs non-empty text and an online pay status of exactly "1".
			if (!TextUtils.isEmpty(bookTips) && isOnlinePayEnabled()) {
				buyTipText.setVisibility(View.VISIBLE);
				buyTipText.setText(bookTips);
			} else {
				buyTipText.setVisibility(View.GONE);
			}
		}
	}

	private boolean isOnlinePayEnabled() {
		return "1".equals(businessDetail.getOnlinePayStatus());
	}

	private boolean isBuyUnavailable(String reservePrice, int cooperation) {
		// e.g. cooperation 3 with price 99 allows buying, while cooperation 2 or a '暂无' price does
		// not.
		return cooperation < 3 || "暂无".equals(reservePrice) || TextUtils.isEmpty(reservePrice);
	}

	private void loadIntroduction(String descriptionUrl) {
		// Posted to the view's queue, so the scroll to the top runs after this fill returns rather
		// than at once.
		post(new ScrollToTopRunnable(this));
		WebSettings webSetings = introductionWebView.getSettings();
		webSetings.setBuiltInZoomControls(false);
		webSetings.setSupportZoom(false);
		webSetings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSetings.setDefaultTextEncodingName("UTF-8");
		introductionWebView.setFocusable(false);
		introductionWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		introductionWebView.setWebViewClient(new IntroductionWebViewClient(this));
		introductionWebView.loadUrl(descriptionUrl);
	}

	final void requestDetail(int serviceType, String busiServiceRelId) {
		// Stored before the request goes out, so share, the product dialog and openOrder use the
		// most recently requested id.
		this.serviceRelId = busiServiceRelId;
		ApiClient.SINGLETON.requestServiceIntroduction(serviceType, busiServiceRelId, responseHandler);
	}

	public void share() {

		// Reads the displayed title and price, so before fillData runs the title is empty and
		// sharing does nothing; a shown ¥120 becomes 120.
		String title = serviceNameText.getText().toString();
		String price = servicePriceText.getText().toString().replace("¥", "");

		if (TextUtils.isEmpty(title) || TextUtils.isEmpty(price)) {
			return;
		}
		StringBuilder sBuilder = new StringBuilder("http://app.share-host.example/app-ws/share/service.html?");
		// The link carries the business id and the service relation id as query parameters.
		sBuilder.append("id").append("=").append(businessDetail.getId()).append("&").append("busiServiceRelId")
				.append("=").append(serviceRelId);
		String shareUrl = sBuilder.toString();
		StringBuilder content = new StringBuilder();
		content.append("是JS还是福利？：").append(businessDetail.getName()).append("店").append(title).append("服务只要").append(price)
				.append("元！");
		// shareText prepares the content and link first; share then runs with the hosting
		// Activity, so the Context must be one.
		ShareHelper.shareText(null, content.toString(), shareUrl, null);
		ShareHelper.share((Activity) getContext());
	}

	private ServiceProductDialog.OnSubItemSelectedListener subItemSelectListener = new SubItemSelectListener(this);

	Context context;

	final void showIdlePriceDialog() {
		// The dialog height is the content height less 46 dp; if 46 dp is 138 px, a 1800 px
		// content area gives 1662 px.
		int dialogHeight = DeviceUtils.getContentHeight((Activity) context);
		dialogHeight = dialogHeight - DeviceUtils.dpToPx(context, 46.0F);
		ServiceProductDialog dialog = new ServiceProductDialog(context);
		CommonDialog addDialog = DialogUtils.createFullWidthDialog(context, dialog);
		addDialog.setRootBackgroundColor(context.getResources().getColor(R.color.colF4F7F8)).setDimAmount(0.8F)
				.setSize(DeviceUtils.getScreenWidth(context), dialogHeight);

		addDialog.getWindow().setGravity(Gravity.BOTTOM);

		addDialog.show();
		// The dialog is shown before its products are loaded for the latest serviceRelId.
		dialog.showProducts(serviceRelId, addDialog, subItemSelectListener);
		dialog.setIdleTime(businessDetail.getIdlePrivTimeStr());
		titleFromServiceName = true;
	}
	
	public void openOrder() {
		OrderAffirmActivity.startWithItem(getContext(),
				String.valueOf(businessDetail.getId()), serviceRelId,
				"0", payType, false);
	}
}
