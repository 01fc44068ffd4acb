/*
 * Handles the report screen's phone text, which opens the result dialog with a fixed hotline
 * number, and the submit button, which calls submit.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.R;

class InformClickListener implements View.OnClickListener {
    final BussinessInformActivity.InformView informView;

    InformClickListener(BussinessInformActivity.InformView informView) {
        this.informView = informView;
    }

    @Override
    public void onClick(View v) {
        // Other ids fall through with no action.
        switch (v.getId()) {
            case R.id.tv_phone:
                informView.showResultDialog("400-555-0100");
                break;
            case R.id.bussiness_inform_submit:
                informView.submit();
                break;
        }
    }

}
