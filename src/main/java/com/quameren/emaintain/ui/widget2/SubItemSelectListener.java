/*
 * Receives the product dialog's choice. A non-null item stores its oil count as the frame's
 * payType and requests details for its service relation. If the buy button set dataLoaded, the
 * order opens and the flag is cleared, so later choices only refresh the details.
 */
package com.quameren.emaintain.ui.widget2;

import com.quameren.emaintain.data.model.CarServiceSubItem;
import com.quameren.emaintain.ui.dialog.ServiceProductDialog;

class SubItemSelectListener implements ServiceProductDialog.OnSubItemSelectedListener {

    final ServiceIntroductionFrame frame;

    SubItemSelectListener(ServiceIntroductionFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onSubItemSelected(CarServiceSubItem selected) {
        if(selected != null){
            frame.payType = selected.getOilCount();
            frame.requestDetail(frame.payType, selected.getBusiServiceRelId());
            if (frame.dataLoaded) {
                frame.openOrder();
                frame.dataLoaded = false;
            }
        }
    }
}
