/*
 * Handles a tap on a home-page ad image: it reads the ad index from the view's Integer tag, hands
 * the ad to AdClickHelper for navigation, and logs the tap with type "1" and the ad's id.
 */
package com.quameren.emaintain.ui.adapter;

import android.view.View;

import com.quameren.emaintain.app.core.UserActionLogger;
import com.quameren.emaintain.data.model.MainAD;
import com.quameren.emaintain.ui.favorite.AdClickHelper;

class MainAdClickListener implements View.OnClickListener {
    final MainAdPagerAdapter adapter;

    MainAdClickListener(MainAdPagerAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        MainAD ad = adapter.adList.get(position);
        AdClickHelper.handleAdClick(adapter.context, ad);
        UserActionLogger.logEntity("1", ad.getMarketAdInfoId());
    }
}
