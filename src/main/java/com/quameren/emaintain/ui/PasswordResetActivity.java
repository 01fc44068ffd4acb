/*
 * Recovers a password in two steps. First the phone number is checked and an SMS or voice
 * verification code is requested, with a timestamp and signature. Then a new password and the code
 * are submitted. requestValidCode stores the unformatted number in phone, and submitReset later
 * sends that stored value, so a code must be requested before a reset can carry a number.
 * Requesting a code disables the get-code button and runs a 30-second countdown on a Timer, with
 * UI updates posted to the main thread. The activity stops that timer when it is destroyed.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.app.core.MainThreadHelper;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.net.api.AsyncApiClient;
import com.quameren.emaintain.ui.widget2.CommonEditText;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.TelephoneDialog;
import com.quameren.emaintain.update.UpdateManager;
import com.quameren.emaintain.utils.CardNoFormatter;
import com.quameren.emaintain.utils.DateUtils2;

import org.json.JSONObject;

import java.util.Timer;
import java.util.TimerTask;

public class PasswordResetActivity extends BaseBackTitleActivity {

    public static final String TAG = PasswordResetActivity.class.getSimpleName();

    private PasswordResetView resetView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        resetView = new PasswordResetView(this);
        setContentView(resetView);
    }

    @Override
    protected void setTitleViews() {
        title = "找回密码";
    }

    @Override
    protected void onDestroy() {
        // Cancels any running countdown so no more ticks post to the main thread after the screen
        // is gone.
        resetView.stopTimer();
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Every close plays the slide-out-right exit animation, with no enter animation for the
        // page underneath.
        overridePendingTransition(0, R.anim.page_anima_right_out);
    }

    class PasswordResetView extends FrameLayout {

        private CommonEditText mobileEdit;
        private CommonEditText newPasswordEdit;
        private CommonEditText validCodeEdit;
        Button getValidCodeButton;

        private RelativeLayout submitMobileLayout;
        private RelativeLayout submitPasswordLayout;
        private RelativeLayout errorLayout;
        View mobileRootView;
        View resetPasswordRootView;

        private TextView voiceCodeText;
        private TextView errorText;
        private TextView submitShowText;

        private ImageView submitImage;

        /**
         * Created lazily by startCountdown and nulled by stopTimer. A cancelled Timer cannot be
         * reused, which is why a null field means a new one must be made.
         */
        Timer timer;
        /**
         * The last number taken from the mobile field by requestValidCode. Editing the field
         * afterwards does not change the number submitReset sends until a code is requested again.
         */
        private String phone;

        public PasswordResetView(Context context) {
            super(context);
            // initViews must run first, because bindListeners uses the views it finds.
            initViews();
            bindListeners();
        }

        private void initViews() {
            inflate(PasswordResetActivity.this, R.layout.activity_reset_password, this);

            mobileEdit = (CommonEditText) findViewById(R.id.reset_pw_mobile);
            newPasswordEdit = (CommonEditText) findViewById(R.id.reset_pw_newpw);
            validCodeEdit = (CommonEditText) findViewById(R.id.reset_pw_valid);
            getValidCodeButton = (Button) findViewById(R.id.reset_pw_getvalid);
            submitMobileLayout = (RelativeLayout) findViewById(R.id.reset_pw_submit_mobile);
            submitPasswordLayout = (RelativeLayout) findViewById(R.id.reset_pw_submit_pw);
            mobileRootView = findViewById(R.id.reset_pw_mobile_root);
            resetPasswordRootView = findViewById(R.id.reset_pw_resetpw_root);
            voiceCodeText = (TextView)findViewById(R.id.get_voice_code);
            errorText = (TextView)findViewById(R.id.login_show_tv);
            submitShowText = (TextView)findViewById(R.id.reset_pw_submit_show_tv);
            errorLayout = (RelativeLayout)findViewById(R.id.reset_show_layout);
            submitImage = (ImageView)findViewById(R.id.reset_pw_submit_image);

        }

        private void bindListeners() {
            getValidCodeButton.setOnClickListener(buttonListener);
            submitMobileLayout.setOnClickListener(buttonListener);
            submitPasswordLayout.setOnClickListener(buttonListener);
            voiceCodeText.setOnClickListener(buttonListener);

            mobileEdit.formatEnabled = true;
            mobileEdit.groupFirstThree = true;

            mobileEdit.setParentLayout(submitMobileLayout);
            newPasswordEdit.setParentLayout(submitPasswordLayout);
            validCodeEdit.setParentLayout(submitPasswordLayout);
            mobileEdit.setShowClearIcon(true);
            newPasswordEdit.setShowClearIcon(true);
            validCodeEdit.setShowClearIcon(true);

            mobileEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    // Search action or Enter on the phone field hides the keyboard and clicks the
                    // get-code button. That runs requestValidCode(false) through buttonListener.
                    // Returning false leaves the key event to default handling too.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH
                            || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mobileRootView.getWindowToken(), 0);

                        getValidCodeButton.performClick();
                    }
                    return false;
                }
            });
            validCodeEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    // The same keys on the code field hide the keyboard and submit the reset
                    // directly.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                            (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(resetPasswordRootView.getWindowToken(), 0);
                        submitReset();

                    }
                    return false;
                }
            });
        }

        /**
         * Shown only after a voice-code request succeeds, with the number the request was sent
         * for.
         */
        void showTipDialog(String mobile) {
            TelephoneDialog telephoneDialog = new TelephoneDialog(PasswordResetActivity.this, mobile);
            CommonDialog dialog = DialogUtils.createSideDialog(PasswordResetActivity.this, telephoneDialog)
                    .setDimAmount(0.8f)
                    .setRootBackgroundColor(getResources().getColor(R.color.transparent));
            telephoneDialog.setDialog(dialog);
            dialog.show();
        }

        private OnClickListener buttonListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // The get-code button and the phone submit area do the same thing: request an
                    // SMS code.
                    case R.id.reset_pw_getvalid:
                        requestValidCode(false);
                        break;
                    case R.id.reset_pw_submit_mobile:
                        requestValidCode(false);
                        break;
                    case R.id.reset_pw_submit_pw:
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(resetPasswordRootView.getWindowToken(), 0);
                        submitReset();
                        break;
                    case R.id.get_voice_code:
                        requestValidCode(true);
                        break;
                }
            }
        };

        final void goBack() {
            finish();
        }

        void requestValidCode(boolean isVoice) {

            // Both branches read and check the number the same way. The voice path starts the
            // countdown right after sending, whatever the reply. The SMS path starts it only from
            // the success callback.
            if (isVoice) {
                phone = CardNoFormatter.unformat(mobileEdit.getText().toString());
                if (checkMobile(phone)) {
                    sendSmsRequest(phone, true, "0");
                    startCountdown();
                }
            } else {
                phone = CardNoFormatter.unformat(mobileEdit.getText().toString());
                if (checkMobile(phone)) {
                    sendSmsRequest(phone, false, "0");
                }
            }
        }

        // 请求发送验证码
        private void sendSmsRequest(String mobileNum, final boolean isVoice, String type) {

            final String phoneNum = mobileNum;

            // The 14-digit timestamp and a signature over the number and that timestamp are sent
            // with the request.
            String dateTime = DateUtils2.formatDateTimeWithPattern(System.currentTimeMillis(), "yyyyMMddHHmmss");
            String sign = UpdateManager.signWithYcbKey(phoneNum, dateTime);
            ApiClient.SINGLETON.sendValidCode(phoneNum, type, dateTime, sign, new AsyncApiClient.ApiCallback<JSONObject>() {
                @Override
                public void onResult(boolean success, JSONObject result) {
                    // An unsuccessful reply or onFailure leaves the UI as it was, and the button
                    // stays enabled.
                    if (success) {
                        if (!isVoice) {
                            startCountdown();
                        } else {
                            showTipDialog(phoneNum);
                        }
                    }
                }

                @Override
                public void onFailure(String error, String code) {
                }
            });
        }

        private boolean checkMobile(String mobile) {
            // Emptiness is checked first so an empty field gets its own message. Format checking
            // is left to UserSessionManager.isValidPhone.
            if (TextUtils.isEmpty(mobile)) {
                showError("手机号不能为空");
                return false;
            } else if(!UserSessionManager.isValidPhone(mobile)) {
                showError("请输入正确的手机号");
                return false;
            }
            return true;
        }

        private void stopTimer() {
            if (timer != null) {
                timer.purge();
                timer.cancel();
                timer = null;
            }
        }

        private void startCountdown() {
            // The button is disabled at once, before the first tick arrives.
            getValidCodeButton.setEnabled(false);
            if (timer == null) {
                timer = new Timer();
            }
            // A second call while a countdown runs adds another task to the same timer, each with
            // its own elapsed time. Whichever task reaches 30 s first calls stopTimer, which
            // cancels all of them.
            timer.schedule(new CountdownTask(), 0, 1000);
        }

        /**
         * run executes on the Timer thread and only advances the counter. Button changes happen in
         * tickRunnable, posted to the main thread.
         */
        class CountdownTask extends TimerTask {
            final PasswordResetView owner = PasswordResetView.this;
            final long timeoutMillis = 30*1000;
            long elapsedMillis;

            @Override
            public void run() {
                // The first tick fires at once, so elapsed is already 1000 and the button shows
                // "29秒". On the 30th tick, 29 s after start, elapsed reaches 30000 and the button
                // is re-enabled as "重新获取".
                elapsedMillis += 1000;
                MainThreadHelper.post(tickRunnable);
            }

            Runnable tickRunnable = new Runnable() {
                @Override
                public void run() {
                    // Skips button updates once the activity is finishing.
                    if (!isFinishing()) {
                        if (elapsedMillis >= timeoutMillis) {
                            stopTimer();
                            getValidCodeButton.setEnabled(true);
                            getValidCodeButton.setText("重新获取");
                        } else {
                            getValidCodeButton.setText((timeoutMillis - elapsedMillis) / 1000 + "秒");
                        }
                    }
                }
            };
        }

        final void submitReset() {
            String password = newPasswordEdit.getText().toString();
            String validCode = validCodeEdit.getText().toString();

            if (checkPasswordInput(password, validCode)) {
                showResettingState();
                // Sends the stored phone, not the current field text. A failed call both resets
                // the submit area and shows the server's message.
                ApiClient.SINGLETON.resetPassword(phone, password, validCode, new AsyncApiClient.ApiCallback<JSONObject>() {
                    @Override
                    public void onResult(boolean success, JSONObject result) {
                        onResetResult(success);
                    }

                    @Override
                    public void onFailure(String error, String code) {
                        onResetResult(false);
                        showError(error);
                    }
                });
            }
        }

        private boolean checkPasswordInput(String password, String validCode) {
            // Checks in order: password empty, code empty, then password format. Only the first
            // failing check's message is shown.
            if (TextUtils.isEmpty(password)) {
                showError("密码不能为空");
                return false;
            } else if (TextUtils.isEmpty(validCode)) {
                showError("验证码不能为空");
                return false;
            } else if (!UserSessionManager.isValidPassword(password)) {
                showError("密码为6-16位数字、字母或下划线");
                return false;
            }
            return true;
        }

        void showError(String error) {
            errorLayout.setVisibility(VISIBLE);
            errorText.setText(error);
        }

        private void showResettingState() {
            // Swaps the submit text for a spinning image and hides any earlier error. It then
            // disables the text inputs and the voice-code link until onResetResult runs.
            submitImage.setVisibility(View.VISIBLE);
            submitShowText.setVisibility(View.GONE);
            errorLayout.setVisibility(GONE);
            Animation rotate_animation = AnimationUtils
                    .loadAnimation(PasswordResetActivity.this, R.anim.anima_alpha_login_loding);
            rotate_animation.setInterpolator(new LinearInterpolator());
            submitImage.clearAnimation();
            submitImage.startAnimation(rotate_animation);
            setInputsEnabled(false);
        }

        /**
         * Stops the spinner and re-enables the inputs either way. On success the image stays with
         * the success drawable. On failure the submit text comes back.
         */
        void onResetResult(boolean resetSuccess) {
            submitImage.clearAnimation();
            setInputsEnabled(true);
            if (resetSuccess) {
                submitImage.setBackgroundResource(R.drawable.ic_login_succful);
            } else {
                submitImage.setVisibility(View.GONE);
                submitShowText.setVisibility(View.VISIBLE);
            }
        }

        private void setInputsEnabled(boolean enabled) {
            mobileEdit.setEnabled(enabled);
            newPasswordEdit.setEnabled(enabled);
            validCodeEdit.setEnabled(enabled);
            voiceCodeText.setEnabled(enabled);
        }
    }
}
