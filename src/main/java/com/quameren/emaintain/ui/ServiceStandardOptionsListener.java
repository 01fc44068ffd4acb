/*
 * Records each attribute's chosen option in the view's selectedOptions map. When the choice
 * matches the option stored for the first attribute, it posts an update of the option details to
 * the main thread.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.app.core.MainThreadHelper;
import com.quameren.emaintain.data.model.StandardServiceInfo;
import com.quameren.emaintain.ui.adapter.GasCardAdapter;

class ServiceStandardOptionsListener implements GasCardAdapter.OptionSelectListener {

    final ServiceStandardActivity.ServiceStandardView owner;

    ServiceStandardOptionsListener(ServiceStandardActivity.ServiceStandardView owner) {
        this.owner = owner;
    }

    @Override
    public void onOptionSelected(String attrId,
                                 int attrPosition,
                                 StandardServiceInfo.Options option) {
        owner.selectedOptions.put(attrId, option);
        // This needs serviceInfo loaded with at least one attribute; a choice that differs from
        // the first attribute's stored option is only stored.
        StandardServiceInfo.Options currentOption = owner.selectedOptions.get(owner.serviceInfo.getAttributes().get(0).getAttrId());
        if(option.equals(currentOption)) {
            MainThreadHelper.post(new ServiceStandardOptionsUpdateTask(this, option));
        }
    }

}
