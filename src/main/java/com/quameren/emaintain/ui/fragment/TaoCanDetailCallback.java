/*
 * Handles the card-detail reply for one finance offer. It parses GasCardDetail and sets the
 * fragment's loaded flag by card type from the fragment's recharge data. When that data holds
 * finance info, it opens the detail screen with the card state, the detail, the flag, the note and
 * this offer's id.
 */
package com.quameren.emaintain.ui.fragment;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.GasCardDetail;
import com.quameren.emaintain.data.model.OilFinanceInfo;
import com.quameren.emaintain.ui.GasCardDetailActivity;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class TaoCanDetailCallback extends BaseHttpHandler {
    final GasCardTaoCanFragment fragment;
    final OilFinanceInfo info;

    TaoCanDetailCallback(GasCardTaoCanFragment fragment, Activity activity, OilFinanceInfo info) {
        super(activity);
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        Gson gson = new Gson();
        GasCardDetail detail = gson.fromJson(response.toString(), GasCardDetail.class);
        if(detail != null) {
            if(detail.getCardType() == 1) {
                // The flags here are strings. Card type 1 reads the cnpc flag and type 2 the
                // sinopec flag; "0" sets loaded true, "1" sets it false, and any other value or
                // card type leaves it as it was.
                switch(fragment.rechargeData.getCnpcFlag()) {
                case "0":
                	fragment.loaded = true;
                    break;
                case "1":
                	fragment.loaded = false;
                }
            } else if(detail.getCardType() == 2) {
                switch(fragment.rechargeData.getSinopecFlag()) {
                case "0":
                	fragment.loaded = true;
                    break;
                case "1":
                	fragment.loaded = false;
                }
            }

            if(fragment.rechargeData.getOilFinanceInfo() != null) {
                System.out.println("---gotoType--" + this.fragment.cardState);
                // The offer id comes from the info given at construction, not from the recharge
                // data, and the last argument names this flow oilFinanceRecharge.
                GasCardDetailActivity.start(fragment.getContext(), "" + fragment.cardState, detail, this.fragment.loaded, fragment.rechargeData.getNote(), this.info.getOilFinanceId(), "oilFinanceRecharge");
            }

        }
    }

    @Override
    protected void showToast(String message, int code) {
        super.showToast(message, code);
    }
}
