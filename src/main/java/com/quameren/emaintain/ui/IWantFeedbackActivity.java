/*
 * Shows the reply to one want. The UserWants passed under the "UserWants" extra supplies the
 * question title and the id used to request feedback for the current customer. The request's
 * result goes to IWantFeedbackCallback, which is given this view and the activity. showFeedback
 * fills the question, answer, replier and dates, then hides the shop block or fills it through
 * showShop. showShop lays out the shop's name, address, rating, distance, prices, attention count
 * and logo, with fallbacks for empty fields.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.Bussiness;
import com.quameren.emaintain.data.model.UserWants;
import com.quameren.emaintain.data.model.UserWantsFeedback;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.net.api.ApiClient;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class IWantFeedbackActivity extends BaseBackTitleActivity {

	private UserWants wantItem;
	private FeedbackView feedbackView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be set before loadFeedback, which reads the want's id, and before showFeedback,
		// which reads its title.
		wantItem = (UserWants) getIntent()
				.getSerializableExtra("UserWants");
		feedbackView.loadFeedback();
	}

	@Override
	protected void setContentView() {
		feedbackView = new FeedbackView(
				getBaseContext());
		setContentView(feedbackView);
	}

	@Override
	protected void setTitleViews() {
		title = "我要嘛";
	}

	class FeedbackView extends FrameLayout {
		final IWantFeedbackActivity activity = IWantFeedbackActivity.this;

		private BaseHttpHandler callback;
		private TextView questionText;
		private TextView questionDateText;
		private TextView answerText;
		private TextView replierText;
		private TextView replyDateText;
		private View	 shopLayout;
		private ImageView shopImage;
		private TextView shopNameText;
		private TextView shopAddressText;
		private TextView serviceNameText;
		private TextView priceText;
		private TextView originalPriceText;
		private TextView attentionText;
		private TextView ratingText;
		private RatingBar ratingBar;
		private Button distanceButton;
		private View rightLayer2;
		private View rightLayer3;
		private View dividerView;
		private View startTextView;
		private DisplayImageOptions imageOptions;

		/**
		 * Both listeners are given this view.
		 */
		private View.OnClickListener shopClickListener = new ShopClickListener(
				this);
		private SimpleImageLoadingListener imageLoadingListener = new FeedbackImageLoadingListener(
				this);

		public FeedbackView(Context context) {
			super(context);
			inflateViews();
			setupListeners();
			initAdapter();
		}

		private void inflateViews() {
			this.inflate(getBaseContext(),
					R.layout.activity_want_feedback,
					this);
			questionText = (TextView) findViewById(R.id.question);
			questionDateText = (TextView) findViewById(R.id.question_date);
			answerText = (TextView) findViewById(R.id.question_answer);
			replierText = (TextView) findViewById(R.id.replier);
			replyDateText = (TextView) findViewById(R.id.reply_date);
			shopLayout = findViewById(R.id.shop);
			shopImage = (ImageView) findViewById(R.id.busslist_lv_item_pic);
			distanceButton = (Button) findViewById(R.id.busslist_lv_item_distance);
			shopNameText = (TextView) findViewById(R.id.busslist_lv_item_bussname);
			shopAddressText = (TextView) findViewById(R.id.busslist_lv_item_adress);
			ratingBar = (RatingBar) findViewById(R.id.busslist_lv_item_ratingbar);
			serviceNameText = (TextView) findViewById(R.id.busslist_lv_item_servname);
			priceText = (TextView) findViewById(R.id.busslist_lv_item_price);
			originalPriceText = (TextView) findViewById(R.id.busslist_lv_org_cost);
			attentionText = (TextView) findViewById(R.id.attention_count);
			ratingText = (TextView) findViewById(R.id.good_appraise_rat);
			rightLayer2 = findViewById(R.id.busslist_lv_right_2);
			rightLayer3 = findViewById(R.id.busslist_lv_right_3);
			dividerView = findViewById(R.id.busslist_lv_divider);
			startTextView = findViewById(R.id.start_text);
		}

		private void setupListeners() {
			buildImageOptions();
			shopLayout.setOnClickListener(shopClickListener);
		}

		private void buildImageOptions() {
			// The same default drawable stands in while loading, for an empty URI and on failure.
			// Images are cached in memory and on disk and sampled down by powers of two. RGB_565
			// uses 2 bytes per pixel instead of ARGB_8888's 4, and loaded images fade in over 300
			// ms.
			imageOptions = new DisplayImageOptions.Builder()
					.showStubImage(
							R.drawable.ic_lv_item_loading_default)
					.showImageForEmptyUri(
							R.drawable.ic_lv_item_loading_default)
					.showImageOnFail(
							R.drawable.ic_lv_item_loading_default)
					.cacheInMemory().cacheOnDisc()
					.imageScaleType(
							ImageScaleType.IN_SAMPLE_POWER_OF_2)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.displayer(new FadeInBitmapDisplayer(300))
					.build();
		}

		private void initAdapter() {
			// Creates the response handler that loadFeedback passes to the API.
			callback = new IWantFeedbackCallback(
					this,
					IWantFeedbackActivity.this);
		}

		private void loadFeedback() {
			ApiClient.SINGLETON
					.getUserWantsFeedback(wantItem.getUserWantnessId(),
							UserSessionManager
									.getCustomerId(),
							callback);
		}

		void showFeedback(
				UserWantsFeedback feedback) {
			// The question text comes from the passed want, and the dates and answer come from the
			// feedback.
			questionText.setText(wantItem
					.getTitle());
			questionDateText.setText(feedback
					.getCreateDate());
			answerText.setText(feedback
					.getContent());
			replierText.setText(feedback
					.getSourceName());
			replyDateText.setText(feedback
					.getAnswerDate());
			Bussiness shop = feedback.getShop();
			// Without a shop the whole shop block is removed from the layout.
			if (shop == null) {
				shopLayout.setVisibility(View.GONE);
			} else {
				showShop(shop);
			}
		}

		private void showShop(Bussiness shop) {
			// Attaching the shop as a tag makes it available to whatever handles clicks on
			// shopLayout.
			shopLayout.setTag(shop);
			String serviceName = shop
					.getTotalServiceName();
			// Without a service name, the right-hand columns and divider are hidden and the
			// address may use two lines.
			if (TextUtils.isEmpty(serviceName)) {
				rightLayer2.setVisibility(View.GONE);
				rightLayer3.setVisibility(View.GONE);
				dividerView
						.setVisibility(View.GONE);
				shopAddressText
						.setSingleLine(false);
				shopAddressText.setLines(2);
			} else {
				serviceNameText.setText("「"
						+ serviceName + "」");
			}
			shopNameText.setText(shop.getName());
			shopAddressText.setText(shop
					.getAddress());
			if (!TextUtils.isEmpty(shop
					.getLevel())) {
				// The level is halved for the rating bar, so "8" shows 4.0. A non-numeric level
				// makes Float.valueOf throw.
				float score = Float.valueOf(shop
						.getLevel());
				ratingBar.setRating(score / 2);
			}
			String distance = shop.getDistance();
			if (TextUtils.isEmpty(distance)) {
				distanceButton
						.setVisibility(View.GONE);
			} else {
				distanceButton.setText(distance);
			}
			String price = shop
					.getTotalPrivilegePrice();
			// The struck-through shop price is shown by default and kept only when a privilege
			// price exists.
			startTextView.setVisibility(View.GONE);
			originalPriceText.setText("¥"
					+ shop.getShopPrice());
			originalPriceText.getPaint()
					.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			originalPriceText
					.setVisibility(View.VISIBLE);
			// An empty price, or one containing "暂无", shows "¥暂无". The original price becomes
			// INVISIBLE, so it still takes up its space.
			if (TextUtils.isEmpty(price)
					|| price.contains("暂无")) {
				originalPriceText.setVisibility(View.INVISIBLE);
				priceText.setText("¥暂无");
			} else {
				priceText.setText("¥" + price);
			}
			String attentedNumber = shop
					.getAttentionNumber();
			// An empty attention count shows "0".
			attentionText.setText(TextUtils
					.isEmpty(attentedNumber) ? "0"
					: attentedNumber);
			ratingText.setText(shop
					.getTotalGoodRatio());
			// The logo loads with the options above, and a failure or empty URI shows the default
			// drawable.
			ImageLoader.getInstance()
					.displayImage(shop.getLogo(),
							shopImage, imageOptions,
							imageLoadingListener);
		}
	}
}
