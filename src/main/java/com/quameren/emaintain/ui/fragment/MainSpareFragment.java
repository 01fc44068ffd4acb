/*
 * Shows a top menu and the first two latest-information entries from the OutServicesHandler cache,
 * and opens either entry or a full news list when tapped. The view tree is inflated once and kept
 * in rootView, so later onCreateView calls return it without loading again. loadData either asks
 * ApiClient for fresh infos, with cacheListener as the callback, or draws the cache directly
 * through showCachedNews. The customer id and main car id of the last request are kept, and
 * refreshData, onHiddenChanged and onActivityResult compare them with the session to decide
 * whether to force a new request.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.data.UserSessionManager;

import java.util.List;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.OutServicesHandler;
import com.quameren.emaintain.data.model.News;
import com.quameren.emaintain.data.model.OutServiceslInfos;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.NewsActivity;
import com.quameren.emaintain.ui.WebViewActivity;
import com.quameren.emaintain.ui.cv.MainTopMenuContent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/**
 * Home tab showing the top menu and the two latest news items from the OutServicesHandler cache. It
 * reloads them when the signed-in user or the selected car changes.
 */
public class MainSpareFragment extends BaseFragment {
	private View rootView;
	private MainTopMenuContent topMenu;
	private TextView news1Title;
	private TextView news1Summary;
	private TextView news2Title;
	private TextView news2Summary;
	private ImageView news1Image;
	private ImageView news2Image;
	private TextView moreButton;
	private DisplayImageOptions imageOptions;
	private View news1Root;
	private View news2Root;
	/**
	 * Customer id sent with the last request, compared by isUserChanged.
	 */
	private String lastUserId;
	/**
	 * Main car id sent with the last request, compared by isCarChanged.
	 */
	private String lastCarId;
	/**
	 * While true, loadData returns at once, so only one request is started at a time.
	 */
	boolean loading;
	
	/**
	 * Built with this fragment; it gets the ApiClient response and also shows the loading dialog.
	 */
	private OutServicesHandler cacheListener = new SpareInfoCallback(this);
	
	/**
	 * The more button opens the list, and the two row roots open entries 0 and 1 in the order they
	 * are shown.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.main_spare_carnews_more:
				openNewsList();
				break;
			case R.id.main_spare_carnews1_root:
				openNews(0);
				break;
			case R.id.main_spare_carnews2_root:
				openNews(1);
				break;
			}
		}
	};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built here, before any view exists, so imageOptions is ready when showCachedNews runs.
		buildImageOptions();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Inflating only while rootView is null keeps the existing views and listeners, so the
		// first load happens only once per fragment instance.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.activity_main_spare, container, false);
			topMenu = (MainTopMenuContent) rootView.findViewById(R.id.main_spare_maintop_menu_lay);
			news1Title = (TextView) rootView.findViewById(R.id.main_spare_carnews1_title);
			news1Summary = (TextView) rootView.findViewById(R.id.main_spare_carnews1_msg);
			news1Image = (ImageView) rootView.findViewById(R.id.main_spare_carnews1_img);
			
			news2Title = (TextView) rootView.findViewById(R.id.main_spare_carnews2_title);
			news2Summary = (TextView) rootView.findViewById(R.id.main_spare_carnews2_msg);
			news2Image = (ImageView) rootView.findViewById(R.id.main_spare_carnews2_img);
			
			moreButton = (TextView) rootView
					.findViewById(R.id.main_spare_carnews_more);
			news1Root = rootView
					.findViewById(R.id.main_spare_carnews1_root);
			news2Root = rootView
					.findViewById(R.id.main_spare_carnews2_root);
			moreButton.setOnClickListener(clickListener);
			news1Root.setOnClickListener(clickListener);
			news2Root.setOnClickListener(clickListener);
			topMenu.setBottomPaddingVisible(false);
			// The forced load saves the current ids first, so the refreshData call just after sees
			// no change and starts no second request; the loading flag would stop one anyway.
			loadData(true);
			refreshData();
		}
		return rootView;
	}
	
	@Override
	public void refreshData() {
		// Calls made before the view is inflated are ignored, because there is nothing to update
		// yet.
		if (rootView != null) {
			updateTopMenu();
			if (isUserChanged() || isCarChanged()) {
				loadData(true);
			}
		}
	}
	
	private boolean isCarChanged() {
        String carid = UserSessionManager.getMainCarDetail().getCarInfoId();
		// Calling equals on the session value makes a null lastCarId count as changed;
		// getCarInfoId must not return null here or this throws.
		return!carid.equals(lastCarId);
	}

	private boolean isUserChanged() {
		return !UserSessionManager.getCustomerId().equals(lastUserId);
	}

	/**
	 * Runs just before a request, so the ids record what was asked for, not what has arrived.
	 */
	private void saveKeys() {
		lastUserId=UserSessionManager.getCustomerId();
		lastCarId=UserSessionManager.getMainCarDetail().getCarInfoId();
	}
	
	// Uses the cached infos unless a reload is forced or nothing is cached yet
	private void loadData(boolean force) {
		if(loading){
			return;
		}
		if(force||!OutServicesHandler.hasOutServicesInfos()){
			loading=true;
			saveKeys();
			// The dialog is shown through the same object that will receive the response.
			cacheListener.showLoadingDialog(getActivity());
			ApiClient.SINGLETON.getOutServicesInfos(UserSessionManager.getMainCarDetail()
					.getCarInfoId(), UserSessionManager.getSessionId(), UserSessionManager.getCustomerId(), null, cacheListener);
		}else{
			showCachedNews();
		}
	}

	/**
	 * Package-private, so classes in this package can redraw from the cache; it expects
	 * getLatestInformations to hold at least two entries, since it reads indices 0 and 1.
	 */
	final void showCachedNews() {
		OutServiceslInfos data=OutServicesHandler.getOutServicesInfos();
		topMenu.bindServicesInfo(data);
		News news1=data.getLatestInformations().get(0), news2=data.getLatestInformations().get(1);
		
		news1Title.setText(news1.getTitle());
		news1Summary.setText(news1.getSummary());
		
		news2Title.setText(news2.getTitle());
		news2Summary.setText(news2.getSummary());
		
		// Images load asynchronously, and an empty URL or a failed load shows the grey colour set
		// in imageOptions.
		ImageLoader.getInstance().displayImage(news1.getPic(), news1Image,
				imageOptions, null);
		ImageLoader.getInstance().displayImage(news2.getPic(), news2Image,
				imageOptions, null);
	}

	private void openNews(int pos) {
		// Taps made before anything is cached do nothing; pos comes from clickListener as 0 or 1.
		if(OutServicesHandler.hasOutServicesInfos()){
			List<News> news=OutServicesHandler.getOutServicesInfos().getLatestInformations();
            String url=news.get(pos).getContentUrl();
			Intent intent = new Intent(getActivity(), WebViewActivity.class);
			intent.putExtra("KEY_TITLE", "资讯详情");
			intent.putExtra("url", url);
			startActivity(intent);
		}
	}

	protected void openNewsList() {
		Intent intent = new Intent(getActivity(), NewsActivity.class);
		startActivity(intent);
	}

	private void updateTopMenu() {
		// topMenu stays null until the view is inflated.
		if (topMenu != null) {
			topMenu.loadData();
		}
	}

	private void buildImageOptions() {
		// Uses a grey placeholder while loading, for an empty URI and on failure, and caches in
		// memory and on disk; power-of-two downsampling and RGB_565 (2 bytes per pixel against 4
		// for ARGB_8888) cut bitmap memory, and each image fades in over 300 ms.
		imageOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.color.colBEBEBE)
				.showImageForEmptyUri(R.color.colBEBEBE)
				.showImageOnFail(R.color.colBEBEBE).cacheInMemory()
				.cacheOnDisc().imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new FadeInBitmapDisplayer(300)).build();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// For request code 16 the menu is refreshed; if the user or car changed, the handler cache
		// is emptied before the forced reload.
		case 16:
			updateTopMenu();
			if (isUserChanged()||isCarChanged()) {
				OutServicesHandler.clearOutServices();
				loadData(true);
			}
			break;
		}
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Becoming visible again rechecks the session ids, because a hide/show toggle does not
		// call onCreateView again.
		if (!hidden) {
			refreshData();
		}
	}

}
