/*
 * Routes a tap on a MainAD to the screen its adTurnType names, passing either the ad's entity URL
 * or its entity id. Unknown or null types do nothing.
 */
package com.quameren.emaintain.ui.favorite;

import android.content.Context;
import android.content.Intent;

import com.quameren.emaintain.data.model.Bussiness;
import com.quameren.emaintain.data.model.MainAD;
import com.quameren.emaintain.ui.BussinessDetailActivity;
import com.quameren.emaintain.ui.MallDetailsActivity;
import com.quameren.emaintain.ui.NewsDetailActivity;
import com.quameren.emaintain.ui.WebViewActivity;

public class AdClickHelper {

    public static void handleAdClick(Context context, MainAD mainAD) {
        String adTurnType = mainAD.getAdTurnType();
        // Types "0" and "3" both open WebViewActivity: the first through an intent with a "url"
        // extra, the second through WebViewActivity.start.
        if ("0".equals(mainAD.getAdTurnType())) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", mainAD.getEntityUrl());
            context.startActivity(intent);
        } else if ("1".equals(adTurnType)) {
            Intent intent = new Intent(context, BussinessDetailActivity.class);
            // The detail screen receives a Bussiness carrying only the entity id, under the
            // "DETAIL_BUSSINES" key.
            Bussiness bussiness = new Bussiness();
            bussiness.setId(mainAD.getEntityId());
            intent.putExtra("DETAIL_BUSSINES", bussiness);
            context.startActivity(intent);
        } else if ("2".equals(mainAD.getAdTurnType())) {
            Intent intent = new Intent(context, NewsDetailActivity.class);
            intent.putExtra("url", mainAD.getEntityUrl());
            context.startActivity(intent);
        } else if ("3".equals(adTurnType)) {
            WebViewActivity.start(context, mainAD.getEntityUrl());
        } else if ("4".equals(adTurnType)) {
            // Type "4" passes the entity id, not the URL, to MallDetailsActivity.
            MallDetailsActivity.start(context, mainAD.getEntityId());
        }
    }

}
