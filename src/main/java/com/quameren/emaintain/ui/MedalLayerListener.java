/*
 * After the medal pop layer's animation ends, shows the medal explanation title again if the layer
 * is no longer visible. This restores the title that was hidden when the layer opened.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.ui.widget2.EdgePopLayer;

class MedalLayerListener implements EdgePopLayer.AnimationEndListener {
    final BussinessDetailActivity.DetailView detailView;

    MedalLayerListener(BussinessDetailActivity.DetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onFinished() {
        if (!detailView.medalPopLayer.isShown()) {
            detailView.medalInstrutionTitle.setVisibility(View.VISIBLE);
        }
    }

}
