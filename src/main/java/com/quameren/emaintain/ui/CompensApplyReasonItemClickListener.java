/*
 * When a reason is picked in the popup list, the reason at that position is shown in the reason
 * text and the popup is dismissed.
 */
package com.quameren.emaintain.ui;

import android.view.View;
import android.widget.AdapterView;

class CompensApplyReasonItemClickListener implements AdapterView.OnItemClickListener {

    final CompensApplyActivity.CompensApplyView parent;

    CompensApplyReasonItemClickListener(CompensApplyActivity.CompensApplyView parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // this.parent is needed because the parameter named parent hides the field.
        this.parent.reasonText.setText((CharSequence) this.parent.reasons.get(position));
        this.parent.reasonPopup.dismiss();
    }

}
