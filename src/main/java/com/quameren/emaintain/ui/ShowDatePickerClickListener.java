package com.quameren.emaintain.ui;

import android.view.View;

class ShowDatePickerClickListener implements android.view.View.OnClickListener {
    final BuyDataEditActivity.DataEditContentView contentView;

    ShowDatePickerClickListener(BuyDataEditActivity.DataEditContentView contentView) {
        this.contentView = contentView;
    }

    public void onClick(View view) {
        // The id must match the dialog id handled in the activity's onCreateDialog.
        contentView.activity.showDialog(BuyDataEditActivity.DIALOG_DATE_PICKER);
    }
}
