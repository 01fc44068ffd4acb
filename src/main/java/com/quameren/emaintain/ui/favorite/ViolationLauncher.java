/*
 * Handles loaded VioArgs by choosing between cached violation results and a fresh query. It reads
 * the stored "violation_last_get_time" string (defaulting to "0" when never saved) and checks it
 * against the args' modify timestamp with TrafficQueryLauncher.isPlateMatch. When they match, it
 * opens ViolationOfListActivity with a "result" extra. Otherwise, it starts the query activity for
 * the stored CarDetail.
 */
package com.quameren.emaintain.ui.favorite;

import android.content.Context;
import android.content.Intent;

import com.quameren.emaintain.api.handler.VioArgsHandler;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.data.model.VioArgs;
import com.quameren.emaintain.ui.ViolationOfListActivity;
import com.quameren.emaintain.utils.PreferenceHelper;

final class ViolationLauncher extends VioArgsHandler {
    final Context context;
    final CarDetail carDetail;

    ViolationLauncher(Context context , CarDetail item) {
        this.context = context;
        this.carDetail = item;

    }

    @Override
    public void onVioArgsLoaded(VioArgs args) {
        String lastModifyTs = PreferenceHelper.getInstance().getString("violation_last_get_time", "0");
        boolean useCache = TrafficQueryLauncher.isPlateMatch(lastModifyTs, args.getModifyts());
        if(useCache) {
            Intent intent = new Intent(context, ViolationOfListActivity.class);
            intent.putExtra("result", "ViolationOfListActivity");
            context.startActivity(intent);
        } else {
            TrafficQueryLauncher.startQueryActivity(context,carDetail);
        }
    }

}
