/*
 * Collapses the sliding panel when its title is tapped, whatever state it was in. Collapsing is
 * the state in which NewCarArchPanelListener runs its pending relocation.
 */
package com.quameren.emaintain.ui.fragment;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Panel标题事件监听器
 */
class NewCarArchHome2PanelClickListener implements View.OnClickListener {

    final NewCarArchHomeFragment2.CarArchHomeView controller;

    NewCarArchHome2PanelClickListener(NewCarArchHomeFragment2.CarArchHomeView controller) {
        this.controller = controller;
    }

    /**
     * 点击抽屉标题
     */
    @Override
    public void onClick(View v) {

        controller.fragment.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

    }
}
