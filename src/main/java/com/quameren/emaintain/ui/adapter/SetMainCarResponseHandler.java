/*
 * On a successful set-main request, flips the main flags in the adapter's data, shows a toast and
 * redraws the list. It then fetches the main car again; CarDetailLoadHandler passes the result to
 * the car-select listener.
 */
package com.quameren.emaintain.ui.adapter;

import android.app.Activity;
import android.widget.Toast;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.dialog.ToastUtil;

import cz.msebera.android.httpclient.Header;

class SetMainCarResponseHandler extends BaseHttpHandler {
    final SetMainCarClickListener parent;

    SetMainCarResponseHandler(SetMainCarClickListener parent, Activity activity) {
        super(activity);
        this.parent = parent;
    }

    @Override
    protected void showToast(String msg, int duration) {
        super.showToast(msg, duration);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        super.onSuccess(statusCode, headers, bytes);
        // Flags change before notifyDataSetChanged so the redraw shows the new mark. For example,
        // if the main car is at index 0 and row 2 is tapped, row 2 gets "1", row 0 gets "0" and
        // mainCarIndex becomes 2.
        parent.detail.setMainStatus("1");
        CarDetail oldMainCar = parent.adapter.carList.get(parent.adapter.mainCarIndex);
        oldMainCar.setMainStatus("0");
        parent.adapter.mainCarIndex = parent.position;
        ToastUtil.postToast("成功切换" + parent.detail.getModelName() + "为主车！", Toast.LENGTH_SHORT);
        parent.adapter.notifyDataSetChanged();
        ApiClient.SINGLETON.fetchMainCar(UserSessionManager.getCustomerId(), new CarDetailLoadHandler(this));
    }
}
