/*
 * Builds a tap-to-cancel dialog body by registering a CancelClickListener that holds this view as
 * the view's own click handler.
 */
package com.quameren.emaintain.ui.dialog;

import android.content.Context;

/**
 * A see-through body for a full-screen dialog: a tap anywhere on it closes the dialog.
 */
public class DialogHolder extends DialogHolderView {

    public DialogHolder(Context context) {
        super(context);
        setOnClickListener(new CancelClickListener(this));
    }
}
