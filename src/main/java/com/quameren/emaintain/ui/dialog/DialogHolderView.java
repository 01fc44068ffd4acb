/*
 * A FrameLayout that carries a Dialog reference through a public field and its accessors. Nothing
 * here reads or acts on the dialog.
 */
package com.quameren.emaintain.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

public class DialogHolderView extends FrameLayout {

    public Dialog dialog;

    public DialogHolderView(Context context) {
        super(context);
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }
}
