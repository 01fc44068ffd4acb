/*
 * Shows an instruction text with a cancel image, meant to be the content of a dialog. The
 * constructor inflates the layout and wires the cancel image to CancelClickListener.
 * setInstruction must then supply the hosting Dialog, which that listener cancels on click,
 * together with the text to display.
 */
package com.quameren.emaintain.ui.widget2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameren.emaintain.R;

public class RescueInstructionView extends FrameLayout {

    private ImageView cancelButton;

    private TextView introduction;

    private Context context;

    /**
     * Package-visible so CancelClickListener can read it. It stays null until setInstruction runs,
     * and a click before then does nothing.
     */
    Dialog dialog;

    private View.OnClickListener cancelListener = new CancelClickListener(this);

    public RescueInstructionView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View.inflate(getContext(), R.layout.cv_rescue_instruction_page, this);
        introduction = (TextView) findViewById(R.id.introduction);
        cancelButton = (ImageView) findViewById(R.id.comm_dialog_btn_cancel);
        cancelButton.setOnClickListener(cancelListener);
    }

    public void setInstruction(Dialog dialog, String instruction) {
        this.dialog = dialog;
        introduction.setText(instruction);
    }
}
