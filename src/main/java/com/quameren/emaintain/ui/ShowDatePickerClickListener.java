package com.quameren.emaintain.ui;

import android.view.View;

class ShowDatePickerClickListener implements android.view.View.OnClickListener {
    final BuyDataEditActivity.DataEditContentView contentView;

    ShowDatePickerClickListener(BuyDataEditActivity.DataEditContentView dataeditcontentview) {
        contentView = dataeditcontentview;
    }

    public void onClick(View view) {
        // Id 3 must match the dialog id handled in the activity's onCreateDialog.
        contentView.activity.showDialog(3);
    }
}
