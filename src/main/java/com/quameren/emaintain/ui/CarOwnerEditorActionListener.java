package com.quameren.emaintain.ui;

import android.view.KeyEvent;
import android.widget.TextView;

class CarOwnerEditorActionListener implements TextView.OnEditorActionListener {
    final CarOwnerEditActivity.OwnerEditLayout owner;

    CarOwnerEditorActionListener(CarOwnerEditActivity.OwnerEditLayout paramOwnerEditLayout) {
        this.owner = paramOwnerEditLayout;
    }

    @Override
    public boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE. Other keyboard actions return false so the default
        // handling still runs.
        if (paramInt == 6) {
            this.owner.activity.saveOwnerName();
            return true;
        }
        return false;
    }
}
