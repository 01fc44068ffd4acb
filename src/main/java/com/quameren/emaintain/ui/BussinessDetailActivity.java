/*
 * Shows one shop's detail screen. The launch intent carries a Bussiness whose id drives the detail
 * request. The inner DetailView builds the whole layout, fires the request as soon as it is
 * constructed, and fills the screen from the returned BussinessDetail: stats, medals, service
 * galleries, ads, package entry and a static map. A sliding side panel reuses one service-intro
 * frame and one package-intro frame. The activity routes results from the comments, login and
 * package screens back into the view, and the back key closes the panel before it leaves the
 * screen.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.R;
import com.quameren.emaintain.app.core.AppInitializer;
import com.quameren.emaintain.api.handler.BussinessDetailHandler;
import com.quameren.emaintain.data.SettingsPrefs;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.AD;
import com.quameren.emaintain.data.model.Bussiness;
import com.quameren.emaintain.data.model.BussinessDetail;
import com.quameren.emaintain.data.model.FifthLvServiceItem;
import com.quameren.emaintain.data.model.ServicesProvider;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.ServiceListAdapter;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;
import com.quameren.emaintain.ui.widget2.EdgePopLayer;
import com.quameren.emaintain.ui.widget2.PkgServiceIntroFrame;
import com.quameren.emaintain.ui.widget2.ServiceIntroductionFrame;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DCV_TelephoneList;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.ServiceSelectionView;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.utils.Analytics;
import com.quameren.emaintain.utils.BitmapUtils;
import com.quameren.emaintain.utils.DeviceUtils;
import com.quameren.emaintain.utils.PackageUtil;
import com.github.espiandev.showcaseview.ShowcaseView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.scvngr.levelup.views.gallery.AdapterView;
import com.scvngr.levelup.views.gallery.Gallery;
import com.slidinglayer.SlidingLayer;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 商家详情
 */
public class BussinessDetailActivity extends BaseActivityManager {

	/**
	 * Intent key under which the launch helpers store a Bussiness; onCreate reads it back with
	 * getSerializableExtra.
	 */
	public static final String EXTRA_BUSINESS = "DETAIL_BUSSINES";

	/**
	 * Request codes for startActivityForResult; onActivityResult tells the returning screens apart
	 * by these values.
	 */
	public static final int REQUEST_COMMENTS = 1;
	public static final int REQUEST_LOGIN = 2;
	public static final int REQUEST_PKG_SERVICE = 11;

	Bussiness business;
	private DetailView contentView;
	/**
	 * Mirrors the persisted guide flag so the medal showcase runs at most once, both within this
	 * screen and across launches.
	 */
	private boolean showcaseShown;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The business must be read before initView, because the DetailView constructor ends in
		// loadDetail, which needs business.getId().
		business = (Bussiness) getIntent().getSerializableExtra(EXTRA_BUSINESS);
		DeviceUtils.enableHardwareAcceleration(this);
		// Read before the view exists, so showGuideShowcase already sees the saved flag the first
		// time the panel closes.
		showcaseShown = SettingsPrefs.isBussDetailGuide();
		super.onCreate(savedInstanceState);
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Analytics.trackPage(getBaseContext(), "BusinessDetails");
	}

	protected void initView() {
		// Building the view also starts the network load; see DetailView.bindListeners.
		contentView = new DetailView(this);
		setContentView(contentView);
	}

	/**
	 * The launch helpers fill only the ids on a new Bussiness; every other field on screen comes
	 * from the detail request. The NewTask variants add FLAG_ACTIVITY_NEW_TASK, which Android
	 * requires when the context is not an Activity.
	 */
	public static void startDetail(Context context, String bussId) {
		Bussiness buss = new Bussiness();
		buss.setId(bussId);
		Intent i = new Intent(context, BussinessDetailActivity.class);
		i.putExtra(EXTRA_BUSINESS, buss);
		context.startActivity(i);
	}

	public static void startDetailWithRel(Context context, String bussId, String busRelId) {
		Bussiness buss = new Bussiness();
		buss.setId(bussId);
		buss.setBusiServiceRelId(busRelId);
		Intent i = new Intent(context, BussinessDetailActivity.class);
		i.putExtra(EXTRA_BUSINESS, buss);
		context.startActivity(i);
	}

	public static void startDetailNewTask(Context context, String bussId) {
		Bussiness buss = new Bussiness();
		buss.setId(bussId);
		Intent i = new Intent(context, BussinessDetailActivity.class);
		i.putExtra(EXTRA_BUSINESS, buss);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);
	}

	public static void startDetailNewTaskWithRel(Context context, String bussId, String busRelId) {
		Bussiness buss = new Bussiness();
		buss.setId(bussId);
		buss.setBusiServiceRelId(busRelId);
		Intent i = new Intent(context, BussinessDetailActivity.class);
		i.putExtra(EXTRA_BUSINESS, buss);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);
	}

	/**
	 * Carries a package id and always starts in a new task.
	 */
	public static void startDetailWithPkgService(Context context, String bussId, String pkgId) {
		Bussiness buss = new Bussiness();
		buss.setId(bussId);
		buss.setPkgServiceId(pkgId);
		Intent i = new Intent(context, BussinessDetailActivity.class);
		i.putExtra(EXTRA_BUSINESS, buss);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);
	}

	@Override
	protected void onStop() {
		// Clears the memory cache of the shared ImageLoader singleton, which drops cached bitmaps
		// for every screen, not only this one; disk-cached images are reloaded from disc.
		ImageLoader.getInstance().clearMemoryCache();
		super.onStop();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_COMMENTS) {
			if (resultCode == RESULT_OK) {
				// A comment screen returned OK, so the detail is reloaded in partial mode,
				// refreshing only the stats and texts.
				contentView.loadDetail(true);
			}
		} else if (REQUEST_PKG_SERVICE == requestCode) {
			if (resultCode == RESULT_OK) {
				// The package list screen returns the chosen package id under "pkg_id"; it is
				// shown in the sliding panel.
				String pkgId = data.getStringExtra("pkg_id");
				contentView.showPkgIntro(pkgId);
			}
		} else if (REQUEST_LOGIN == requestCode) {
			// Checked for any result code: the intro frame resumes its order only if the user is
			// logged in by the time this screen returns.
			if (UserSessionManager.isLoggedIn()) {
				contentView.refreshIntro();
			}
		}
	}

	@Override
	public void finish() {
		// Counts this app's activities in the current task; if fewer than two remain, this is the
		// last screen, so the app is restarted before this one finishes rather than leaving an
		// empty task.
		int activityCount = PackageUtil.getTaskActivityCount(getApplication(), "com.quameren.emaintain");
		if (activityCount < 2) {
			EmaintainApp.restartApp();
		}

		super.finish();
	}

	@Override
	public void onBackPressed() {
		// The open side panel takes the back key first; a second press then leaves the screen.
		if (contentView.isSlidingOpened()) {
			contentView.closeSliding();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Recycles the header bitmap after teardown and clears the field so the image cannot be
		// recycled twice.
		if (contentView.bussinessImage != null) {
			BitmapUtils.recycleImageView(contentView.bussinessImage);
			contentView.bussinessImage = null;
		}
	}

	/*
	 * //////////////////////////////////////////////////////////////////////////////////////// //
	 * ///////////////////////// //////////////////////////////界面容器////////////////////////
	 * /////////
	 * ///////////////////////////////////////////////////////////////////////////////////////
	 * /////////
	 */
	class DetailView extends FrameLayout {
		/**
		 * Explicit outer reference, handed to the listener and handler classes that receive this
		 * view.
		 */
		final BussinessDetailActivity activity = BussinessDetailActivity.this;
		View contentLayout;

		/**
		 * Shown in place of contentLayout when the detail request fails; see showLoadError.
		 */
		CommLoadErrLayout loadErrLayout; // 数据加载失败

		private View washLayout;
		private View maintainLayout;
		private View beautyLayout;
		private View repairLayout;
		private View maintainExLayout;

		private View commentsLayout;
		private View pkgServiceLayout;

		private TextView slidingTitle;
		private Gallery washGallery;
		private Gallery beautyGallery;
		private Gallery repairGallery;
		private Gallery maintainGallery;
		private Gallery maintainExGallery;

		private TextView worktimeText;
		private TextView dealRateText;
		private TextView praiseRateText;
		private TextView collectCountText;
		private TextView commentsText;
		private TextView remarkCountText;
		private TextView pkgServiceText;

		private TextView addressText;
		private TextView distanceText;

		private View introduceLayout;
		private LinearLayout adLayer;
		private View bottomLayout;

		private TextView telephoneButton;
		private TextView chatButton;
		private ImageView backButton;
		private TextView titleText;
		private RatingBar ratingBar;
		private ImageView bussinessImage;
		private ImageView loveButton;
		private ImageView slidingCloseButton;
		private ImageView shareButton;
		private PhotoView mapPhoto;

		/**
		 * Built once in initImageOptions and used only for the shop header image.
		 */
		private DisplayImageOptions imageOptions;

		private SlidingLayer slidingLayer;
		private LinearLayout slidingContent;

		EdgePopLayer medalPopLayer;
		private View medalView;
		private View sdrzShopView, xybzShopView, xszfShopView;
		private View sdrzMedalInstrution, xybzMedalInstrution, xszfMedalInstrution;
		View medalInstrutionTitle;
		private View hideMedalButton;

		protected boolean isCollected;

		/**
		 * True when the sliding panel holds the service frame, false when it holds the package
		 * frame; refreshIntro uses it to pick which frame resumes ordering.
		 */
		boolean showingService;
		private SlidingLayer.OnInteractListener slidingInteractListener = new DetailSlidingListener(this);
		/**
		 * Created lazily on first use and then reused, so each open rebinds the same frame.
		 */
		ServiceIntroductionFrame serviceIntroFrame = null;
		PkgServiceIntroFrame pkgIntroFrame = null;

		private AdapterView.OnItemClickListener itemClickListener = new ServiceItemClickListener(this);

		private ServiceSelectionView.OnServiceSelectedListener serviceSelectListener = new DialogSelectCallback(this);

		/**
		 * Created once by initLoadingHelper and reused for every later loadDetail call.
		 */
		private BussinessDetailHandler loadingHelper;

		/**
		 * loadingData blocks overlapping detail requests, dataRequested blocks overlapping
		 * favourite requests, and loadError records that the error layout was shown.
		 */
		boolean loadingData, dataRequested, loadError;

		/**
		 * Null until the first detail response arrives; methods such as openMap and
		 * toggleCollection check it, and others assume it is set.
		 */
		BussinessDetail detail;
		private OnClickListener clickListener = new BussinessDetailActionListener(this);

		private EdgePopLayer.AnimationEndListener popLayerListener = new MedalLayerListener(this);

		/**
		 * initViews must run before bindListeners, because the latter attaches listeners to the
		 * found views and then starts loading data that fills them.
		 */
		public DetailView(Context context) {
			super(context);
			initViews();
			bindListeners();
		}

		private void initViews() {
			// Inflates straight into this FrameLayout, so every findViewById below searches the
			// inflated tree.
			View.inflate(getContext(), R.layout.activity_bussinessdetail, this);
			contentLayout = findViewById(R.id.mycollection_content_lay);
			loadErrLayout = (CommLoadErrLayout) findViewById(R.id.loaderr_lay);
			bussinessImage = (ImageView) findViewById(R.id.bussdetail_bussiness_img);
			ViewGroup.LayoutParams param = bussinessImage.getLayoutParams();
			// Header height is half the screen width, a 2:1 banner; for example, a 1080 px wide
			// screen gives 540 px.
			param.height = (int) (AppInitializer.getScreenWidth(getContext()) * 0.5);
			bussinessImage.setLayoutParams(param);
			ratingBar = (RatingBar) findViewById(R.id.bussdetail_all_ratingbar);
			worktimeText = (TextView) findViewById(R.id.bussdetail_worktime_detail);
			dealRateText = (TextView) findViewById(R.id.bussdetail_deal_rate);
			praiseRateText = (TextView) findViewById(R.id.bussdetail_praise_rate);
			collectCountText = (TextView) findViewById(R.id.bussdetail_collect_count);
			loveButton = (ImageView) findViewById(R.id.bussdetail_operate_love);
			washLayout = findViewById(R.id.bussdetail_service_wash_lay);
			maintainLayout = findViewById(R.id.bussdetail_service_maintain_lay);
			repairLayout = findViewById(R.id.bussdetail_service_repair_lay);
			beautyLayout = findViewById(R.id.bussdetail_service_beauty_lay);
			maintainExLayout = findViewById(R.id.bussdetail_service_maintain_ex_lay);
			washGallery = (Gallery) findViewById(R.id.bussdetail_service_wash_gallery);
			maintainGallery = (Gallery) findViewById(R.id.bussdetail_service_maintain_gallery);
			repairGallery = (Gallery) findViewById(R.id.bussdetail_service_repair_gallery);
			beautyGallery = (Gallery) findViewById(R.id.bussdetail_service_beauty_gallery);
			maintainExGallery = (Gallery) findViewById(R.id.bussdetail_service_maintain_ex_gallery);
			adLayer = (LinearLayout) findViewById(R.id.bussdetail_ad_layer);
			distanceText = (TextView) findViewById(R.id.bussdetail_map_distance);
			addressText = (TextView) findViewById(R.id.bussdetail_map_adress);
			mapPhoto = (PhotoView) findViewById(R.id.bussmapshow_bdmap_shot);

			introduceLayout = findViewById(R.id.bussdetail_introduce_lay);
			bottomLayout = findViewById(R.id.bussdetail_btm_lay);
			telephoneButton = (TextView) findViewById(R.id.bussdetail_telphone);
			chatButton = (TextView) findViewById(R.id.bussdetail_chat);

			slidingLayer = (SlidingLayer) findViewById(R.id.bussdetail_slidingLayer);
			slidingContent = (LinearLayout) findViewById(R.id.bussdetail_slidingLayer_content);

			commentsText = (TextView) findViewById(R.id.bussdetail_shop_comments);
			remarkCountText = (TextView) findViewById(R.id.buss_remark_count);
			commentsLayout = findViewById(R.id.bussdetail_comments_layer);
			pkgServiceLayout = findViewById(R.id.bussdetail_pkg_service_layer);
			pkgServiceText = (TextView) findViewById(R.id.bussdetail_pkg_service_tv);
		}

		private void bindListeners() {
			initTitleBar();
			bussinessImage.setOnClickListener(clickListener);
			loveButton.setOnClickListener(clickListener);
			introduceLayout.setOnClickListener(clickListener);
			telephoneButton.setOnClickListener(clickListener);
			chatButton.setOnClickListener(clickListener);
			adLayer.setOnClickListener(clickListener);
			commentsLayout.setOnClickListener(clickListener);
			distanceText.setOnClickListener(clickListener);
			washGallery.setOnItemClickListener(itemClickListener);
			beautyGallery.setOnItemClickListener(itemClickListener);
			maintainGallery.setOnItemClickListener(itemClickListener);
			repairGallery.setOnItemClickListener(itemClickListener);
			maintainExGallery.setOnItemClickListener(itemClickListener);

			slidingLayer.setOnInteractListener(slidingInteractListener);
			ViewGroup.LayoutParams param = slidingLayer.getLayoutParams();
			// Multiplying before dividing keeps integer precision; 1080 * 7 / 8 = 945 px, so a
			// strip of the page stays visible beside the panel.
			param.width = AppInitializer.getScreenWidth(getContext()) * 7 / 8;
			slidingLayer.setLayoutParams(param);

			initImageOptions();

			// Full load on first display; partial reloads come later from onActivityResult.
			loadDetail(false);
		}

		void setBottomVisible(boolean value) {
			bottomLayout.setVisibility(value ? View.VISIBLE : View.GONE);
		}

		protected void initTitleBar() {
			titleText = (TextView) findViewById(R.id.comm_titlebar_title);
			backButton = (ImageView) findViewById(R.id.comm_titlebar_back);
			slidingTitle = (TextView) findViewById(R.id.bussdetail_slidingLayer_title);
			slidingCloseButton = (ImageView) findViewById(R.id.bussdetail_slidingLayer_close_btn);
			shareButton = (ImageView) findViewById(R.id.bussdetail_slidingLayer_share);

			BussinessDetailClickListener listener = new BussinessDetailClickListener(this);
			backButton.setOnClickListener(listener);
			slidingCloseButton.setOnClickListener(listener);
			shareButton.setOnClickListener(listener);
		}

		/**
		 * Medals depend on a numeric cooperation level: 0 or 1 shows none, 2 shows the first medal
		 * and wires the pop layer, and 3 or more also shows the second. Non-numeric text makes
		 * Integer.valueOf throw. Online payment status "1" adds the third medal independently of
		 * the level.
		 */
		final void showMedalIfNeeded() {
			int cooperation = 0;
			String cooperationText = detail.getCooperation();
			if (!TextUtils.isEmpty(cooperationText)) {
				cooperation = Integer.valueOf(cooperationText);
			}

			if (cooperation > 1) {
				// medalView is assigned only here, so it stays null when the level is 1 or less,
				// and showGuideShowcase then never runs.
				medalPopLayer = (EdgePopLayer) findViewById(R.id.medal_instrution_layer);
				medalInstrutionTitle = findViewById(R.id.medal_instrution_title);
				hideMedalButton = findViewById(R.id.hide_medal_layer_btn);
				medalView = findViewById(R.id.bussdetail_medal);
				sdrzShopView = findViewById(R.id.bussdetail_sdrz_shop);
				sdrzMedalInstrution = findViewById(R.id.sdrz_medal_instrution);
				medalInstrutionTitle.setOnClickListener(clickListener);
				hideMedalButton.setOnClickListener(clickListener);

				medalPopLayer.setShowAnimation(R.anim.page_anima_down_in);
				medalPopLayer.setHideAnimation(R.anim.page_anima_down_out);
				medalPopLayer.setOnAnimationEndListener(popLayerListener);

				medalView.setVisibility(View.VISIBLE);
				sdrzShopView.setVisibility(View.VISIBLE);
				sdrzMedalInstrution.setVisibility(View.VISIBLE);
			}

			if (cooperation > 2) {
				xybzShopView = findViewById(R.id.bussdetail_xybz_shop);
				xybzMedalInstrution = findViewById(R.id.xybz_medal_instrution);
				xybzShopView.setVisibility(View.VISIBLE);
				xybzMedalInstrution.setVisibility(View.VISIBLE);
			}

			if ("1".equals(detail.getOnlinePayStatus())) {
				xszfShopView = findViewById(R.id.bussdetail_xszf_shop);
				xszfShopView.setVisibility(View.VISIBLE);
				xszfMedalInstrution = findViewById(R.id.xszf_medal_instrution);
				xszfMedalInstrution.setVisibility(View.VISIBLE);
			}
		}

		void showServiceIntro(String busServiceRelId) {
			Analytics.trackPage(BussinessDetailActivity.this.getBaseContext(), "ServiceDetails");

			showingService = true;
			// The reused frame still belongs to slidingContent from the last open; removing all
			// views first detaches it, since addView rejects a child that already has a parent.
			slidingContent.removeAllViews();
			slidingTitle.setText("服务详情");
			if (serviceIntroFrame == null) {
				// Activity context is passed because the frame is created inside the activity.
				serviceIntroFrame = new ServiceIntroductionFrame(BussinessDetailActivity.this);
			}
			// The frame receives the current detail, so it must not be opened before the first
			// response.
			serviceIntroFrame.bindData(busServiceRelId, detail);
			slidingContent.addView(serviceIntroFrame);
			slidingLayer.openLayer(true);
		}

		/**
		 * Called after a login returns; it resumes the order flow in whichever frame the panel
		 * last showed.
		 */
		private void refreshIntro() {
			if (showingService) {
				serviceIntroFrame.openOrder();
			} else
				pkgIntroFrame.placeOrder();
		}

		void showPkgIntro(String pkgId) {
			// Mirrors showServiceIntro, but selects the package frame so refreshIntro calls
			// placeOrder instead.
			showingService = false;
			slidingContent.removeAllViews();
			slidingTitle.setText("套餐说明");
			if (pkgIntroFrame == null) {
				pkgIntroFrame = new PkgServiceIntroFrame(BussinessDetailActivity.this);
			}
			pkgIntroFrame.setData(pkgId, detail);
			slidingContent.addView(pkgIntroFrame);
			slidingLayer.openLayer(true);
		}

		void requestPkgServiceList(String shopId) {
			// Asynchronous; the handler receives the service list, presumably to be passed to
			// showServiceDialog.
			ApiClient.SINGLETON.getServiceList(shopId, new ServiceListResponseHandler(this));
		}

		void showServiceDialog(List<FifthLvServiceItem> serviceItems) {
			ServiceSelectionView selection = new ServiceSelectionView(BussinessDetailActivity.this);
			selection.setServiceItems(serviceItems, serviceSelectListener);
			CommonDialog dialog = DialogUtils.showDialog(selection).setTitleVisible(false);
			// The selection view receives its own dialog after creation, since the dialog is built
			// from the view.
			selection.setDialog(dialog);
		}

		private void initImageOptions() {
			// The default shop icon covers loading, an empty URL and a failed load. RGB_565 stores
			// 2 bytes per pixel instead of 4, and the fade-in lasts 300 ms.
			imageOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.ic_busslist_detail_shopicon_defaut)
					.showImageForEmptyUri(R.drawable.ic_busslist_detail_shopicon_defaut)
					.showImageOnFail(R.drawable.ic_busslist_detail_shopicon_defaut).cacheOnDisc()
					.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).bitmapConfig(Bitmap.Config.RGB_565)
					.displayer(new FadeInBitmapDisplayer(300)).build();
		}

		/**
		 * Ignored while a request is in flight. The coordinates are sent as text, so a latitude of
		 * 39.9 is sent as "39.9". The current customer id is passed, presumably so the response
		 * can include this user's favourite state.
		 */
		void loadDetail(boolean partial) {
			if (!loadingData) {
				loadingData = true;
				initLoadingHelper(partial);
				loadingHelper.showProgressDialog(BussinessDetailActivity.this);
				ApiClient.SINGLETON.requestBussinessDetail(business.getId(), UserSessionManager.getCustomerId(),
						"" + LocationManager2.getInstance().getLatitude(),
						"" + LocationManager2.getInstance().getLongitude(), loadingHelper);
			}
		}

		private void initLoadingHelper(boolean partial) {
			if (loadingHelper == null) {
				loadingHelper = new BussinessDetailResponseHandler(this, partial);
			}
		}

		final void showGuideShowcase() {
			// Runs only when the guide has not been shown and a medal view exists; the flag is
			// saved before the in-memory flag is set, so later launches skip it too.
			if (!showcaseShown && (medalView != null)) {
				ShowcaseView.ConfigOptions option = new ShowcaseView.ConfigOptions();
				option.hideOnClick = true;
				option.noButton = true;
				option.circleDrawableId = R.drawable.yd_image_big;
				option.radius = 50;
				// Points the showcase at the medal view with a 50 px highlight radius and no
				// button; a tap dismisses it.
				ShowcaseView.insertShowcaseView(R.id.bussdetail_medal, BussinessDetailActivity.this, "",
						"此处展示商家拥有的认证徽章，点击徽章，查看含义", option);
				SettingsPrefs.setBussDetailGuide(true);
				showcaseShown = true;
			}
		}

		final void showLoadError() {
			loadError = true;
			// Uses a fixed title because the shop name is unknown when loading fails.
			titleText.setText("商家详情");
			contentLayout.setVisibility(View.GONE);
			loadErrLayout.setVisibility(View.VISIBLE);
			// The retry listener is attached each time the error layout is shown.
			loadErrLayout.setLoadErrorListener(new ErrorRetryListener(this));
		}

		private void loadBussinessImage() {
			ImageLoader.getInstance().displayImage(detail.getMiddlePicUrl(), bussinessImage, imageOptions);
		}

		void showTelephoneDialog(String[] list) {
			DCV_TelephoneList content = new DCV_TelephoneList(BussinessDetailActivity.this);
			// A side dialog dimmed to 0.8 with a transparent root background, so only the phone
			// list content is drawn.
			CommonDialog dialog = DialogUtils.createSideDialog(BussinessDetailActivity.this, content).setDimAmount(0.8f)
					.setRootBackgroundColor(getResources().getColor(R.color.transparent));
			// The shop id is converted to text for the phone list.
			content.setPhoneList(list, String.valueOf(detail.getId()));
			content.setDialog(dialog);
			dialog.show();
		}

		protected void openComments() {
			Intent intent = new Intent(getContext(), BussinessCommentsActivity.class);
			intent.putExtra("bussinessid", business.getId());
			// Started for a result so that an OK return triggers the partial reload in
			// onActivityResult.
			BussinessDetailActivity.this.startActivityForResult(intent, REQUEST_COMMENTS);
		}

		/**
		 * The coordinates must parse as numbers; Double.valueOf throws on null or non-numeric
		 * text. As in showMap, empty coordinates only show a toast.
		 */
		final void openMap(boolean navi) {
			if (this.detail != null) {
				if (TextUtils.isEmpty(detail.getBaidulat()) || TextUtils.isEmpty(detail.getBaidulon())) {
					ToastUtil.showToastDefault("定位商家失败");
					return;
				}
				double lat = Double.valueOf(detail.getBaidulat());
				double lng = Double.valueOf(detail.getBaidulon());
				LatLng destination = new LatLng(lat, lng);
				// Starts the route at the user's current location and ends at the shop, labelled
				// with its address. The navi argument does not affect the call.
				DialogUtils.showMapChooser(getContext(), LocationManager2.getInstance().getLatLng(), destination,
						"我的位置", detail.getAddress());
			}
		}

		/**
		 * Copies only the fields needed for a list-style Bussiness: address, coordinates,
		 * distance, id (converted to text), level and name.
		 */
		private Bussiness toBussiness(BussinessDetail detail2) {
			Bussiness buss = new Bussiness();
			buss.setAddress(detail2.getAddress());
			buss.setBaidulon(detail2.getBaidulon());
			buss.setBaidulat(detail2.getBaidulat());
			buss.setDistance(detail2.getDistance());
			buss.setId("" + detail2.getId());
			buss.setLevel(detail2.getLevel());
			buss.setName(detail2.getName());
			return buss;
		}

		protected void openIntroduce() {
			Intent intent = new Intent(getContext(), BussinessIntroduceActivity.class);
			// Uses the same key string as EXTRA_BUSINESS but puts the plain id string rather than
			// a serialized Bussiness.
			intent.putExtra("DETAIL_BUSSINES", business.getId());
			startActivity(intent);
		}

		protected void openPhotos() {
			Intent intent = new Intent(getContext(), BussinessPhotosActivity.class);
			intent.putExtra("DETAIL_BUSSINES", business.getId());
			startActivity(intent);
		}

		/**
		 * Does nothing before the detail arrives. While dataRequested is set, further taps are
		 * ignored, so a double tap sends a single add or cancel request. The current state chooses
		 * the direction.
		 */
		protected void toggleCollection() {
			if (detail != null) {
				if (!dataRequested) {
					dataRequested = true;
					if (isNotCollected()) {
						collectBussiness();
					} else {
						cancelCollect();
					}
				}
			}
		}

		private void cancelCollect() {
			ApiClient.SINGLETON.cancelFavorite(UserSessionManager.getCustomerId(), business.getId(),
					new BussinessCollectHandler(this));
		}

		private void collectBussiness() {
			ApiClient.SINGLETON.addFavorite(UserSessionManager.getCustomerId(), business.getId(),
					new FavoriteResponseHandler(this));
		}

		/**
		 * Adjusts the shown count in place, without reloading, and floors it at zero. For example,
		 * "12" with delta +1 shows 13, and "0" with -1 shows 0. Non-numeric text makes
		 * Integer.valueOf throw.
		 */
		void updateCollectCount(int delta) {
			String count = collectCountText.getText().toString();
			int result = TextUtils.isEmpty(count) ? 0 : Integer.valueOf(count);
			result += delta;
			if (result < 0) {
				result = 0;
			}
			collectCountText.setText(String.valueOf(result));
		}

		final void setCollected(boolean value) {
			// Keeps the flag and the heart icon in sync.
			isCollected = value;
			loveButton.setImageResource(value ? R.drawable.ic_busslist_detail_loved
					: R.drawable.ic_busslist_detail_love);
		}

		/**
		 * A partial refresh rebinds only the texts, rating and favourite state. A full one also
		 * sets the title, header image, service galleries, ads, package entry and map.
		 */
		final void refreshDetail(boolean partial) {
			bindDetailInfo();

			if (!partial) {
				showTitle();
				loadBussinessImage();
				showServiceLists();
				showAds();
				showMap();
			}
		}

		private void showMap() {
			// Both coordinates must be non-empty. The static map service takes longitude first,
			// then latitude, for both center and marker; the image is 800x480 at zoom 17.
			if (!TextUtils.isEmpty(detail.getBaidulat()) && !TextUtils.isEmpty(detail.getBaidulon())) {
				StringBuilder sb = new StringBuilder();
				sb.append("http://api.map.baidu.com/staticimage?center=").append(detail.getBaidulon()).append(",")
						.append(detail.getBaidulat()).append("&markers=").append(detail.getBaidulon()).append(",")
						.append(detail.getBaidulat()).append("&width=800&height=480&zoom=17&copyright=1&dpiType=ph&markerStyles=l,0xFF0000");
				// A tap on the map image is routed to this view's listener.
				mapPhoto.setOnPhotoTapListener(new PhotoTapDismissListener(this));

				// Uses its own options without stub or failure images, so the map area stays blank
				// until it loads.
				ImageLoader.getInstance().displayImage(sb.toString(), mapPhoto,
						new DisplayImageOptions.Builder().cacheOnDisc()
								.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).bitmapConfig(Bitmap.Config.RGB_565)
								.displayer(new FadeInBitmapDisplayer(300)).build());
			} else {
				ToastUtil.showToastDefault("定位商家失败");
			}
		}

		private void bindDetailInfo() {
			worktimeText.setText(detail.getWorktime());

			String fraction = detail.getLevel();
			// An empty level is treated as 0.0 so the parse and the rating do not fail.
			if (TextUtils.isEmpty(fraction)) {
				fraction = "0.0";
			}
			// The rating bar gets half the level; for example, "8.6" shows 4.3 stars, and the raw
			// "8.6 分" text is shown as well.
			ratingBar.setRating(Float.valueOf(fraction) / 2);
			commentsText.setText(fraction + " 分");

			String remarkCount = detail.getRemarkCount();
			if (!TextUtils.isEmpty(remarkCount)) {
				// Parsed as a float, so "20.0" also counts. For example, 35 shows the fixed
				// latest-20 label, while 7 shows "7条".
				if (Float.valueOf(remarkCount) >= 20) {
					remarkCountText.setText("最新20条");
				} else {
					remarkCountText.setText(remarkCount + "条");
				}
			}

			addressText.setText(detail.getAddress());
			distanceText.setText("距离" + detail.getDistance());

			String attenNumStr = detail.getAttentionNumber();
			dealRateText.setText(TextUtils.isEmpty(attenNumStr) ? "0" : attenNumStr);

			String goodRatio = detail.getGoodRatio();
			// An empty ratio or "0%" is shown as "100%"; any other value is shown as returned.
			praiseRateText.setText(TextUtils.isEmpty(goodRatio) || "0%".equals(goodRatio) ? "100%" : goodRatio);

			String colNumStr = detail.getCollectionNumber();
			collectCountText.setText(TextUtils.isEmpty(colNumStr) ? "0" : colNumStr);
			// Derived from the detail, so a reload resets the favourite state to the server's
			// value.
			setCollected(!isNotCollected());
		}

		private void showTitle() {
			titleText.setText(detail.getName());
		}

		private void showServiceLists() {
			ServicesProvider washcar = detail.getWashcar();
			ServicesProvider maintain = detail.getMaintain();
			ServicesProvider repair = detail.getRepair();
			ServicesProvider beautify = detail.getBeautify();
			ServicesProvider maintainEx = detail.getMaintainEx();

			// Each category whose list is missing or empty has its layout hidden. Nothing here
			// sets a layout visible again, so a hidden category stays hidden.
			if (hasServices(washcar)) {
				bindServiceGallery(washGallery, washcar);
			} else {
				washLayout.setVisibility(View.GONE);
			}
			if (hasServices(maintain)) {
				bindServiceGallery(maintainGallery, maintain);
			} else {
				maintainLayout.setVisibility(View.GONE);
			}
			if (hasServices(maintainEx)) {
				bindServiceGallery(maintainExGallery, maintainEx);
			} else {
				maintainExLayout.setVisibility(View.GONE);
			}
			if (hasServices(repair)) {
				bindServiceGallery(repairGallery, repair);
			} else {
				repairLayout.setVisibility(View.GONE);
			}
			if (hasServices(beautify)) {
				bindServiceGallery(beautyGallery, beautify);
			} else {
				beautyLayout.setVisibility(View.GONE);
			}
		}

		private boolean hasServices(ServicesProvider services) {
			// Null-safe, so a missing provider or list simply counts as no services.
			return (services != null && services.getServiceList() != null && services.getServiceList().size() > 0);
		}

		private void bindServiceGallery(Gallery gallery, ServicesProvider services) {
			// Each bind makes a new adapter; the gallery is attached before the list is set, so
			// the adapter must refresh itself when setServices is called.
			ServiceListAdapter adapter = new ServiceListAdapter(getContext());
			gallery.setAdapter(adapter);
			adapter.setServices(services.getServiceList());
		}

		private boolean isNotCollected() {
			// Only the exact value "0" means not collected; any other value, including null,
			// counts as collected.
			return "0".equals(detail.getIsCollection());
		}

		private void showAds() {
			List<AD> list = detail.getAdInfoList();
			if ((list != null) && (list.size() > 0)) {
				adLayer.setVisibility(View.VISIBLE);
				for (int i = 0; i < list.size(); i++) {
					View v = View.inflate(getContext(), R.layout.include_buss_detail_ad_item, null);
					TextView info = (TextView) v.findViewById(R.id.bussdetail_ad_item_adinfo);
					// The first row hides its divider, so dividers appear only between rows.
					if (i == 0) {
						v.findViewById(R.id.bussdetail_ad_item_divider).setVisibility(View.GONE);
					}
					AD ad = list.get(i);
					TextView label = (TextView) v.findViewById(R.id.bussdetail_ad_item_label);
					label.setText(ad.getAdLabel());
					label.setBackgroundDrawable(getContext().getResources().getDrawable(
							R.drawable.shape_text_bg_colec6941));
					info.setText(ad.getAdIntroduction());
					// Each row keeps its own AD for the click, which ends in openAd.
					v.setOnClickListener(new AdClickListener(this, ad));
					adLayer.addView(v);
				}
			} else {
				adLayer.setVisibility(View.GONE);
			}

			String pkgNum = detail.getDinnerNum();
			// The package entry is shown and made clickable only when the detail reports a package
			// count.
			if (!TextUtils.isEmpty(pkgNum)) {
				pkgServiceText.setText(pkgNum);
				pkgServiceLayout.setVisibility(View.VISIBLE);
				pkgServiceLayout.setOnClickListener(clickListener);
			} else {
				pkgServiceLayout.setVisibility(View.GONE);
			}
		}

		protected void openAd(AD ad) {
			Intent intent = new Intent(BussinessDetailActivity.this, WebViewActivity.class);
			// The ad URL is opened in the app's own web view screen.
			intent.putExtra("url", ad.getAdUrl());
			startActivity(intent);
		}

		private boolean isSlidingOpened() {
			return slidingLayer.isOpened();
		}

		final void closeSliding() {
			slidingLayer.closeLayer(true);
			// The guide showcase waits until the panel closes, so it does not appear behind the
			// open panel.
			showGuideShowcase();
		}

		public void openPkgService() {
			Intent intent = new Intent(BussinessDetailActivity.this, ShopPkgServiceActivity.class);
			intent.putExtra("shopId", "" + detail.getId());
			// The chosen package comes back through onActivityResult, which opens it with
			// showPkgIntro.
			BussinessDetailActivity.this.startActivityForResult(intent, REQUEST_PKG_SERVICE);
		}

	}

}
