/*
 * Confirms a driver booking. The screen shows the customer's phone and address, fetched from the
 * server into read-only fields, and submits them together with the driver's ucode from the intent.
 * ReservationView owns the form. One shared click listener handles both modify buttons and the
 * confirm button, and the response objects receive the view.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.net.api.ApiClient;

public class DriverReservationActivity extends BaseBackTitleActivity {

    public static final String EXTRA_UCODE = "ucode";
    private String ucode;
    private ReservationView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ucode is read after super.onCreate; the view's constructor does not use it, only submit
        // does.
        ucode = getIntent().getStringExtra(EXTRA_UCODE);
    }

    @Override
    protected void setContentView() {
        view = new ReservationView(this);
        setContentView(view);
    }

    @Override
    protected void setTitleViews() {
        title = "确认";
    }

    class ReservationView extends LinearLayout {
        final DriverReservationActivity activity = DriverReservationActivity.this;

        EditText phoneEdit;
        EditText addressEdit;
        TextView phoneModifyButton;
        TextView addressModifyButton;
        private TextView confirmButton;
        /**
         * This is a field initializer, so the listener is ready before the constructor's
         * bindListeners attaches it.
         */
        private View.OnClickListener clickListener = new ReservationEditClickListener(
                this);

        public ReservationView(final Context context) {
            super(context);
            initViews();
            bindListeners();
            loadInfo();
        }

        private void initViews() {
            inflate(DriverReservationActivity.this,
                    R.layout.activity_driver_book, this);
            phoneEdit = (EditText) findViewById(R.id.phoneEt);
            addressEdit = (EditText) findViewById(R.id.addressEt);
            phoneModifyButton = (TextView) findViewById(R.id.phone_modify_btn);
            addressModifyButton = (TextView) findViewById(R.id.address_modify_btn);
            confirmButton = (TextView) findViewById(R.id.confirm_order);
        }

        private void bindListeners() {
            // Both fields start disabled, so the values set by fillInfo can't be edited until
            // something re-enables them; nothing in this class does.
            addressEdit.setEnabled(false);
            phoneEdit.setEnabled(false);
            phoneModifyButton.setOnClickListener(clickListener);
            addressModifyButton.setOnClickListener(clickListener);
            confirmButton.setOnClickListener(clickListener);
        }

        public void fillInfo(final String phone, final String address) {
            phoneEdit.setText(phone);
            addressEdit.setText(address);
        }

        private void loadInfo() {
            ApiClient.SINGLETON
                    .getReservationInfo(new ReservationInfoResponse(this));
        }

        final void submit() {
            // Both values are trimmed before sending, and the fourth argument is always an empty
            // string.
            String phone = phoneEdit.getText().toString().trim();
            String address = addressEdit.getText().toString().trim();
            ApiClient.SINGLETON.submitReservation(phone, address, ucode, "",
                    new ReservationSubmitResponse(this));
        }
    }

}
