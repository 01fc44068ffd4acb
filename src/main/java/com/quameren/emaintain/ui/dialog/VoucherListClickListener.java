/*
 * Handles the close and confirm buttons of VoucherListDialog. Close clears the selection and
 * resets the total to zero before cancelling. Confirm turns the selected positions into vouchers
 * from the adapter's list, in selection order. It passes null, not an empty list, when nothing is
 * selected. The listener must be set first, since it is called without a null check.
 */
package com.quameren.emaintain.ui.dialog;

import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.Voucher;

import java.util.ArrayList;
import java.util.List;

class VoucherListClickListener implements View.OnClickListener{
    final VoucherListDialog dialog;
    VoucherListClickListener(VoucherListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.dcv_voucherlist_close:
                dialog.adapter.clearSelection();
                dialog.dialog.cancel();
                break;
            case R.id.dcv_voucherlist_confirm:
                List<Voucher> vouchers = null;
                if(dialog.selectedPositions != null && dialog.selectedPositions.size() > 0){
                    vouchers = new ArrayList<Voucher>();
                    for(int i=0;i < dialog.selectedPositions.size();i++){
                        vouchers.add(dialog.adapter.getVouchers().get(dialog.selectedPositions.get(i)));
                    }
                }
                dialog.listener.onVouchersSelected(vouchers);
                dialog.dialog.cancel();
                break;
        }
    }
}
