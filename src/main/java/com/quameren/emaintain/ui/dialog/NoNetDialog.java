/*
 * No-network prompt body holding a settings button and a cancel button, both handled by
 * NoNetClickListener. setDialog must be called with the host Dialog before either button is
 * tapped, because the listener cancels that dialog.
 */
package com.quameren.emaintain.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.quameren.emaintain.R;

public class NoNetDialog extends FrameLayout{
	Dialog dialog;
	private Button setNetButton;
	private Button cancelButton;
	/**
	 * Field initializer, so it is ready before the constructor attaches it to both buttons.
	 */
	private OnClickListener clickListener = new NoNetClickListener(this);
	public NoNetDialog(Context context) {
		super(context);
		View.inflate(getContext(), R.layout.cv_nonet_dialog, this);
		setNetButton = (Button) findViewById(R.id.cv_nonet_d_go_setnet);
		cancelButton = (Button) findViewById(R.id.cv_nonet_d_cancel);
		
		setNetButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
		
	}
	public void setDialog(Dialog dialog) {
		this.dialog = dialog;
	}
}
