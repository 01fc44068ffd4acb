/*
 * Works like the activity-context violation handler, but it launches with FLAG_ACTIVITY_NEW_TASK.
 * A match of the stored "violation_last_get_time" (default "0") against the args' modify timestamp
 * opens ViolationOfListActivity; any other result starts the new-task query for the car.
 */
package com.quameren.emaintain.ui.favorite;

import android.content.Context;
import android.content.Intent;

import com.quameren.emaintain.api.handler.VioArgsHandler;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.data.model.VioArgs;
import com.quameren.emaintain.ui.ViolationOfListActivity;
import com.quameren.emaintain.utils.PreferenceHelper;

final class ViolationTaskLauncher extends VioArgsHandler {
    final Context context;
    final CarDetail carDetail;

    ViolationTaskLauncher(Context context, CarDetail item) {
        this.context = context;
        this.carDetail = item;
    }

    @Override
    public void onVioArgsLoaded(VioArgs args) {
        String lastModifyTs = PreferenceHelper.getInstance().getString("violation_last_get_time", "0");
        boolean useCache = TrafficQueryLauncher.isPlateMatch(lastModifyTs, args.getModifyts());
        if(useCache) {
            Intent intent = new Intent(context, ViolationOfListActivity.class);
            // Android requires this flag when startActivity is called from a Context that is not
            // an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("result", "ViolationOfListActivity");
            context.startActivity(intent);
        } else {
            TrafficQueryLauncher.startQueryActivityNewTask(context, carDetail);
        }
    }

}
