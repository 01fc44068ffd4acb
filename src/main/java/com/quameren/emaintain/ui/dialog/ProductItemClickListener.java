/*
 * Records a tapped product row as the dialog's selection. selectedProduct is set before
 * setSelectedPosition, so the redraw that call triggers already uses position matching with the
 * new product in place.
 */
package com.quameren.emaintain.ui.dialog;

import android.view.View;

class ProductItemClickListener implements View.OnClickListener
{
    final MaintainProductDialog.ProductListAdapter adapter;

    ProductItemClickListener(MaintainProductDialog.ProductListAdapter adapter)
    {
        this.adapter = adapter;
    }

    public void onClick(View view)
    {
        int position = ((Integer) view.getTag()).intValue();
        adapter.owner.selectedProduct = this.adapter.products.get(position);
        this.adapter.setSelectedPosition(position);
    }
}
