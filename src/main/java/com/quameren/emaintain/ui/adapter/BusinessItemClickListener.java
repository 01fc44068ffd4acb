/*
 * Routes taps on a collected-business row's delete and top-show icons. Each icon's tag holds the
 * row position set in CollectBusinessAdapter.getView. A delete tap opens the adapter's
 * confirmation dialog, and a top-show tap reports the business id to the adapter's action
 * listener.
 */
package com.quameren.emaintain.ui.adapter;

import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.CollectionBusiness;

class BusinessItemClickListener implements View.OnClickListener {

    final CollectBusinessAdapter adapter;
    BusinessItemClickListener(CollectBusinessAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position;
        final CollectionBusiness collectionBusiness;

        // The tag is reset on every bind, so a recycled row gives its current index.
        position = (Integer) v.getTag();
        collectionBusiness = adapter.getBusinessData().getItems().get(position);

        switch (v.getId()) {
            case R.id.businessInfoDelIc:
                adapter.confirmDelete(position, collectionBusiness.getBusinessInfoId());
                break;
            case R.id.isShow_main_top:
                adapter.actionListener.onBusinessClicked(collectionBusiness.getBusinessInfoId());
                break;
            default:
                break;
        }
    }
}
