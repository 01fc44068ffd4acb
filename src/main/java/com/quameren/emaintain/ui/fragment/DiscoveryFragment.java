/*
 * Builds the discovery tab once per fragment instance and fills it from two requests: the discover
 * infos for the selected city, answered by DiscoverInfosHandler, and a gas station list, answered
 * by GasStationListHandler. Those handlers and the shared click listener receive this fragment,
 * which exposes package-level final methods such as refreshServices, showGasStation and the open*
 * launchers. discoverInfos is the shared state: the service lookups read it and need it set, and
 * onHiddenChanged uses its absence to ask again. Pages started for a result come back through
 * onActivityResult, where only scan results are acted on.
 */
package com.quameren.emaintain.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.R;
import com.quameren.emaintain.data.RemindsStore;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.location.LocationListener2;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.DiscoverInfos;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.GasStation;
import com.quameren.emaintain.data.model.MaintainOrderListItem;
import com.quameren.emaintain.net.NetworkUtils;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.net.api.ApiConfig;
import com.quameren.emaintain.ui.ExclusiveMaintenanceActivity;
import com.quameren.emaintain.ui.HomeMaintainActivity;
import com.quameren.emaintain.ui.MaintainClockActivity;
import com.quameren.emaintain.ui.MaintainOrderListActivity;
import com.quameren.emaintain.ui.NewsActivity;
import com.quameren.emaintain.ui.WebViewActivity;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.favorite.BarcodeScanHelper;
import com.quameren.emaintain.ui.favorite.TrafficQueryLauncher;
import com.quameren.emaintain.utils.AppUtils;

import java.util.List;

/**
 * Discovery tab: the special services of the city (enabled by their open status), the nearest gas
 * station, the news entries and the maintenance shortcuts. Clicks are handled by
 * DiscoveryClickListener.
 */
public class DiscoveryFragment extends BaseFragment {

    public static final String TAG = DiscoveryFragment.class.getSimpleName();
    /**
     * Built once when the class loads, so a later change to ApiConfig.currentHost does not reach
     * this URL.
     */
    private static final String SUBSIDY_URL = "http://" + ApiConfig.currentHost + "/yangchebao-pubweb/subsidy/index.html";
    /**
     * Request code whose OK results are handed to BarcodeScanHelper in onActivityResult.
     */
    public final static int REQUEST_CODE = 4;

    /**
     * The news collected or uncollected last in the news detail page, and its state ("1" collected).
     */
    public static String collectedNewsId;
    public static String collectedState;

    View scanBarcodeTitle;
    TextView subsidyText;
    TextView iwantText;
    TextView recentShopText;
    TextView homeMaintainText;
    TextView leidaServiceText;
    TextView daijiaText;
    TextView mysteryServiceText;
    View carNewsLay;
    TextView violationsLayText;
    View gasStationLay;
    TextView gasStationText;
    View moreNewsLay;
    TextView clockLayText;
    TextView maintainLayText;
    private View subsidyMark;
    private View rootView;

    /**
     * Not assigned by this class's own methods; refreshServices and findServiceByCode read it
     * without a null check, and onHiddenChanged requests again while it is null.
     */
    DiscoverInfos discoverInfos;
    /**
     * Set before the discover request goes out, so further calls to requestDiscoverInfos send
     * nothing while it stays true.
     */
    boolean newsRequested;
    LocationListener2 dataChangeListener = new RelocateListener(this);
    /**
     * Created with the fragment, before onCreateView, so bindViews can attach it; one listener
     * serves every clickable view.
     */
    private View.OnClickListener clickListener = new DiscoveryClickListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated tree is kept in rootView, so a recreated view returns the same tree and
        // binding plus both requests run only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_discovery, container, false);
            bindViews(rootView);
            requestDiscoverInfos();
            requestGasStations();
        }
        return rootView;
    }

    private void bindViews(View v) {
        scanBarcodeTitle = v.findViewById(R.id.discovery_title_scan_barcode);
        subsidyText = (TextView) v.findViewById(R.id.discovery_subsidy);
        subsidyMark = v.findViewById(R.id.discovery_subsidy_mark);
        iwantText = (TextView) v.findViewById(R.id.discovery_iwant);
        recentShopText = (TextView) v.findViewById(R.id.discovery_recent_shop);
        homeMaintainText = (TextView) v.findViewById(R.id.discovery_home_maintain);
        leidaServiceText = (TextView) v.findViewById(R.id.discovery_leida_service);
        daijiaText = (TextView) v.findViewById(R.id.discovery_daijia);
        mysteryServiceText = (TextView) v.findViewById(R.id.discovery_mystery_service);
        carNewsLay = v.findViewById(R.id.discovery_carnews_lay);
        violationsLayText = (TextView) v.findViewById(R.id.discovery_violations);
        gasStationLay = v.findViewById(R.id.discovery_gasstation_lay);
        gasStationText = (TextView) v.findViewById(R.id.discovery_gasstation);
        moreNewsLay = v.findViewById(R.id.discovery_more_news);
        clockLayText = (TextView) v.findViewById(R.id.discovery_clock);
        maintainLayText = (TextView) v.findViewById(R.id.discovery_maintain);
        // subsidyMark is left out and gets no click listener; an id missing from the layout would
        // make setOnClickListener throw a NullPointerException.
        View[] views = {scanBarcodeTitle, subsidyText, iwantText, recentShopText, homeMaintainText,
                leidaServiceText, daijiaText, mysteryServiceText, carNewsLay, violationsLayText,
                gasStationLay, gasStationText, moreNewsLay, clockLayText, maintainLayText};
        for (View view : views) {
            view.setOnClickListener(clickListener);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Acts only when the view exists and the tab becomes shown; with no infos yet it retries
        // the request, otherwise services are not fetched again and only the subsidy mark is
        // refreshed.
        if (rootView != null && !hidden) {
            if (discoverInfos == null) {
                requestDiscoverInfos();
            } else {
                refreshUnreadMarks();
            }
        }
    }

    private void requestDiscoverInfos() {
        if (!newsRequested) {
            newsRequested = true;
            ApiClient.SINGLETON.requestDiscoverInfos(LocationManager2.getInstance().getSelectedCity(),
                    UserSessionManager.getCityCode(), new DiscoverInfosHandler(this));
        }
    }

    private void requestGasStations() {
        ApiClient.SINGLETON.getGasStationList(null, null, null, null, "0", "1",
                new GasStationListHandler(this, getActivity()));
    }

    /**
     * Open status "1" enables a service's text, any other value disables it.
     */
    final void refreshServices() {
        // Precondition: discoverInfos is non-null. The mark refresh at the end runs even when the
        // list is null.
        List<DiscoverInfos.DiscoverSpecService> services = discoverInfos.getServiceList();
        if (services != null) {
            for (DiscoverInfos.DiscoverSpecService service : services) {
                // Example: code "3" with status "0" disables leidaServiceText; codes outside 1 to
                // 5 are ignored, and when a code repeats, the last entry wins.
                boolean open = "1".equals(service.getOpenStatus());
                if ("1".equals(service.getCode())) {
                    iwantText.setEnabled(open);
                } else if ("2".equals(service.getCode())) {
                    recentShopText.setEnabled(open);
                } else if ("3".equals(service.getCode())) {
                    leidaServiceText.setEnabled(open);
                } else if ("4".equals(service.getCode())) {
                    homeMaintainText.setEnabled(open);
                } else if ("5".equals(service.getCode())) {
                    daijiaText.setEnabled(open);
                }
            }
        }
        refreshUnreadMarks();
    }

    final void refreshUnreadMarks() {
        // GONE rather than INVISIBLE, so a hidden mark takes no space.
        subsidyMark.setVisibility(RemindsStore.hasNewSubsidy() ? View.VISIBLE : View.GONE);
    }

    final void clearSubsidyMark() {
        // Stores first, then refreshes, so the mark is recomputed from the store after the save.
        RemindsStore.saveSubsidy();
        refreshUnreadMarks();
    }

    /**
     * The first service with the code, or null.
     */
    final DiscoverInfos.DiscoverSpecService findServiceByCode(String code) {
        List<DiscoverInfos.DiscoverSpecService> services = discoverInfos.getServiceList();
        // The null check sits in the loop condition, so a null list gives null; code must be
        // non-null because equals is called on it.
        for (int i = 0; services != null && i < services.size(); i++) {
            if (code.equals(services.get(i).getCode())) {
                return services.get(i);
            }
        }
        return null;
    }

    /**
     * The redirect URL of the first service with the code, or null when there is no such service.
     */
    final String findRedirectUrl(String code) {
        DiscoverInfos.DiscoverSpecService service = findServiceByCode(code);
        return service == null ? null : service.getRedirectUrl();
    }

    final void openSubsidyWebPage() {
        WebViewActivity.start(getActivity(), SUBSIDY_URL);
    }

    /**
     * Home maintenance: a user with maintenance orders sees them first (MaintainOrderHandler).
     */
    final void loadCarNewsPage() {
        ApiClient.SINGLETON.getMaintainOrderList(UserSessionManager.getCustomerId(), "0", "15",
                new MaintainOrderHandler(this, getActivity()));
    }

    final boolean hasMaintainOrders(EntityList<MaintainOrderListItem> orders) {
        // False for a null list, null items or zero items; each check guards the call after it.
        return orders != null && orders.getItems() != null && orders.getItems().size() > 0;
    }

    final void openMaintainOrderList(EntityList<MaintainOrderListItem> orders) {
        Intent intent = new Intent(getActivity(), MaintainOrderListActivity.class);
        // putExtra only accepts a Serializable or Parcelable here, so EntityList must be one of
        // them for this to compile.
        intent.putExtra(MaintainOrderListActivity.EXTRA_ORDER_LIST, orders);
        startActivity(intent);
    }

    final void openHomeMaintain() {
        Intent intent = new Intent(getActivity(), HomeMaintainActivity.class);
        // TAG tells HomeMaintainActivity which page opened it.
        intent.putExtra(HomeMaintainActivity.FROM_PAGE_KEY, TAG);
        startActivity(intent);
    }

    final void showGasStation(EntityList<GasStation> stations) {
        // stations itself must be non-null; an empty or missing item list leaves the previous
        // text, and only the first station's name is shown.
        if (stations.getItems() != null && stations.getItems().size() > 0) {
            gasStationText.setText(stations.getItems().get(0).getName());
        }
    }

    final boolean isAtDefaultLocation() {
        // Exact double equality: true only when both stored coordinates equal these literals, so
        // any nearby but different position gives false.
        return LocationManager2.getInstance().getLongitude() == 20.0
                && LocationManager2.getInstance().getLatitude() == 120.0;
    }

    final void checkNetworkAndLogin() {
        // With GPS on, only a missing network is acted on, by a tip; with GPS off, location is
        // started with a null listener and the network is not checked.
        if (AppUtils.isGpsEnabled(EmaintainApp.getInstance())) {
            if (!NetworkUtils.isNetworkAvailable(EmaintainApp.getInstance())) {
                DialogUtils.showNoNetTip();
            }
        } else {
            LocationManager2.getInstance().startLocation(null, getActivity());
        }
    }

    final void openNewsPage() {
        // Started from the fragment, so the result reaches this fragment's onActivityResult with
        // NewsActivity.REQUEST_NEWS.
        startActivityForResult(new Intent(getActivity(), NewsActivity.class), NewsActivity.REQUEST_NEWS);
    }

    final void openIllegalDisposal() {
        // The main car is read from UserSessionManager at click time.
        TrafficQueryLauncher.queryTraffic(getActivity(), UserSessionManager.getMainCarDetail());
    }

    final void openMaintainClock() {
        startActivity(new Intent(getActivity(), MaintainClockActivity.class));
    }

    final void openExclusiveMaintenance() {
        startActivity(new Intent(getActivity(), ExclusiveMaintenanceActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other code or result, such as a cancelled scan, gets only the default handling in
        // super.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            BarcodeScanHelper.handleScanResult(getActivity(), data);
        }
    }
}
