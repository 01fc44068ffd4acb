/*
 * Hosts a gas station list fragment and a map fragment in one content container, showing one and
 * hiding the other. The title button's clicks go to TitleClickListener. The root view is kept
 * across onCreateView calls. pendingInit makes the first onResume after inflation clear any
 * leftover map fragment and show the list. The map fragment receives the current gasStations each
 * time it is shown, and it is thrown away whenever this fragment's hidden state changes.
 */
package com.quameren.emaintain.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.GasStation;
import com.quameren.emaintain.utils.LogUtil;

import java.util.List;

public class GasStationFragment extends BaseFragment {

    private static final String LIST_TAG = "list";
    private static final String MAP_TAG = "map";

    GasStationListFragment listFragment;
    private GasStationMapFragment mapFragment;

    TextView titleButton;

    List<GasStation> gasStations;

    private View rootView;

    /**
     * Set only when the root view is freshly inflated; consumed once by the next onResume.
     */
    private boolean pendingInit = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing rootView avoids re-inflating after a return from the back stack, so the title
        // view and its listener are set up once.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_gas_station, container, false);

            titleButton = (TextView) rootView.findViewById(R.id.title_btn);

            setupListeners();

            pendingInit = true;
        }

        return rootView;
    }

    private void setupListeners() {
        titleButton.setOnClickListener(titleClickListener);
    }

    private View.OnClickListener titleClickListener = new TitleClickListener(this);

    final void showListFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        if (null != mapFragment && !mapFragment.isHidden()) {
            transaction.hide(mapFragment);
        }

        // Looking the list fragment up by tag reuses one the child manager still holds instead of
        // adding a duplicate.
        listFragment = (GasStationListFragment) getChildFragmentManager().findFragmentByTag(LIST_TAG);

        if (null == listFragment) {
            listFragment = new GasStationListFragment();
            // Only this first add is pushed to the back stack; later calls just show the existing
            // list.
            transaction.add(R.id.gas_station_content_container, listFragment, LIST_TAG).addToBackStack(null);
        } else {
            transaction.show(listFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    final void showMapFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        if (null != listFragment && !listFragment.isHidden()) {
            transaction.hide(listFragment);
        }

        // The map fragment is tracked only through the field, and gasStations may still be null
        // when handed over.
        if (null == mapFragment) {
            mapFragment = new GasStationMapFragment();
            mapFragment.setGasStations(gasStations);

            transaction.add(R.id.gas_station_content_container, mapFragment, MAP_TAG);
        } else {
            mapFragment.setGasStations(gasStations);

            transaction.show(mapFragment);
        }

        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingInit) {
            // The mapFragment field is still null here, so a map fragment the child manager kept
            // under MAP_TAG is removed before the list is shown.
            GasStationMapFragment mapFrag = (GasStationMapFragment) getChildFragmentManager().findFragmentByTag(MAP_TAG);

            if (null != mapFrag) {
                LogUtil.e("GasStationFragment", "there is a mapview in this fragment, remove it");
                getChildFragmentManager().beginTransaction().remove(mapFrag).commitAllowingStateLoss();
            }

            titleButton.setText("地图");

            showListFragment();
            pendingInit = false;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // On any hidden change, a hidden list is shown again and the title reset; a visible list
        // is passed the new hidden flag.
        if (null != listFragment) {
            if (listFragment.isHidden()) {
                showListFragment();
                titleButton.setText("地图");
            } else {
                listFragment.onHiddenChanged(hidden);
            }
        }

        if (null != mapFragment) {
            // Removing the map and clearing the field makes the next showMapFragment build a fresh
            // map fragment.
            getChildFragmentManager().beginTransaction().remove(mapFragment).commitAllowingStateLoss();
            mapFragment = null;
        }
    }
}
