package com.quameren.emaintain.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.quameren.emaintain.utils.InputUtils;

/**
 * Submits the mileage form on the keyboard's done action.
 */
class ExclusiveMaintenanceEditorListener implements TextView.OnEditorActionListener {
    final ExclusiveMaintenanceActivity.ContentView owner;

    ExclusiveMaintenanceEditorListener(final ExclusiveMaintenanceActivity.ContentView contentView) {
        this.owner = contentView;
    }

    @Override
    public boolean onEditorAction(TextView textview, int i, KeyEvent keyevent) {
        boolean flag1 = false;
        // 6 is EditorInfo.IME_ACTION_DONE. Returning true consumes the event; other actions return
        // false and keep their default handling.
        if (i == 6) {
            owner.submit();
            InputUtils.hideSoftInput(owner.activity, owner.activity.totalMileageEdit);
            flag1 = true;
        }
        return flag1;
    }
}
