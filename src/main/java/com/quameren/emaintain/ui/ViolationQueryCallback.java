/*
 * Receives the violation-query settings for a city and stores them on the plate query screen. It
 * records their modification time in preferences and then shows a toast for an unsupported city or
 * prepares the engine entry view.
 */
package com.quameren.emaintain.ui;

import android.widget.Toast;

import com.quameren.emaintain.api.handler.VioArgsHandler;
import com.quameren.emaintain.data.model.VioArgs;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.ui.favorite.CarDetailValidator;
import com.quameren.emaintain.utils.PreferenceHelper;

class ViolationQueryCallback extends VioArgsHandler {

    final QueryTrefficOfPlateActivity activity;

    ViolationQueryCallback(QueryTrefficOfPlateActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onVioArgsLoaded(VioArgs vioArgs) {
        activity.vioArgs = vioArgs;

        // The modification time is saved under a fixed preference key.
        PreferenceHelper.getInstance().put(
                "violation_last_get_time",
                vioArgs.getModifyts());

        // A city counts as unsupported only when the registration, frame and engine settings are
        // all null.
        if (activity.vioArgs.getRegist() == null
                && activity.vioArgs.getFrame() == null
                && activity.vioArgs.getEngine() == null) {
            ToastUtil.postToast("暂不支持该城市的违章查询！", Toast.LENGTH_SHORT);
        } else {
            // The plate from the activity's car detail is formatted before display.
            activity.carNumberText.setText(CarDetailValidator
                    .formatName(activity.carDetail.getPlateNumber()));
            activity.initEngineView();
        }
    }

    @Override
    protected void showToast(String message, int statusCode) {
        // Adds nothing beyond the base behavior.
        super.showToast(message, statusCode);
    }
}
