/*
 * Keeps one checked box among the oil rows of ServiceProductDialog. When a box becomes checked,
 * the sub-item of its tagged oil view becomes the selection and the box checked before is cleared.
 */
package com.quameren.emaintain.ui.dialog;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.quameren.emaintain.ui.widget2.CvMaintainExOil;

class OilCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ServiceProductDialog dialog;

    OilCheckListener(ServiceProductDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            CvMaintainExOil oilLay = (CvMaintainExOil) buttonView.getTag();
            dialog.selectedItem = oilLay.getSubItem();
            // Unchecking the old box calls back here with isChecked false, which is ignored, so
            // the new selection stands.
            if (dialog.selectedCheckBox != null && dialog.selectedCheckBox != buttonView) {
                dialog.selectedCheckBox.setChecked(false);
            }
            dialog.selectedCheckBox = (CheckBox) buttonView;
        }
    }
}
