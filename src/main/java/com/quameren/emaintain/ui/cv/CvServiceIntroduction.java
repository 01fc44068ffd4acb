/*
 * Detail panel for one service item of a merchant. setService stores the merchant detail, resets
 * paging, hides the remind text and requests the service detail through a handler built once in
 * initViews. showIntroduction fills the panel from a ServiceIntroduction: a title and optional
 * third-level section, either a price block or an evaluation block, the two ratings, buy buttons
 * chosen from price and the merchant's online-pay status, and a WebView loading the description
 * URL. setService must run before showIntroduction, since the button logic reads the stored
 * merchant detail.
 */
package com.quameren.emaintain.ui.cv;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.BussinessDetail;
import com.quameren.emaintain.data.model.ServiceIntroduction;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.ServiceCommentListener;

/**
 * 服务项目介绍界面控件
 */
public class CvServiceIntroduction extends LinearLayout {

	TextView nameText;

	TextView useText;
	TextView remindText;
	private TextView useColorText;
	private TextView useLocationText;

	TextView priceText;
	private TextView originalPriceText;
	private TextView savePriceText;
	private TextView turnoverText;

	private TextView evaluationText;
	private TextView applauseRateText;

	private TextView attitudeScoreText;
	private TextView attitudeLevelText;
	private TextView qualityScoreText;
	private TextView qualityLevelText;

	private View priceDetailLayer;
	/** 控制只可评价区域 */
	private View priceEvaluationLayer;

	private View commentsLayer;
	private RatingBar attitudeRating;
	private RatingBar qualityRating;

	private WebView introWebView;

	private Button telephoneButton;
	private Button buyButton;
	private Button getFreelyButton;
	private Button otherServiceButton;
	/**
	 * 第三级服务项目详情
	 */
	private View thirdLvDetailLayer;
	/**
	 * 子参数层，使用哪里/使用哪个颜色
	 */
	private View subParamLayer;

	View telLayer;
	/** 内容层 */
	View contentLayer;
	/** 错误显示层 */
	View wrongLayer;

	/**
	 * 当前商家详情
	 */
	BussinessDetail detail;

	/**
	 * Built once in initViews and reused for every detail request.
	 */
	private BaseHttpHandler detailCallback;

	/**
	 * 当前显示的项目Id
	 */
	String serviceId = "";

	/**
	 * Field initializers run before the constructor body, so this listener and commentListener
	 * already exist when initViews wires the buttons.
	 */
	private View.OnClickListener clickListener = new ServiceClickHandler(this);

	/**
	 * 最后一次请求保养项目Id
	 */
	String lastRequestId = ""; 

	/**
	 * Paging counter kept as text; setService resets it to "0".
	 */
	String pageNumber = "0";

	ServiceCommentListener commentListener = new CommentsListener(this);
	Context context;

	public CvServiceIntroduction(Context context, AttributeSet attributes) {
		super(context, attributes);
		this.context = context;
		initViews();
	}

	public CvServiceIntroduction(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	private void initViews() {
		View.inflate(getContext(), R.layout.cv_service_introduction_layout, this);
		nameText = (TextView) findViewById(R.id.service_name);
		priceText = (TextView) findViewById(R.id.service_price);
		originalPriceText = (TextView) findViewById(R.id.service_price_org);
		savePriceText = (TextView) findViewById(R.id.service_price_save);
		turnoverText = (TextView) findViewById(R.id.service_turnover);
		evaluationText = (TextView) findViewById(R.id.service_evaluation);
		applauseRateText = (TextView) findViewById(R.id.service_applause_rate);
		attitudeScoreText = (TextView) findViewById(R.id.service_attitude_score);
		attitudeLevelText = (TextView) findViewById(R.id.service_attitude_level_in_field);
		qualityScoreText = (TextView) findViewById(R.id.service_quality_score);
		qualityLevelText = (TextView) findViewById(R.id.service_quality_level_in_field);

		priceDetailLayer = findViewById(R.id.service_price_detail_layer);
		priceEvaluationLayer = findViewById(R.id.service_price_evaluation_layer);
		commentsLayer = findViewById(R.id.service_comments_layer);
		commentsLayer.setOnClickListener(clickListener);
		attitudeRating = (RatingBar) findViewById(R.id.service_attitude_ratingbar);
		qualityRating = (RatingBar) findViewById(R.id.service_quality_ratingbar);
		introWebView = (WebView) findViewById(R.id.service_introduction);
		telephoneButton = (Button) findViewById(R.id.service_telephone_consultation);
		buyButton = (Button) findViewById(R.id.service_buy_it_immediately);
		getFreelyButton = (Button) findViewById(R.id.service_get_freely);
		otherServiceButton = (Button) findViewById(R.id.other_service_item);

		telephoneButton.setOnClickListener(clickListener);
		buyButton.setOnClickListener(clickListener);
		otherServiceButton.setOnClickListener(clickListener);
		getFreelyButton.setOnClickListener(clickListener);

		thirdLvDetailLayer = findViewById(R.id.service_3rd_lv_detail_layer);
		useText = (TextView) findViewById(R.id.service_use);
		useLocationText = (TextView) findViewById(R.id.service_use_location);
		useColorText = (TextView) findViewById(R.id.service_use_color);
		remindText = (TextView) findViewById(R.id.remind);
		subParamLayer = findViewById(R.id.service_sub_param_l);
		contentLayer = findViewById(com.quameren.emaintain.R.id.content_layer);
		wrongLayer = findViewById(com.quameren.emaintain.R.id.wrong_layer);
		telLayer = findViewById(com.quameren.emaintain.R.id.tel_layer);

		detailCallback = new ServiceDetailResponseHandler(this);
	}

	final void showIntroduction(ServiceIntroduction introduction) {
		String projectName = introduction.getProjectName();
		// An empty project name means a plain service: its name becomes the title, and the
		// third-level section and other-service button are hidden. Otherwise the project is the
		// title, the service name goes in the use line, and the location and colour row shows only
		// when at least one of them is non-empty.
		if (TextUtils.isEmpty(projectName)) {
			nameText.setText(introduction.getServiceName());
			thirdLvDetailLayer.setVisibility(View.GONE);
			otherServiceButton.setVisibility(View.GONE);

		} else {
			nameText.setText(projectName);
			useText.setText(introduction.getServiceName());
			String location = introduction.getLocation();
			String color = introduction.getColour();
			if (TextUtils.isEmpty(location) && TextUtils.isEmpty(color)) {
				subParamLayer.setVisibility(View.GONE);
			} else {
				useLocationText.setText(location);
				useColorText.setText(color);
				subParamLayer.setVisibility(View.VISIBLE);
			}
			thirdLvDetailLayer.setVisibility(View.VISIBLE);
			otherServiceButton.setVisibility(View.VISIBLE);
		}

		String price = introduction.getReservePrice();
		priceText.setText(price);
		// A real price is any value other than empty or "暂无", and "0" counts. It shows the
		// struck-through shop price, the saving and the follower count, which defaults to 0.
		if (!"暂无".equals(price) && !TextUtils.isEmpty(price)) {
			originalPriceText.setText(introduction.getShopPrice());
			originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			savePriceText.setText(introduction.getSaveAmount());
			String followersCount = introduction.getAttentionNumber();
			if (TextUtils.isEmpty(followersCount)) {
				followersCount = "0";
			}
			// Example: 12 followers shows "（关注12）".
			turnoverText.setText("（关注" + followersCount + "）");

			priceDetailLayer.setVisibility(View.VISIBLE);
			priceEvaluationLayer.setVisibility(View.GONE);

		} else {
			// Without a price, the evaluation block shows order count and good ratio, defaulting
			// to "0" and "0%", and the price text is set to "暂无" even when it was empty.
			String serviceTimes = introduction.getOrderNumber();
			if (TextUtils.isEmpty(serviceTimes)) {
				serviceTimes = "0";
			}
			priceText.setText("暂无");
			evaluationText.setText(serviceTimes);
			String hits = introduction.getGoodRatio();
			if (TextUtils.isEmpty(hits)) {
				hits = "0%";
			}
			applauseRateText.setText(hits);

			priceDetailLayer.setVisibility(View.GONE);
			priceEvaluationLayer.setVisibility(View.VISIBLE);
		}
		// Ratings and scores show on both price branches; each score is the numeric level turned
		// into text.
		attitudeRating.setRating(introduction.getServiceLevel());
		attitudeScoreText.setText(introduction.getServiceLevel() + "");
		attitudeLevelText.setText(introduction.getOverServiceLevel());
		qualityRating.setRating(introduction.getQualityLevel());
		qualityScoreText.setText(introduction.getQualityLevel() + "");
		qualityLevelText.setText(introduction.getOverQualityLevel());

		// The raw price string, not the displayed text, decides the buttons.
		updateBuyButtons(price);

		String url = introduction.getDescriptionUrl();
		loadDescription(url);
	}

	private void updateBuyButtons(String price) {
		// detail must be non-null, so setService has to come first. With online pay "1": price
		// "88" shows telephone and buy, "暂无" or empty shows telephone only, and "0" shows
		// telephone and the free button. Any other pay status shows telephone only.
		String onlinePayStatus = detail.getOnlinePayStatus();
		if (!"0".equals(price) && "1".equals(onlinePayStatus)) {
			telephoneButton.setVisibility(View.VISIBLE);
			getFreelyButton.setVisibility(View.GONE);
			if (!"暂无".equals(price) && !TextUtils.isEmpty(price)) {
				buyButton.setVisibility(View.VISIBLE);
			} else {
				buyButton.setVisibility(View.GONE);
			}
		} else if ("0".equals(price) && "1".equals(onlinePayStatus)) {
			// 免费且可以预约
			telephoneButton.setVisibility(View.VISIBLE);
			buyButton.setVisibility(View.GONE);
			getFreelyButton.setVisibility(View.VISIBLE);
		} else {
			buyButton.setVisibility(View.GONE);
			telephoneButton.setVisibility(View.VISIBLE);
			getFreelyButton.setVisibility(View.GONE);
		}
	}

	private void loadDescription(String url) {
		// Settings and a new ServiceWebViewClient are applied on every call; no-cache mode makes
		// each load fetch the page again.
		WebSettings settings = introWebView.getSettings();
		settings.setBuiltInZoomControls(false);
		settings.setSupportZoom(false);
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setDefaultTextEncodingName("UTF-8");
		introWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

		introWebView.setWebViewClient(new ServiceWebViewClient(this));

		introWebView.loadUrl(url);
	}

	final void loadServiceDetail(String serviceId) {
		// Recorded before the request is sent, so it always holds the most recently requested id.
		this.lastRequestId = serviceId;
		ApiClient.SINGLETON.requestServiceDetail(serviceId, detailCallback);
	}

	/**
	 * 显示服务项目详情
	 * 
	 * @param bussinessId
	 *            项目Id
	 * @param detail
	 *            当前商家详情
	 */
	public void setService(String bussinessId, BussinessDetail detail) {
		this.detail = detail;
		serviceId = bussinessId;
		// The remind text and paging go back to their start state before each new service request.
		remindText.setVisibility(View.GONE);
		pageNumber = "0";
		loadServiceDetail(serviceId);
	}

}
