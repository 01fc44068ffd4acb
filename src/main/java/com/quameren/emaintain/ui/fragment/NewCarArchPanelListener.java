/*
 * Reacts to state changes of the sliding panel on the second car map page and ignores slide
 * progress. The anchored and collapsed states keep the drag view visible with different arrow
 * images, the expanded state hides it, and other states change nothing.
 */
package com.quameren.emaintain.ui.fragment;

import android.view.View;

import com.quameren.emaintain.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * 抽屉上下的状态监听器
 */
class NewCarArchPanelListener implements SlidingUpPanelLayout.PanelSlideListener {

    final NewCarArchHomeFragment2.CarArchHomeView controller;

    NewCarArchPanelListener(NewCarArchHomeFragment2.CarArchHomeView controller) {
        this.controller = controller;
    }

    @Override
    public void onPanelSlide(View view, float slideOffset) {

    }

    @Override
    public void onPanelStateChanged(View view,
                                    SlidingUpPanelLayout.PanelState previousState,
                                    SlidingUpPanelLayout.PanelState newState) {

        if (newState == SlidingUpPanelLayout.PanelState.ANCHORED) {

            controller.fragment.dragView.setVisibility(View.VISIBLE);

            controller.carImageChange
                    .setBackgroundResource(R.drawable.icon_map_arrowbg_pulldown);

        } else if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {

            controller.fragment.dragView.setVisibility(View.VISIBLE);


            controller.carImageChange
                    .setBackgroundResource(R.drawable.icon_arrowbg_pullup);

            // A collapse is when a deferred relocation runs. If needReload is set, the car is
            // located again and both needReload and pendingUnlocated are cleared, so later
            // collapses do not repeat the relocation until needReload is set again.
            if (controller.needReload) {

                controller.locateCar();

                controller.needReload = false;

                controller.pendingUnlocated = false;
            }

        } else if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {

            controller.fragment.dragView.setVisibility(View.GONE);

        }
    }
}
