/*
 * Main-thread task that applies the details of one captured option to the service standard view
 * through applyOptionDetails.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.StandardServiceInfo;

class ServiceStandardOptionsUpdateTask implements Runnable {

    final ServiceStandardOptionsListener owner;

    final StandardServiceInfo.Options options;

    ServiceStandardOptionsUpdateTask(ServiceStandardOptionsListener owner, StandardServiceInfo.Options options) {
        this.owner = owner;
        this.options = options;
    }

    @Override
    public void run() {
        owner.owner.applyOptionDetails(options);
    }

}
