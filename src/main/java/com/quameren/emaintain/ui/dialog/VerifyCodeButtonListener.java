/*
 * Routes the host dialog's OK button for VerifyCodeDialog. While the code input is shown it
 * submits the code; after a failure message it returns to input mode and restores the button
 * label.
 */
package com.quameren.emaintain.ui.dialog;

/**按钮监听***/
class VerifyCodeButtonListener extends CommonDialog.ClickCallbackAdapter {
    final VerifyCodeDialog owner;

    VerifyCodeButtonListener(VerifyCodeDialog verifyCodeDialog) {
        this.owner = verifyCodeDialog;
    }

    @Override
    public void onResult(int id) {
        if(this.owner.inputVisible){
            this.owner.submitVerifyCode();
        }else {
        	this.owner.setInputVisible(true);
        	this.owner.hostDialog.setOkButton("确定");
        }
    }
};
