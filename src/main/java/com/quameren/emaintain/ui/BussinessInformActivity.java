/*
 * Serves either a report against a business or a general feedback form, chosen by the
 * EXTRA_FEEDBACK_OR_INFORM extra. The value "Inform" selects the report form, and the business id
 * comes from the "DETAIL_BUSSINES" extra. The value "needMore" selects feedback with a hint asking
 * which services to add, and any other value gives plain feedback. InformView validates the text,
 * sends it through ApiClient and can show the reply in a dialog.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.TelephoneDialog;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.utils.InputUtils;

public class BussinessInformActivity extends BaseBackTitleActivity {

    public final static String LOG_TAG = BussinessInformActivity.class.getSimpleName();
    private String bussinessId;
    private String feedbackType;
    public static final String EXTRA_FEEDBACK_OR_INFORM="feedbackOrInform";
    private boolean needMoreService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extra must be present. If it is missing, feedbackType is null and the equals calls
        // throw.
        feedbackType=getIntent().getStringExtra(EXTRA_FEEDBACK_OR_INFORM);
        if(feedbackType.equals("Inform")){
            bussinessId = getIntent().getStringExtra("DETAIL_BUSSINES");
        }else if(feedbackType.equals("needMore")) {
            // Only changes the hint. The request itself is the same as for plain feedback.
            needMoreService=true;
        }
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setContentView() {
        setContentView(new InformView(this));
    }

    @Override
    protected void setTitleViews() {
        if(feedbackType.equals("Inform")){
            title = "举报";
        }else {
            title = "反馈";
        }

    }

    class InformView extends FrameLayout {
        final BussinessInformActivity activity = BussinessInformActivity.this;

        private EditText reasonEdit;
        private EditText contactEdit;
        private Button submitButton;
        private TextView phoneText;
        private TextView workTimeText;


        private OnClickListener clickListener = new InformClickListener(this);

        public InformView(Context context) {
            super(context);
            initViews();
            bindListeners();
        }

        private void initViews() {
            inflate(BussinessInformActivity.this, R.layout.activity_bussiness_inform, this);

            reasonEdit = (EditText) findViewById(R.id.bussiness_inform_reason);
            contactEdit = (EditText) findViewById(R.id.bussiness_inform_contact);
            submitButton = (Button) findViewById(R.id.bussiness_inform_submit);
            phoneText=(TextView)findViewById(R.id.tv_phone);
            workTimeText=(TextView)findViewById(R.id.work_time);
        }

        private void bindListeners() {
            // The reason field gets focus as soon as the form is built.
            InputUtils.requestInputFocus(reasonEdit);
            if(feedbackType.equals("Inform")){
                reasonEdit.setHint("举报理由");
            }else{
                if(needMoreService){
                    reasonEdit.setHint("您还需要养车宝添加哪些服务");
                }else {
                    reasonEdit.setHint("反馈内容");
                }

            }
            // The contact field's editor action is handled separately from the submit button.
            contactEdit.setOnEditorActionListener(new InformEditorActionListener(this));
            submitButton.setOnClickListener(clickListener);
            phoneText.setOnClickListener(clickListener);

        }

        final void showResultDialog(String result) {
            TelephoneDialog telephoneDialog = new TelephoneDialog(BussinessInformActivity.this, result);
            // The dialog dims the screen to 0.8 and has a transparent root background. The
            // telephone content then gets a reference to the dialog that hosts it.
            CommonDialog dialog = DialogUtils.createSideDialog(BussinessInformActivity.this, telephoneDialog)
                    .setDimAmount(0.8f).setRootBackgroundColor(getResources().getColor(R.color.transparent));
            telephoneDialog.setDialog(dialog);
            dialog.show();
        }

        final void submit() {
            String reason = reasonEdit.getText().toString();
            String contact = contactEdit.getText().toString();
            // An empty reason only shows a toast and sends nothing. The contact field may be
            // empty.
            if (TextUtils.isEmpty(reason)) {
                if(feedbackType.equals("Inform")){
                    ToastUtil.showToastDefault("举报原因不能为空");
                }else {
                    ToastUtil.showToastDefault("反馈内容不能为空");
                }

            } else {
                sendReport(reason, contact);
            }
        }

        private void sendReport(String reason, String contact) {
            if(feedbackType.equals("Inform")){
                // A report carries the business id. Feedback sends only the customer id, the text
                // and the contact.
                ApiClient.SINGLETON.sendInform(UserSessionManager.getCustomerId(), bussinessId, reason, contact,
                        new InformSuccessHandler(this));
            }else {
                ApiClient.SINGLETON.sendFeedback(UserSessionManager.getCustomerId(), reason, contact,
                        new InformFeedbackHandler(this));
            }

        }
    }

}
