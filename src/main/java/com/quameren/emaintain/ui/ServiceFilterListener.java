/*
 * Applies a choice from the service category drop-down to BussinessListActivity's filter fields,
 * updates the tab label, reloads page 0 and closes the popup. The entry named "全部" clears
 * subService and sets all services. Otherwise depth 2 sets subService and clears subChildService,
 * and any other depth does the reverse. A title change only relabels the tab and sets the
 * all-services flag from it.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.ServiceListItem;
import com.quameren.emaintain.ui.widget2.ServiceSelectView.ServiceSelectListener;

/**
 * Listener implementation pairing with the service categories drop-down.
 * 
 */
class ServiceFilterListener implements ServiceSelectListener {
    /** The UI instance */
    final BussinessListActivity activity;

    /**
     * Construct an instance
     * 
     * @param activity
     *            - The UI instance
     */
    ServiceFilterListener(BussinessListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceSelected(ServiceListItem service, int depth) {
        if ("全部".equals(service.getName())) {
            // In this branch subChildService keeps whatever value it had.
            activity.subService = null;
            activity.allServices = true;
        } else {
            activity.allServices = false;
            if (depth == 2) {
                activity.subService = service.getId();
                activity.subChildService = null;
            } else {
                activity.subChildService = service.getId();
                activity.subService = null;
            }
        }

        // A new service choice clears the category id set through the category drop-down.
        activity.selectionServiceId = null;
        activity.serviceSelectTab.setText(service.getName());
        activity.loadPage(0);
        activity.dismissPopup();
    }

    @Override
    public void onTitleChanged(String title) {
        activity.serviceSelectTab.setText(title);
        if ("全部服务".equals(activity.serviceSelectTab.getText())) {
            activity.allServices = true;
        } else {
            activity.allServices = false;
        }
    }
}
