/*
 * Routes clicks on the exclusive maintenance form to actions by view id: loading car styles,
 * opening the purchase date dialog, placing the cursor in the mileage field, submitting, or
 * opening history. Unknown ids do nothing.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.net.api.ApiClient;

class ExclusiveMaintenanceClickListener implements View.OnClickListener {
    final ExclusiveMaintenanceActivity.ContentView owner;

    ExclusiveMaintenanceClickListener(final ExclusiveMaintenanceActivity.ContentView contentView) {
        this.owner = contentView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;

            case R.id.car_style_btn:
                // Styles are fetched first, and the picker opens only when CarStylesHandler
                // receives them.
                loadCarStyles();
                break;

            case R.id.buy_date_tv:
                // showDialog calls the activity's onCreateDialog, which builds the date dialog
                // for this id.
                owner.activity.showDialog(ExclusiveMaintenanceActivity.DATE_DIALOG_ID);
                break;

            case R.id.totalmileage_et:
                owner.activity.totalMileageEdit.setCursorVisible(true);
                // Setting the selection to the text length puts the cursor after the last
                // character; for example, it lands after the fifth digit of a five-digit mileage.
                owner.activity.totalMileageEdit.setSelection(owner.activity.totalMileageEdit.getText().length());
                break;

            case R.id.look_advice_price_btn:
                owner.submit();
                break;

            case R.id.look_history_btn:
                owner.openHistory();
                break;
        }
    }

    private void loadCarStyles() {
        // The request uses the activity's current modelId, so modelId must be set before this
        // button is tapped.
        ApiClient.SINGLETON.getCarStyles(owner.activity.modelId, new CarStylesHandler(this, owner.activity));
    }
}
