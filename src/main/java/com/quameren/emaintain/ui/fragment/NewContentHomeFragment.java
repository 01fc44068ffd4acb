/*
 * Hosts two child fragments behind a pair of radio-button tabs whose titles and page URLs come
 * from a list of CarTabInfo, with entry 0 feeding the left tab and entry 1 the right. switchTab
 * hides the current page, then shows or creates the page for the given tag. Visibility and map
 * lifecycle calls are passed on to whichever page is current. The tab list comes from the
 * constructor or, after recreation through the empty constructor, from the saved-state bundle.
 */
package com.quameren.emaintain.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.CarTabInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 内容页总体的两个tab布局Fragment,提供左右Tab切换
 */
public class NewContentHomeFragment extends BaseFragment {
    private TextView titleText;
    private RadioButton leftRadio;
    private RadioButton rightRadio;
    public static final String LEFT_TAG = "left_fragm_tag";
    public static final String RIGHT_TAG = "right_fragm_tag";
    private BaseFragment currentFragment;
    /**
     * Must hold at least two entries by the time onCreateView runs, because indexes 0 and 1 are
     * read directly.
     */
    private List<CarTabInfo> tabInfos;
    private View rootView;

    @SuppressLint("ValidFragment")
    public NewContentHomeFragment(List<CarTabInfo> tabInfos) {
        // A null list leaves the field null, so onCreateView must then find the list in the saved
        // state.
        if (null != tabInfos) {
            this.tabInfos = tabInfos;
        }
    }

    public NewContentHomeFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_cararchhome, container, false);
        // Restored here only when the constructor supplied no list and a saved bundle exists.
        if (tabInfos == null && savedInstanceState != null) {
            tabInfos = (List<CarTabInfo>) savedInstanceState.getSerializable("ListCarTabInfos");
        }
        bindTabTitles();
        initTabs();
        return rootView;
    }

    private void bindTabTitles() {
        leftRadio = (RadioButton) rootView.findViewById(R.id.titlebar_left_checkbox);
        rightRadio = (RadioButton) rootView.findViewById(R.id.titlebar_right_checkbox);
        leftRadio.setText(tabInfos.get(0).getTabName());
        rightRadio.setText(tabInfos.get(1).getTabName());
    }

    protected void initTabs() {
        leftRadio.setOnCheckedChangeListener(checkListener);
        rightRadio.setOnCheckedChangeListener(checkListener);
        // The left tab is shown first.
        switchTab(LEFT_TAG);
    }

    void switchTab(String tag) {
        FragmentTransaction trans = getFragmentManager().beginTransaction();
        // Hiding the old page first keeps only one page visible; a fragment already registered
        // under the tag is reused, while a new one is added to the back stack.
        // commitAllowingStateLoss lets the switch go through even after state has been saved.
        if (currentFragment != null) {
            trans.hide(currentFragment);
        }
        currentFragment = (BaseFragment) getFragmentManager().findFragmentByTag(tag);
        if (currentFragment == null) {
            if (LEFT_TAG.equals(tag)) {
                currentFragment = new CarEarningMoneyFragment(tabInfos.get(0).getPageUrl());
            } else if (RIGHT_TAG.equals(tag)) {
                currentFragment = new CarDrivingEarningFragment(tabInfos.get(1).getPageUrl());
            }
            trans.add(R.id.fragm_container, currentFragment, tag).addToBackStack(null);
        } else {
            trans.show(currentFragment);
        }
        trans.commitAllowingStateLoss();
    }

    /**
     * Both radio buttons share this listener, which receives this fragment.
     */
    private final CompoundButton.OnCheckedChangeListener checkListener = new TitleCheckedChangeListener(this);

    @Override
    public void onShow() {
        super.onShow();
        if (currentFragment != null) {
            currentFragment.onShow();
        }
    }

    @Override
    public void resumeMap() {
        super.resumeMap();
        if (currentFragment != null) {
            currentFragment.resumeMap();
        }
    }

    @Override
    public void onUserVisible(boolean isVisible) {
        super.onUserVisible(isVisible);
        if (currentFragment != null) {
            currentFragment.onUserVisible(isVisible);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The list is saved only after a page has been shown, under the key that onCreateView and
        // onViewStateRestored read back.
        if (currentFragment != null) {
            outState.putSerializable("ListCarTabInfos", (Serializable) tabInfos);
        }
    }

    @Override
    public void onViewStateRestored(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // Whenever a bundle exists, the saved copy replaces the current list.
            tabInfos = (List<CarTabInfo>) savedInstanceState.getSerializable("ListCarTabInfos");
        }
    }

    @Override
    public void onStartShow() {
        // Forwarded to the current page as onShow.
        super.onStartShow();
        if (currentFragment != null) {
            currentFragment.onShow();
        }
    }

    @Override
    public void pauseMap() {
        super.pauseMap();
        if (currentFragment != null) {
            currentFragment.pauseMap();
        }
    }

    @Override
    public void destroyMap() {
        // The child's map is destroyed before the base class, the reverse of resumeMap and
        // pauseMap, which call super first.
        if (currentFragment != null) {
            currentFragment.destroyMap();
        }
        super.destroyMap();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (currentFragment != null) {
            currentFragment.onHiddenChanged(hidden);
        }
    }
}
