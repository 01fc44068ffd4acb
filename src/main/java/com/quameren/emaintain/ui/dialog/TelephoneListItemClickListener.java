/*
 * Starts a call to the number at the clicked row and records it under the list's title: as a
 * rescue call when the list is cancelable, and as a phone order otherwise.
 */
package com.quameren.emaintain.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.ui.favorite.OrderLogCache;
import com.quameren.emaintain.utils.PhoneIntents;

class TelephoneListItemClickListener implements AdapterView.OnItemClickListener {
    final DCV_TelephoneList owner;

    TelephoneListItemClickListener(final DCV_TelephoneList owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.context.startActivity(PhoneIntents
                .createCallIntent(owner.phones[position]));
        if (owner.cancelable) {
            OrderLogCache.recordCallRescue(owner.title);
        } else {
            OrderLogCache.recordPhoneOrder(owner.title);
        }
    }
}
