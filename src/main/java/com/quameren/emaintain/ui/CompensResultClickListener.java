/*
 * Handles the two action buttons on the compensation result page. Modify opens
 * CompensApplyActivity for the same order and compensation ids with the last flag set to true.
 * Cancel asks the view to show the cancel confirmation dialog.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.R;

class CompensResultClickListener implements View.OnClickListener {
    final CompensResultActivity.CompensResultView parent;
    
    CompensResultClickListener(CompensResultActivity.CompensResultView parent) {
        this.parent = parent;
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.compensation_advance_modify_btn:
                // 调转到垫资申请页
                CompensApplyActivity.start(parent.activity,
                        parent.activity.orderId,
                        parent.activity.compensOrderId, true);
                break;
            case R.id.compensation_advance_cancel_btn:
                parent.showCancelDialog();
                break;
        }
    }
}
