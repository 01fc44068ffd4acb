/*
 * Dialog body with a button that shows a phone number and a cancel button. Each of the three
 * constructors stores the context and number before initViews so the number can be displayed.
 * TelephoneDialogClickListener starts a call from the number button and cancels the dialog given
 * through setDialog.
 */
package com.quameren.emaintain.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.quameren.emaintain.R;

/**
 * 打电话选择dialog
 */
public class TelephoneDialog extends RelativeLayout {

    private Button phoneButton;

    private Button cancelButton;

    Dialog dialog;

    String phoneNumber;

    /**
     * Context used by the click listener to start the call activity.
     */
    Context context;

    public TelephoneDialog(Context context, String phoneNumber) {
        super(context);
        this.context = context;
        this.phoneNumber = phoneNumber;
        initViews();
    }

    public TelephoneDialog(Context context, AttributeSet attrs,
                           String phoneNumber) {
        super(context, attrs);
        this.context = context;
        this.phoneNumber = phoneNumber;
        initViews();
    }

    public TelephoneDialog(Context context, AttributeSet attrs, int defStyle,
                           String phoneNumber) {
        super(context, attrs, defStyle);
        this.context = context;
        this.phoneNumber = phoneNumber;
        initViews();
    }

    /**
     * Initialized before any constructor body runs, so initViews can attach it to both buttons.
     */
    private View.OnClickListener clickListener = new TelephoneDialogClickListener(this);

    private void initViews() {
        inflate(getContext(), R.layout.cv_telephone_dialog, this);
        phoneButton = (Button) findViewById(R.id.regist_phone_nub);
        phoneButton.setText(phoneNumber);
        cancelButton = (Button) findViewById(R.id.regist_phone_cancel);
        cancelButton.setOnClickListener(clickListener);
        phoneButton.setOnClickListener(clickListener);
    }

    /**
     * Without this call the cancel button does nothing, because the listener skips a null dialog.
     */
    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }
}
