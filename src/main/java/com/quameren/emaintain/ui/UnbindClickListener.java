/*
 * Handles the three buttons of the change-mobile page: sending a code, showing a tip dialog with a
 * fixed number string, and submitting the change.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.utils.CardNoFormatter;

/**
 * 类说明：修改手机号点击事件
 */
class UnbindClickListener implements View.OnClickListener {

    final UnbindActivity.UnbindView unbindPage;

    UnbindClickListener(UnbindActivity.UnbindView unbindPage) {
        this.unbindPage = unbindPage;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.quickly_login_send_code:
                String phone = unbindPage.phoneEdit.getText().toString();
                // The field may hold a display-formatted number, and unformat strips that
                // formatting before sending; "0" is the send type that
                // UnbindSendCodeResponseHandler checks for.
                phone = CardNoFormatter.unformat(phone);
                unbindPage.sendVerifyCode(phone, "0");
                break;
            case R.id.get_voice_code:
                unbindPage.showTipDialog("400-000-0000");
                break;
            case R.id.quickly_login_confirm:

                unbindPage.submitUnbind();
                break;
        }
    }
}
