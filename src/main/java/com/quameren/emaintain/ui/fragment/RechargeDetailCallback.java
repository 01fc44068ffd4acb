/*
 * Handles the card-detail reply on the recharge holder. It parses GasCardDetail and sets the
 * holder's loaded flag by card type from the recharge data fetched earlier. With a dinner
 * selected, it then opens the detail screen with the recharge mode, the detail, the flag, the note
 * and that dinner's id.
 */
package com.quameren.emaintain.ui.fragment;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.GasCardDetail;
import com.quameren.emaintain.ui.GasCardDetailActivity;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class RechargeDetailCallback extends BaseHttpHandler {
    final GasCardJiShiFragment.GasCardRechargeHolder holder;

    RechargeDetailCallback(GasCardJiShiFragment.GasCardRechargeHolder holder, Activity activity) {
        super(activity);
        this.holder = holder;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        Gson gson = new Gson();
        GasCardDetail detail = gson.fromJson(response.toString(), GasCardDetail.class);
        if(detail != null) {
            // Card type 1 reads the cnpc flag and type 2 the sinopec flag. Flag 0 sets
            // loaded true and 1 sets it false; any other flag value or card type leaves it
            // unchanged.
            if(detail.getCardType() == 1) {
                // rechargeData is the object RechargeDataCallback stores on the holder, so that
                // reply has to have arrived before this one.
                switch(this.holder.rechargeData.getCnpcFlag()) {
                case 0:
                    this.holder.loaded = true;
                    break;
                case 1:
                    this.holder.loaded = false;
                }
            } else if(detail.getCardType() == 2) {
                switch(this.holder.rechargeData.getSinopecFlag()) {
                case 0:
                    this.holder.loaded = true;
                    break;
                case 1:
                    this.holder.loaded = false;
                }
            }

            // With no dinner selected no screen opens, yet the loaded flag change made above stays
            // on the holder.
            if(this.holder.selectedDinner != null) {
                System.out.println("---gotoType--" + this.holder.rechargeMode);
                // rechargeMode is passed as its text form, so 2 goes in as "2", and the last
                // argument names this flow oilCardRecharge.
                GasCardDetailActivity.start(this.holder.getContext(), "" + this.holder.rechargeMode, detail, this.holder.loaded, this.holder.rechargeData.getNote(), this.holder.selectedDinner.getRechargeDinnerId(), "oilCardRecharge");
            }

        }
    }

    @Override
    protected void showToast(String message, int code) {
        super.showToast(message, code);
    }
}
