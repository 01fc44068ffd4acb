/*
 * Receives the delete-confirmation dialog result for one collected business, holding the row
 * position and business id from the tap until the user answers.
 */
package com.quameren.emaintain.ui.adapter;

import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.CommonDialog.ClickCallbackAdapter;

class DeleteBusinessConfirmListener extends ClickCallbackAdapter {

    final CollectBusinessAdapter adapter;
    final int position;
    final String businessInfoId;
    DeleteBusinessConfirmListener(final CollectBusinessAdapter adapter, final int position,
            final String businessInfoId) {
        this.adapter = adapter;
        this.position = position;
        this.businessInfoId = businessInfoId;
    }

    @Override
    public void onResult(int resultCode) {
        // RESULT_OK: the confirm button was pressed
        if (resultCode == CommonDialog.RESULT_OK) {
            // Cancel or any other result sends nothing and leaves the list as it is.
            adapter.deleteBusiness(position, businessInfoId);
        }
    }
}
