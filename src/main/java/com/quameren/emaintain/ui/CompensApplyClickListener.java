/*
 * Dispatches clicks on the compensation application page to the CompensApplyView. The reason field
 * opens a popup anchored on the clicked view, and the declare, add-picture and submit controls
 * each call the matching view method.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.R;

class CompensApplyClickListener implements View.OnClickListener {

    final CompensApplyActivity.CompensApplyView parent;

    CompensApplyClickListener(CompensApplyActivity.CompensApplyView parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.compens_apply_reason:
                parent.showReasonPopup(v);
                break;
            
            case R.id.compens_apply_declare:
                parent.openClaimPage();
                break;

            case R.id.compens_apply_reason_explain:
                // Clicking the reason explanation only makes its edit text focusable; it does not
                // request focus.
                parent.reasonExplainEdit.setFocusable(true);
                break;

            case R.id.compens_apply_add_pic:
                parent.addPicture();
                break;

            case R.id.compens_apply_submit:
                parent.validateAndUpload();
                break;
        }
    }
}
