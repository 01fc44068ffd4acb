/*
 * Carries the row position and shop id from confirmDelete into the confirm dialog's callback. It
 * starts the server delete only for the OK result; any other result does nothing.
 */
package com.quameren.emaintain.ui.adapter;

import com.quameren.emaintain.ui.dialog.CommonDialog;

class DeleteConfirmListener extends CommonDialog.ClickCallbackAdapter {
    final CollectShopAdapter adapter;
    final int position;
    final String shopId;

    DeleteConfirmListener(CollectShopAdapter adapter, final int position, final String shopId) {
        this.adapter = adapter;
        this.position = position;
        this.shopId = shopId;
    }

    @Override
    public void onResult(int which) {
        // RESULT_OK: confirm button
        if (which == CommonDialog.RESULT_OK) {
            adapter.deleteShop(position, shopId);
        }
    }
}
