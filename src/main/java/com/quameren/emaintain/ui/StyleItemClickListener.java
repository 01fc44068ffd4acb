/*
 * Applies a style picked from the picker to the activity. It updates the shown text, the name, id
 * and selected index, and the car detail, then saves the detail to the server through
 * StyleSaveHandler.
 */
package com.quameren.emaintain.ui;

import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.net.api.ApiClient;

class StyleItemClickListener implements AdapterView.OnItemClickListener {
    final ExclusiveMaintenanceActivity owner;

    StyleItemClickListener(final ExclusiveMaintenanceActivity exclusiveMaintenanceActivity) {
        this.owner = exclusiveMaintenanceActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // pickerItems and choices are parallel arrays, so position gives both the name and the id
        // of one style.
        owner.carStyleText.setText(owner.pickerItems[position]);
        owner.styleName = owner.pickerItems[position];
        owner.styleId = owner.choices[position];
        // carDetail must be non-null here, since its setters run before the update request.
        owner.carDetail.setStyleId(owner.styleId);
        owner.pickerSelectedIndex = position;
        owner.carDetail.setStyleId(owner.styleId);
        owner.carDetail.setStyleName(owner.styleName);
        // The save result is handled by StyleSaveHandler, which reads the style id and name back
        // from this activity.
        ApiClient.SINGLETON.updateCarDetail(owner.carDetail, new StyleSaveHandler(this, owner));
    }
}
