/*
 * Stores the never_pop checkbox state in SettingsPrefs each time it changes. AccurateSelectionView
 * reads that flag when it builds its view. Other buttons routed here are ignored.
 */
package com.quameren.emaintain.ui.dialog;

import android.widget.CompoundButton;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.SettingsPrefs;

class NeverPopCheckListener implements CompoundButton.OnCheckedChangeListener {

    final AccurateSelectionView owner;

    NeverPopCheckListener(AccurateSelectionView owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
        case R.id.never_pop:
            SettingsPrefs.setAccurateSelectionFlag(isChecked);
            break;
        }
    }
}
