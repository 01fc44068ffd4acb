/*
 * Handler on the creating thread's Looper. It calls showDetailPopup on the activity for message 1,
 * the code GasStationChoiceListener sends to activity.handler, and ignores every other code.
 */
package com.quameren.emaintain.ui;

import android.os.Handler;
import android.os.Message;

class GasStationDetailHandler extends Handler {

    final GasStationDetailActivity activity;

    GasStationDetailHandler(GasStationDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                activity.showDetailPopup();
                break;
            default:
                break;
        }
    }
}
