/*
 * Routes clicks from MaintainProductDialog's buttons. Close cancels without notifying the
 * listener, no-buy reports null and then closes, and confirm reports the selected product and then
 * closes.
 */
package com.quameren.emaintain.ui.dialog;

import android.view.View;

import com.quameren.emaintain.R;

class MaintainProductClickListener implements View.OnClickListener
{
    final MaintainProductDialog dialog;

    MaintainProductClickListener(MaintainProductDialog dialog)
    {
        this.dialog = dialog;
    }

    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.dcv_maintain_product_close:
                this.dialog.dialog.cancel();
                break;
            // The listener is called here without a null check, so setOnProductSelectedListener
            // must be called before the user can press no-buy or confirm.
            case R.id.dcv_maintain_product_nobuy:
                this.dialog.listener.onProductSelected(null);
                this.dialog.dialog.cancel();
                break;
            case R.id.dcv_maintain_product_confirm:
                // If nothing is selected, a toast is shown and the dialog stays open for another
                // choice.
                if (this.dialog.selectedProduct == null)
                {
                    ToastUtil.showToastDefault("\u8bf7\u9009\u62e9\u914d\u4ef6");
                }
                else
                {
                    this.dialog.listener.onProductSelected(this.dialog.selectedProduct);
                    this.dialog.dialog.cancel();
                }
        }
    }
}
