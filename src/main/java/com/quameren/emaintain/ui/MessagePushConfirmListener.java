/*
 * Acts on the push-mode dialog: OK sends the new state to the server through updatePushMode, and
 * cancel restores the previous state.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.dialog.CommonDialog;

class MessagePushConfirmListener extends CommonDialog.ClickCallbackAdapter {

    final MessagePushCheckListener owner;

    final boolean checked;

    MessagePushConfirmListener(MessagePushCheckListener owner, boolean isChecked) {
        this.owner = owner;
        this.checked = isChecked;
    }

    @Override
    public void onOk(Object entity) {
        owner.owner.updatePushMode(checked);
    }

    @Override
    public void onCancel(Object entity) {
        // The restore always changes the box's state, so setting the tag first makes
        // MessagePushCheckListener skip its dialog.
        owner.owner.msgPushCheckBox.setTag(true);
        owner.owner.msgPushCheckBox.setChecked(!checked);
    }
}
