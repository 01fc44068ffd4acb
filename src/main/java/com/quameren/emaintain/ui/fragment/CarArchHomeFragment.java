/*
 * Hosts the car-archive home page, which shows one of two pages in fragm_container and can fetch
 * the car's position from the server. After the layout is inflated, the title-bar text view is
 * made visible and gets a click listener, and the CarDriveInfosFragment page is shown first.
 * switchFragment finds or creates a page by tag, then hides or shows it within the activity's
 * fragment manager, and currentFragment records which page is on screen. Each page callback
 * (resume, pause, start, stop, visibility, hidden, destroy view) goes to that current page only.
 * loadCarLocation sends a request only when the network is up and shows a toast otherwise.
 */
package com.quameren.emaintain.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.quameren.emaintain.R;
import com.quameren.emaintain.app.core.DeviceInfo;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.net.NetworkUtils;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.dialog.ToastUtil;

public class CarArchHomeFragment extends BaseFragment {

    private View rootView;
    /**
     * This is the page now in fragm_container. It stays null until initListeners makes the first
     * switchFragment call, and the forwarding callbacks check for that null.
     */
    private BaseFragment currentFragment;
    private RadioButton leftRadio, rightRadio;
    private TextView switchView;

    /**
     * These are the tags the two pages are added under. switchFragment looks a page up by its tag,
     * so each page is added once and reused after that.
     */
    public static final String LEFT_TAG = "left_fragm_tag";
    public static final String RIGHT_TAG = "right_fragm_tag";
    public static final String TAG = CarArchHomeFragment.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_cararchhome, container, false);
        // initViews has to come first, because initListeners attaches its listener to the view
        // that initViews looks up.
        initViews();
        initListeners();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initViews() {
        // Gone in the shared layout; only this page shows it.
        switchView = (TextView) rootView.findViewById(R.id.titlebar_car_location_tv);
        switchView.setVisibility(View.VISIBLE);
    }

    protected void initListeners() {
        switchView.setOnClickListener(new TabClickListener(this));
        //默认展示左边的界面
        switchFragment(LEFT_TAG);
    }

    /**
     * Request position of the user car to Server.
     */
    final void loadCarLocation() {
        // With no network, only a toast is shown and no request is sent.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtil.showToast("没有网络，无法获取您的爱车位置！", Toast.LENGTH_SHORT);
        } else {
            // The reply arrives later, through CarArchPositionCallback, which is given this
            // fragment and its activity.
            ApiClient.SINGLETON.getCarLocation(UserSessionManager.getUserInfoId(),
                    DeviceInfo.getDeviceId(), new CarArchPositionCallback(this, getActivity()));
        }
    }

    private void switchFragment(String tag) {
        FragmentTransaction startTransaction = getFragmentManager().beginTransaction();
        if (currentFragment != null) {
            // The outgoing page is hidden in the same transaction that shows the new one, so both
            // changes take effect together.
            startTransaction.hide(currentFragment);
        }
        // A page already in the manager is shown again rather than rebuilt. For example, going
        // left, right and left again reuses the first CarDriveInfosFragment.
        currentFragment = (BaseFragment) getFragmentManager().findFragmentByTag(tag);
        if (currentFragment == null) {
            // The tag must be LEFT_TAG or RIGHT_TAG, because any other value leaves
            // currentFragment null here.
            if (LEFT_TAG.equals(tag)) {
                currentFragment = new CarDriveInfosFragment();
            } else if (RIGHT_TAG.equals(tag)) {
                currentFragment = new MaintainArchivesFragmenit();
            }
            // addToBackStack(null) means pressing Back reverses this first add.
            startTransaction.add(R.id.fragm_container, currentFragment, tag).addToBackStack(null);
            
        } else {
            startTransaction.show(currentFragment);
        }
        // The commit is allowed to go through even after the host has saved its state, but the
        // change is not part of that saved state.
        startTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        if (currentFragment != null) {
            currentFragment.onPageResume();
        }
    }

    @Override
    public void onPagePause() {
        super.onPagePause();
        if (currentFragment != null) {
            currentFragment.onPagePause();
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (currentFragment != null) {
            currentFragment.onVisibilityChanged(visible);
        }
    }
    
    @Override
    public void onPageStart() {
    	super.onPageStart();
    	if (currentFragment != null) {
            currentFragment.onPageStart();
        }
    }
    
    @Override
    public void onPageStop() {
    	super.onPageStop();
    	if (currentFragment != null) {
            currentFragment.onPageStop();
        }
    }
    
    @Override
    public void onPageDestroyView() {
    	// Unlike the other forwarders, this one tells the current page before calling super, so
    	// the page is torn down before this fragment.
    	if (currentFragment != null) {
            currentFragment.onPageDestroyView();
        }
    	super.onPageDestroyView();
    }
    
    @Override
    public void onHiddenChanged(boolean hidden) {
    	super.onHiddenChanged(hidden);
    	// Hiding or showing this fragment reaches only this fragment, so the current page is told
    	// here. CarDriveInfosFragment uses the un-hide to reload if the session changed.
    	if (currentFragment != null) {
            currentFragment.onHiddenChanged(hidden);
        }
    }
}
