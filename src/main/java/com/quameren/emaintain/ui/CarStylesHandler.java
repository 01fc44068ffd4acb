/*
 * Turns a loaded car-style list into the activity's picker state, then opens the style picker.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.CarStyleListHandler;
import com.quameren.emaintain.data.model.CarStyle;

import java.util.List;

class CarStylesHandler extends CarStyleListHandler {
    final ExclusiveMaintenanceClickListener owner;

    CarStylesHandler(final ExclusiveMaintenanceClickListener exclusiveMaintenanceClickListener, Activity activity) {
        super(activity);
        this.owner = exclusiveMaintenanceClickListener;
    }

    @Override
    public void onCarStylesLoaded(List<CarStyle> linst) {
        // pickerItems and choices are rebuilt as parallel arrays, so index i holds the name and id
        // of the same style; for example, style 2's name is at pickerItems[2] and its id at
        // choices[2].
        owner.owner.activity.pickerItems = new String[linst.size()];
        owner.owner.activity.choices = new String[linst.size()];
        for (int i = 0; i < linst.size(); i++) {
            owner.owner.activity.pickerItems[i] = linst.get(i).getName();
            owner.owner.activity.choices[i] = linst.get(i).getId();
        }

        // The preselected index comes from matching the style text already on screen against the
        // new names, and it is set before the picker is shown.
        owner.owner.activity.pickerSelectedIndex = owner.owner.activity.findIndex(owner.owner.activity.pickerItems, owner.owner.activity.carStyleText.getText().toString());
        owner.owner.activity.showStylePicker();
    }
}
