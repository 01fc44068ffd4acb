/*
 * Phone-call prompt body: it inflates its layout, shows the given number as the message and wires
 * the call and close views to one CallPhoneClickListener. That listener reads the stored context,
 * the number and the inherited dialog.
 */
package com.quameren.emaintain.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameren.emaintain.R;

public class CallPhoneDialog extends DialogHolderView {

	public CallPhoneDialog(Context context,String phoneNum) {
		super(context);
		this.context = context;
		View.inflate(getContext(), R.layout.dialoglay_call_phone, this);
		callButton = (TextView) findViewById(R.id.call_phone);
		messageView = (TextView) findViewById(R.id.call_phone_message);
		closeButton = (ImageView) findViewById(R.id.call_dialog_close);
		// The number is stored even when empty; the listener then skips dialing, and the message
		// keeps the layout's own text.
		phoneNumber = phoneNum;
		if(!TextUtils.isEmpty(phoneNum)){
			messageView.setText(phoneNum);
		}
		
		callButton.setOnClickListener(clickListener);
		closeButton.setOnClickListener(clickListener);
		
	}

	private TextView callButton;
	private ImageView closeButton;
	private TextView messageView;
	Context context;
	String phoneNumber;
	private OnClickListener clickListener = new CallPhoneClickListener(this);
}
