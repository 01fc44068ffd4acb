/*
 * Shows the signed-in user's profile and links to the screens that change it. Nickname, bound
 * account and avatar index are read from UserSessionManager. A user info request is sent once when
 * the view is built, and the display refreshes from the session when it answers. onResume
 * refreshes again, so changes made on the nickname or unbind screens show on return. Avatar
 * choices come from a lazily built UserHeadDialog that redraws the avatar when dismissed.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.net.api.AsyncApiClient;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.UserHeadDialog;

import org.json.JSONObject;

/**
 * 个人资料设置页面
 *
 */
public class PersonalInfoActivity extends BaseBackTitleActivity {


    protected PersonalInfoView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        // The view is kept in a field because onResume refreshes it on every return to this
        // screen.
        view = new PersonalInfoView(this);
        setContentView(view);
    }

    @Override
    protected void setTitleViews() {
        title = "个人资料";
    }

    @Override
    protected void onResume() {
        super.onResume();
        view.refreshUserInfo();
    }

    class PersonalInfoView extends FrameLayout {

        private TextView switchAccountText;
        private TextView phoneNumberText;
        private TextView nickNameText;
        TextView boundNickText;
        TextView boundAccountText;
        private View bindPhoneLayout;
        private View bindNickLayout;
        ImageView headImage;
        private View chooseHeadLayout;

        private UserHeadDialog headPickerView;
        private CommonDialog headDialog;


        public PersonalInfoView(Context context) {
            super(context);

            initViews();
            bindListeners();
        }

        private void initViews() {
            inflate(PersonalInfoActivity.this, R.layout.activity_personal_info, this);

            boundAccountText = (TextView) findViewById(R.id.already_binding_tv);
            boundNickText = (TextView) findViewById(R.id.already_nice_name_tv);
            bindPhoneLayout = findViewById(R.id.binding_phone_number_rl);
            bindNickLayout = findViewById(R.id.binding_nice_name_rl);
            headImage = (ImageView) findViewById(R.id.head_iv);
            chooseHeadLayout = findViewById(R.id.choose_head_lay);
            phoneNumberText = (TextView) findViewById(R.id.phone_number_tv);
            nickNameText = (TextView) findViewById(R.id.nice_name_tv);
            switchAccountText = (TextView) findViewById(R.id.personinfo_switch_account);
        }

        private void bindListeners() {
            bindPhoneLayout.setOnClickListener(clickListener);
            bindNickLayout.setOnClickListener(clickListener);
            chooseHeadLayout.setOnClickListener(clickListener);
            switchAccountText.setOnClickListener(clickListener);

            // Shows the stored account at once, before the request answers. refreshUserInfo
            // overwrites it later.
            boundAccountText.setText(UserSessionManager.getAccount());
            loadUserInfo();
        }

        private void loadUserInfo() {
            // The success flag is ignored, so the display is rebuilt from the session after any
            // answer. A failure leaves what is already shown.
            ApiClient.SINGLETON.requestUserInfo(UserSessionManager.getCustomerId(),
                    new AsyncApiClient.ApiCallback<JSONObject>(PersonalInfoActivity.this) {
                        @Override
                        public void onResult(boolean b, JSONObject jsonObject) {
                            refreshUserInfo();
                            updateHeadImage();
                        }

                        @Override
                        public void onFailure(String msg, String code) {
                        }
                    });
        }

        protected void gotoLogin() {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
        }

        private void refreshUserInfo() {
            String nicName = UserSessionManager.getUser().getNicName();
            String bindAccount = UserSessionManager.getUser().getAccount();
            // Empty values show the placeholder "未填写". gotoEditNickName checks for this exact text
            // to send an empty nickname.
            if (TextUtils.isEmpty(nicName)) {
                boundNickText.setText("未填写");
            } else {
                boundNickText.setText(nicName);
            }
            if (TextUtils.isEmpty(bindAccount)) {
                boundAccountText.setText("未填写");
            } else {
                boundAccountText.setText(bindAccount);
            }
            updateHeadImage();
        }

        final void updateHeadImage() {
            // Valid indexes run from 0 to USER_HEADS.length - 1. For example, -1 or
            // USER_HEADS.length falls back to the default header image.
            if (UserSessionManager.getHeadId() > -1 && UserSessionManager.getHeadId() < UserHeadDialog.USER_HEADS.length) {
                headImage.setBackgroundResource(UserHeadDialog.USER_HEADS[UserSessionManager.getHeadId()]);
            } else {
                headImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_null_header));
            }
        }

        private OnClickListener clickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.binding_phone_number_rl:
                        gotoUnbind();
                        break;
                    case R.id.binding_nice_name_rl:
                        gotoEditNickName();
                        break;
                    case R.id.choose_head_lay:
                        showHeadPicker();
                        break;
                        // 切换账号
                    case R.id.personinfo_switch_account:
                        gotoLogin();
                        break;
                    default:
                        break;
                }
            }
        };

        final void showHeadPicker() {
            // The dialog is built on the first open and reused later. The listener redraws from
            // UserSessionManager.getHeadId(), not from the headId it receives.
            if (headDialog == null) {
                headPickerView = new UserHeadDialog(PersonalInfoActivity.this);
                headPickerView.setOnUserHeadSelectedListener(new UserHeadDialog.OnUserHeadSelectedListener() {
                    @Override
                    public void onUserHeadSelected(int headId) {
                        headDialog.dismiss();
                        updateHeadImage();
                    }
                });

                headDialog = DialogUtils.createFullWidthDialog(getContext(), headPickerView);
                // Makes the picker as tall as the dialog. The cast expects the picker's parent to
                // hand it LinearLayout params.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headPickerView.getLayoutParams();
                lp.height = headDialog.getDialogHeight();
                headDialog.setTitleVisible(false).setRootBackgroundRes(R.color.transparent);
                // Passing 0 turns off the window's open and close animations.
                headDialog.getWindow().setWindowAnimations(0);
            }
            headDialog.show();
        }

        final void gotoEditNickName() {
            Intent intent = new Intent(PersonalInfoActivity.this, EditPersonalInfoActivity.class);
            // Maps the placeholder back to an empty nickname so the edit screen does not start
            // with "未填写" as text.
            if (boundNickText.getText().toString().equals("未填写")) {
                intent.putExtra("niceName", "");
            } else {
                intent.putExtra("niceName", boundNickText.getText().toString());
            }
            startActivity(intent);
        }

        final void gotoUnbind() {
            // Opens the unbind screen without waiting for a result. The bound account is re-read
            // from the session in onResume on return.
            Intent intent = new Intent(getContext(), UnbindActivity.class);
            startActivity(intent);
        }
    }


}
