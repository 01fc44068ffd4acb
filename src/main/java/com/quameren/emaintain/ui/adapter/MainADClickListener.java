/*
 * Handles a tap on an ad shown by NewMainADAdapter. The view's Integer tag indexes the adapter's
 * ads list, the ad is passed to AdClickHelper, and the click is logged through UserActionLogger
 * with the ad's market ad info id.
 */
package com.quameren.emaintain.ui.adapter;

import android.view.View;

import com.quameren.emaintain.app.core.UserActionLogger;
import com.quameren.emaintain.data.model.MainAD;
import com.quameren.emaintain.ui.favorite.AdClickHelper;

class MainADClickListener implements View.OnClickListener {

    final NewMainADAdapter adapter;

    MainADClickListener(NewMainADAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int index = (Integer) v.getTag();

        MainAD mainAd = adapter.ads.get(index);

        AdClickHelper.handleAdClick(adapter.context, mainAd);
        UserActionLogger.logEntity("1", mainAd.getMarketAdInfoId());
    }

}
