/*
 * Keeps one checked box among the plain product rows. A newly checked box makes its tagged
 * sub-item the selection and unchecks the box checked before it.
 */
package com.quameren.emaintain.ui.dialog;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.quameren.emaintain.data.model.CarServiceSubItem;

class SubItemCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ServiceProductDialog dialog;

    SubItemCheckListener(ServiceProductDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            CarServiceSubItem subItem = (CarServiceSubItem) buttonView.getTag();
            dialog.selectedItem = subItem;
            // selectedCheckBox is shared with OilCheckListener, so checking a plain row also
            // clears a checked oil row, and the other way round.
            if (dialog.selectedCheckBox != null && dialog.selectedCheckBox != buttonView) {
                dialog.selectedCheckBox.setChecked(false);
            }
            dialog.selectedCheckBox = (CheckBox) buttonView;
        }
    }
}
