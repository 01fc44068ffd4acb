/*
 * Routes clicks on the car edit page to the page for each field. The re-choose button and the car
 * style row start activities for result with request code 100 and pass the current carDetail in a
 * Bundle. The re-choose button also sets KEY_FROM_PAGE to IS_RESET_MAINCAR. The VIN, machine
 * number, owner, plate, buy date, price and mileage rows go through
 * CarportEditView.openSelectActivity with the same carDetail. The two license date rows open
 * dialogs 666 and 888 on the activity.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quameren.emaintain.R;

class CarportEditClickListener implements View.OnClickListener {
    final CarportEditActivity.CarportEditView parent;

    CarportEditClickListener(CarportEditActivity.CarportEditView parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose_agin_btn:
                Intent intent = new Intent(parent.activity,
                        SelectBrandActivity.class);
                Bundle bd = new Bundle();
                // SelectBrandActivity is reached with this key from two places: here with
                // IS_RESET_MAINCAR, and from the garage's add-car row with IS_ADD_CAR.
                bd.putString("KEY_FROM_PAGE", "IS_RESET_MAINCAR");
                bd.putSerializable("carDetail", parent.carDetail);
                intent.putExtras(bd);
                parent.activity.startActivityForResult(intent,
                        100);
                break;

            case R.id.car_style_rl:
                // intent and bd are declared in the first case and share the switch scope, so each
                // later case assigns them fresh before use.
                intent = new Intent(parent.activity, CarStyleEditActivity.class);
                // The car style page gets the activity's modelId under the extra name fieldName.
                intent.putExtra("fieldName", parent.activity.modelId);
                bd = new Bundle();
                bd.putSerializable("carDetail", parent.carDetail);
                intent.putExtras(bd);
                parent.activity.startActivityForResult(intent,
                        100);
                break;

            case R.id.vinNumber_rl:
                parent.openSelectActivity(EditVinNumberActivity.class,
                        parent.carDetail);
                break;

            case R.id.machineNumber_rl:
                parent.openSelectActivity(MachineNumberEditActivity.class,
                        parent.carDetail);
                break;

            case R.id.ownerName_rl:
                parent.openSelectActivity(CarOwnerEditActivity.class,
                        parent.carDetail);
                break;

            case R.id.plateNumber_rl:
                parent.openSelectActivity(PlateNumberEditActivity.class,
                        parent.carDetail);
                break;

            case R.id.buyDate_rl:
                parent.openSelectActivity(BuyDataEditActivity.class,
                        parent.carDetail);
                break;

            case R.id.carPrice_rl:
                parent.openSelectActivity(BuyPriceEditActivity.class,
                        parent.carDetail);
                break;

            case R.id.totalMileage_rl:
                parent.openSelectActivity(TotalMileageActivity.class,
                        parent.carDetail);
                break;

            case R.id.carportedit_sel_xsz_date:
                // CarportEditDateSetListener later compares activity.dialogId with 666 to decide
                // which license date to update.
                parent.activity.showDialog(666);
                break;

            case R.id.carportedit_sel_jsz_date:
                parent.activity.showDialog(888);
                break;
        }
    }
}
