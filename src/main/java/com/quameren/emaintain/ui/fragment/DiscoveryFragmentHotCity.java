/*
 * Drives a discovery screen. It inflates its layout once, wires nine tappable views to one shared
 * click listener, requests discovery data through ApiClient and nests a news list fragment below.
 * The request records the selected city and city code it used. Together with the located city,
 * those cached values let onHiddenChanged decide whether to request again when the fragment is
 * shown. Once data is in discoverInfos, updateServiceStatus and findService read its service list
 * to enable or disable entries. EventBus registration is paired across onResume and onPause, and
 * Boolean events set the drag layout's touch mode.
 */
package com.quameren.emaintain.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.location.LocationListener2;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.DiscoverInfos;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.net.NetworkUtils;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.favorite.BarcodeScanHelper;
import com.quameren.emaintain.utils.AppUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import github.chenupt.dragtoplayout.DragTopLayout;

import java.util.List;

public class DiscoveryFragmentHotCity extends BaseFragment {

    public static final String TAG = DiscoveryFragmentHotCity.class.getSimpleName();
    private LinearLayout container;

    TextView titleScanBarcodeView;
    TextView recentShopView;
    TextView leidaServiceView;
    TextView daijiaView;
    TextView gasStationView;

    private ImageView recentNoDredgeImage;
    private ImageView rescueNoDredgeImage;
    private ImageView daijiaNoDredgeImage;
    private ImageView gasStationNoDredgeImage;

    private View rootView;

    private NewsListFragment newsFragment;
    public static final int ITEM_COUNT = 12;
    DiscoverInfos discoverInfos;
    /**
     * One listener instance is shared by all nine views wired in initViews.
     */
    private View.OnClickListener clickListener = new DiscoveryClickListener2(this);

    /**
     * Set before the first request is sent. While it stays true, loadHotCity sends nothing and
     * needsRefresh skips its session check.
     */
    boolean requested;

    LocationListener2 sessionListener = new DiscoveryLocationListener(this);

    /**
     * Values captured when the last request was sent (region, session) or when the located city
     * was last read (location). The refresh checks compare current values against these.
     */
    private String cachedRegion;
    private String cachedSessionId;
    private String cachedLocation;

    private DragTopLayout dragLayout;

    private DisplayImageOptions displayOptions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and wired only on first creation. Later calls return the same root
        // view, so the request made in initViews is not repeated when the view is recreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_discovery_hot_city, container, false);
            bindViews(rootView);
            initViews();
        }
        return rootView;

    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            // While visible, start locating if no city has been located yet.
            resetDataListener();
        }
        // Registered here and unregistered in onPause so each register has a matching unregister;
        // greenrobot EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    private void bindViews(View v) {
        container = (LinearLayout) v.findViewById(R.id.ll);
        titleScanBarcodeView = (TextView) v.findViewById(R.id.discovery_title_scan_barcode);
        dragLayout = (DragTopLayout) v.findViewById(R.id.drag_layout);
        dragLayout.setOverDrag(false);
        recentShopView = (TextView) v.findViewById(R.id.discovery_recent_shop);
        leidaServiceView = (TextView) v.findViewById(R.id.discovery_leida_service);
        daijiaView = (TextView) v.findViewById(R.id.discovery_daijia);
        gasStationView = (TextView) v.findViewById(R.id.discovery_gasstation);

        recentNoDredgeImage = (ImageView) v.findViewById(R.id.discovery_recent_nodredge);
        rescueNoDredgeImage = (ImageView) v.findViewById(R.id.discovery_rescue_nodredge);
        daijiaNoDredgeImage = (ImageView) v.findViewById(R.id.discovery_daijia_nodredge);
        gasStationNoDredgeImage = (ImageView) v.findViewById(R.id.discovery_gasstation_nodredge);
    }

    private void initViews() {
        titleScanBarcodeView.setOnClickListener(clickListener);
        recentShopView.setOnClickListener(clickListener);
        daijiaView.setOnClickListener(clickListener);
        leidaServiceView.setOnClickListener(clickListener);
        gasStationView.setOnClickListener(clickListener);

        recentNoDredgeImage.setOnClickListener(clickListener);
        rescueNoDredgeImage.setOnClickListener(clickListener);
        daijiaNoDredgeImage.setOnClickListener(clickListener);
        gasStationNoDredgeImage.setOnClickListener(clickListener);
        // Seeds the cached location so isLocationChanged reports a change only if the located city
        // differs from the one seen at startup.
        cachedLocation = LocationManager2.getInstance().getLocatedCity();
        buildDisplayOptions();
        loadHotCity();
        addNewsFragment();
    }

    private void addNewsFragment() {

        // Uses the activity's fragment manager rather than a child manager, so the news fragment
        // is placed into discovery_news_container within the activity's fragments.
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction tx = manager.beginTransaction();
        newsFragment = new NewsListFragment();
        tx.replace(R.id.discovery_news_container, newsFragment);
        // commitAllowingStateLoss lets the commit run even after the activity has saved its state;
        // the change may then be lost if that saved state is restored.
        tx.commitAllowingStateLoss();

    }

    /**
     * Any Boolean posted on the default bus while this fragment is resumed arrives here and sets
     * the drag layout's touch mode.
     */
    @Subscribe
    public void onEvent(Boolean isFirst) {
        dragLayout.setTouchMode(isFirst);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // rootView is null until onCreateView has run. When shown again, restart locating if
        // needed, and reload only when needsRefresh finds stale input.
        if (rootView != null && !hidden) {
            resetDataListener();
            if (needsRefresh()) {
                loadHotCity();
            }
        }
    }

    /**
     * Requires discoverInfos to be set. Status "1" means open: the entry is enabled and its
     * overlay image hidden, while any other status disables the entry and shows the overlay. Codes
     * 2, 3, 5 and 7 map to one entry each, and other codes are ignored. For example, code "5" with
     * status "0" disables daijiaView and shows daijiaNoDredgeImage.
     */
    final void updateServiceStatus() {

        List<DiscoverInfos.DiscoverSpecService> services = discoverInfos.getServiceList();
        // A null service list leaves every entry as it was.
        if (services != null) {
            for (int i = 0; i < services.size(); i++) {
                DiscoverInfos.DiscoverSpecService service = services.get(i);
                boolean openStatus = ("1".equals(service.getOpenStatus()));
                int visibility;
                if (openStatus) {
                    visibility = View.GONE;
                } else {
                    visibility = View.VISIBLE;
                }
                if ("2".equals(service.getCode())) {
                    recentShopView.setEnabled(openStatus);
                    recentNoDredgeImage.setVisibility(visibility);
                } else if ("3".equals(service.getCode())) {
                    leidaServiceView.setEnabled(openStatus);
                    rescueNoDredgeImage.setVisibility(visibility);
                } else if ("5".equals(service.getCode())) {
                    daijiaView.setEnabled(openStatus);
                    daijiaNoDredgeImage.setVisibility(visibility);
                } else if ("7".equals(service.getCode())) {
                    gasStationView.setEnabled(openStatus);
                    gasStationNoDredgeImage.setVisibility(visibility);
                }
            }
        }
    }

    private void loadHotCity() {

        // The guard allows the request at most once while requested is true. The selected city and
        // city code are cached first, so later refresh checks compare against what was actually
        // sent.
        if (!requested) {
            requested = true;
            cachedSessionId = LocationManager2.getInstance().getSelectedCity();
            cachedRegion = UserSessionManager.getCityCode();
            ApiClient.SINGLETON.requestDiscoverInfos(cachedSessionId, cachedRegion, new HotCityHandler(this));
        }
    }

    /**
     * Uses a gray placeholder while loading, for an empty URI and on failure. Images are cached in
     * memory and on disk, downsampled by powers of two, decoded as RGB_565 (2 bytes per pixel
     * instead of 4 for ARGB_8888) and faded in over 300 ms.
     */
    private void buildDisplayOptions() {
        displayOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.color.colBEBEBE)
                .showImageForEmptyUri(R.color.colBEBEBE)
                .showImageOnFail(R.color.colBEBEBE)
                .cacheInMemory()
                .cacheOnDisc()
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
    }

    /**
     * Request code expected for the barcode scan; only an OK result with this code is passed to
     * BarcodeScanHelper.
     */
    public final static int REQUEST_CODE  = 4;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE: {
                if (resultCode == Activity.RESULT_OK) {
                    BarcodeScanHelper.handleScanResult(getActivity(), data);
                }
            }
            break;
        }

    }

    /**
     * With GPS on, this only shows a tip when there is no network; with GPS off, it starts
     * locating with no listener.
     */
    final void checkNetworkOrLogin() {
        if (AppUtils.isGpsEnabled(EmaintainApp.getInstance())) {
            if (!NetworkUtils.isNetworkAvailable(EmaintainApp.getInstance())) {
                DialogUtils.showNoNetTip();
            }
        } else {
            LocationManager2.getInstance().startLocation(null, getActivity());
        }
    }

    /**
     * Linear search that returns the first service whose code equals the argument, or null when
     * none matches. ret is reset on each miss, so a full scan without a match ends at null. Needs
     * discoverInfos and its service list to be non-null.
     */
    DiscoverInfos.DiscoverSpecService findService(String code) {
        DiscoverInfos.DiscoverSpecService ret = null;
        List<DiscoverInfos.DiscoverSpecService> services = discoverInfos.getServiceList();
        for (int i = 0; i < services.size(); i++) {
            ret = services.get(i);
            if (code.equals(ret.getCode())) {
                break;
            }
            ret = null;
        }
        return ret;
    }

    /**
     * Uses exact double equality against fixed values, so only those exact coordinates return
     * true.
     */
    final boolean isAtTargetLocation() {
        return LocationManager2.getInstance().getLongitude() == 20.0
                && LocationManager2.getInstance().getLatitude() == 120.0;
    }

    private boolean needsRefresh() {

        // && binds tighter than ||, so this reads (!requested && isSessionChanged()) ||
        // isRegionChanged() || isDataMissing() || isLocationChanged(). Evaluation stops at the
        // first true term, so isLocationChanged, which updates cachedLocation, runs only when
        // every earlier term is false. Example: with requested true, an unchanged city code and
        // data present, the location check decides.
        return !requested && isSessionChanged() || isRegionChanged() || isDataMissing() || isLocationChanged();

    }

    private boolean isSessionChanged() {
        // getSelectedCity must return non-null, since equals is called on it.
        return !LocationManager2.getInstance().getSelectedCity().equals(this.cachedSessionId);
    }

    private boolean isDataMissing() {
        return discoverInfos == null;
    }

    private boolean isRegionChanged() {
        return !UserSessionManager.getCityCode().equals(this.cachedRegion);
    }

    /**
     * Has a side effect: when a located city is known, it replaces cachedLocation. A change is
     * therefore reported once, and the next call returns false unless the city changes again. An
     * empty located city returns false and keeps the cache.
     */
    private boolean isLocationChanged() {
        boolean changed = false;
        if (!TextUtils.isEmpty(LocationManager2.getInstance().getLocatedCity())) {
            changed = !LocationManager2.getInstance().getLocatedCity().equals(this.cachedLocation);
            cachedLocation = LocationManager2.getInstance().getLocatedCity();
        }
        return changed;
    }

    private void resetDataListener() {
        if (!LocationManager2.getInstance().hasLocatedCity()) {
            // Passes no listener, so this fragment is not notified of the result.
            LocationManager2.getInstance().startLocation(null);
        }
    }

}
