/*
 * Asks the user to confirm a change to the push-mode checkbox. The dialog's button and message
 * text match the new state, and the answer goes to MessagePushConfirmListener.
 */
package com.quameren.emaintain.ui;

import android.widget.CompoundButton;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.dialog.DialogUtils;

class MessagePushCheckListener implements CompoundButton.OnCheckedChangeListener {

    final SettingActivity.SettingView owner;

    MessagePushCheckListener(SettingActivity.SettingView owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A true tag marks a change made in code (server sync, cancel or revert). It is cleared
        // and consumed here so that change opens no dialog.
        Boolean tag = (Boolean)buttonView.getTag();
        if(tag != null && tag) {
            buttonView.setTag(null);
            return;
        }
        switch (buttonView.getId()) {
            case R.id.mycenter_menu_setMsgPushMode_cb:
                final String okText = isChecked ? "确认打开" : "确认关闭";
                final String cancelText = isChecked ? "保持关闭" : "保持打开";

                String message = "只接收重要信息设置为开启时，将收不到养车宝最新资讯类的信息，是否确认" + (isChecked ? "打开" : "关闭") + "？";
                // While the dialog is open the box already shows the new state; cancelling sets it
                // back.
                DialogUtils.showDialog(owner.getContext(), false, false)
                        .setTitleVisible(false)
                        .setOkButton(okText)
                        .setCancelButton(cancelText)
                        .setMessage(message)
                        .setCallback(new MessagePushConfirmListener(this, isChecked));
                break;
        }
    }

}
