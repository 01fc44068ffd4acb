/*
 * Registration screen: a RegistView holds the account, password, verification code and referee
 * fields, checks them, asks the server for a verification code, and sends the registration through
 * ApiClient. After a code is requested, a java.util.Timer ticks once per second and posts each
 * tick to the main thread, so the timer has to be stopped when the screen closes, which finish()
 * does. The is_from_select_brand_page flag read at creation is passed on to LoginActivity whenever
 * the user leaves by the back key or the go-login path. A RESULT_OK reply to REQUEST_LOGIN closes
 * this screen with an isbackfromlogin result.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.app.core.AppInitializer;
import com.quameren.emaintain.app.core.MainThreadHelper;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.dao.CollectionDao;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.data.model.User;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.widget2.CommonEditText;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.TelephoneDialog;
import com.quameren.emaintain.update.UpdateManager;
import com.quameren.emaintain.utils.CardNoFormatter;
import com.quameren.emaintain.utils.DateUtils2;
import com.google.gson.Gson;

import java.util.Timer;
import java.util.TimerTask;

public class RegistActivity extends BaseActivityManager{
    /**
     * Read once in onCreate and false when the extra is absent; onKeyDown and openLogin forward it
     * unchanged to LoginActivity.
     */
    boolean fromSelectBrandPage;
    public static final String TAG  = RegistActivity.class.getSimpleName();
    /**
     * onActivityResult checks this code; only a RESULT_OK reply under it closes the screen with
     * the login result.
     */
    public static final int REQUEST_LOGIN = 88;
    private RegistView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        this.fromSelectBrandPage = intent.getBooleanExtra("is_from_select_brand_page", false);

        // The view is built before anything can call finish(), because finish() dereferences it to
        // cancel the timer.
        this.view = new RegistView(this);
        this.setContentView(view);
    }

    @Override
    public void finish() {
        // Stops the countdown timer first so no further ticks are posted to a screen that is
        // closing.
        this.view.cancelTimer();
        super.finish();
        overridePendingTransition(R.anim.page_anima_down_in, R.anim.page_anima_down_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOGIN && resultCode == RESULT_OK) {
            finishWithLoginResult();
        }
    }

    /**
     * Marks the result with isbackfromlogin=true under RESULT_OK so the caller can tell this
     * screen closed after a login; finish() also cancels the timer.
     */
    final void finishWithLoginResult(){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isbackfromlogin", true);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens LoginActivity with is_from_splash_page set and closes this screen;
        // super.onKeyDown still runs afterwards and its return value is passed through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("is_from_select_brand_page", fromSelectBrandPage);
            intent.putExtra("is_from_splash_page", true);
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    class RegistView extends FrameLayout {
        final RegistActivity activity = RegistActivity.this;

        private View.OnClickListener clickListener;
        private CommonEditText accountInput, passwordInput, codeInput, refereeInput;
        private ImageView closeButton,loadingImage;
        Button getCodeButton;
        private TextView voiceCodeView, goLoginView, errorText, failText;
        private RelativeLayout submitLayout, errorLayout;
        /**
         * Created once in the constructor and reused for every register call.
         */
        private BaseHttpHandler submitCallback;

        /**
         * Last values read by requestCode or submitRegist; account is kept in its unformatted
         * form.
         */
        String account, password;
        /**
         * Created lazily by startCountdown and set back to null by cancelTimer.
         */
        Timer timer;

        public RegistView(Context context) {
            super(context);
            // The listeners are created first but attached only in bindListeners, which must run
            // after initViews because it dereferences the views found there.
            this.clickListener = new RegistClickListener(this);
            this.submitCallback = new RegistSubmitCallback(this);
            initViews();
            bindListeners();
        }

        private void initViews() {
            inflate(RegistActivity.this, R.layout.activity_regist, this);
            accountInput = (CommonEditText) findViewById(R.id.regist_account);
            passwordInput = (CommonEditText) findViewById(R.id.regist_password);
            codeInput = (CommonEditText) findViewById(R.id.regist_valid);
            refereeInput = (CommonEditText) findViewById(R.id.regist_referee);
            closeButton = (ImageView) findViewById(R.id.regist_close);
            getCodeButton = (Button) findViewById(R.id.regist_getvalid);
            submitLayout = (RelativeLayout) findViewById(R.id.regist_submit_regist);
            voiceCodeView = (TextView) findViewById(R.id.get_voice_code);
            goLoginView = (TextView) findViewById(R.id.regist_go_login);
            errorText = (TextView) findViewById(R.id.login_show_tv);
            failText=(TextView) findViewById(R.id.regist_show_tv);
            errorLayout = (RelativeLayout) findViewById(R.id.regist_show_layout);
            loadingImage = (ImageView) findViewById(R.id.regist_show_image);

        }

        private void bindListeners() {
            closeButton.setOnClickListener(clickListener);
            getCodeButton.setOnClickListener(clickListener);
            submitLayout.setOnClickListener(clickListener);
            voiceCodeView.setOnClickListener(clickListener);
            goLoginView.setOnClickListener(clickListener);

            // Formatting is switched on for the account field, which is why requestCode and
            // submitRegist pass its text through CardNoFormatter.unformat before validating it.
            accountInput.formatEnabled = true;
            accountInput.groupFirstThree = true;

            accountInput.setParentLayout(submitLayout);
            passwordInput.setParentLayout(submitLayout);
            codeInput.setParentLayout(submitLayout);
            refereeInput.setParentLayout(submitLayout);

            accountInput.setShowClearIcon(true);
            passwordInput.setShowClearIcon(true);
            codeInput.setShowClearIcon(true);
            refereeInput.setShowClearIcon(true);

            // Only the code field gets an editor-action listener.
            codeInput.setOnEditorActionListener(new RegistEditorListener(this));
        }

        /**
         * The dialog view is given its CommonDialog through setDialog before show().
         */
        void showTelephoneDialog(String code) {
            TelephoneDialog dialogView = new TelephoneDialog(RegistActivity.this, code);
            CommonDialog commdialog = DialogUtils.createSideDialog(RegistActivity.this, dialogView)
                    .setDimAmount(0.8f)
                    .setRootBackgroundColor(getResources().getColor(R.color.transparent));
            dialogView.setDialog(commdialog);
            commdialog.show();
        }

        /**
         * Uses the same extras as the back-key path, then closes this screen.
         */
        final void openLogin() {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            intent.putExtra("is_from_select_brand_page", fromSelectBrandPage);
            intent.putExtra("is_from_splash_page", true);
            startActivity(intent);
            finish();
        }

        /**
         * An empty account or a number that fails validatePhone shows an error and sends nothing.
         * Otherwise the current time is formatted as 14 digits (yyyyMMddHHmmss), and that same
         * string is both sent and signed together with the account.
         */
        void requestCode(String type) {
            account = CardNoFormatter.unformat(accountInput.getText().toString());
            if (TextUtils.isEmpty(account)) {
                showError("帐号不能为空");
            } else if (validatePhone(account)) {
                String time = DateUtils2.formatDateTimeWithPattern(System.currentTimeMillis(), "yyyyMMddHHmmss");
                ApiClient.SINGLETON.requestVerifyCode(account, type, time, UpdateManager.signWithYcbKey(account, time), new RegistSendCodeCallback(this));
            }
        }

        /**
         * Runs on the timer thread. Each run adds 1000 to elapsedMillis, so it reaches
         * timeoutMillis after 30 ticks (30 × 1000 = 30000), and each update is posted to the main
         * thread.
         */
        class TimeoutTask extends TimerTask {
            final RegistView owner = RegistView.this;

            private final long timeoutMillis = 30000;
            long elapsedMillis;
            /**
             * A single runnable instance is reused for every tick.
             */
            private Runnable updateRunnable = new RegistCountdownTask(this);

            private TimeoutTask() {
            }

            @Override
            public void run() {
                // Written here on the timer thread and read by the posted runnable on the main
                // thread.
                elapsedMillis += 1000;
                MainThreadHelper.post(updateRunnable);
            }
        }

        /**
         * A cancelled java.util.Timer cannot schedule again, so the field is set to null and
         * startCountdown will build a new one.
         */
        private void cancelTimer() {
            if(null!=timer){
                timer.purge();
                timer.cancel();
                timer = null;
            }
        }

        /**
         * Disables the get-code button, then schedules with a delay of 0, so the first tick is
         * immediate and the rest follow every 1000 ms. If a timer already exists, the new task is
         * added to it.
         */
        final void startCountdown() {
            this.getCodeButton.setEnabled(false);
            if (timer == null) {
                timer = new Timer();
            }
            timer.schedule(new TimeoutTask(), 0, 1000);
        }

        /**
         * Reads all four fields; only account, password and code are validated, so the referrer
         * may be empty. On success it shows the loading state and sends "0", all stored business
         * ids and the main car detail along with the fields.
         */
        final void submitRegist() {
            account = CardNoFormatter.unformat(accountInput.getText().toString());
            password = passwordInput.getText().toString();
            String code = codeInput.getText().toString();
            String referrer = refereeInput.getText().toString();
            if (validateInput(account, password, code)) {
                CarDetail main = UserSessionManager.getMainCarDetail();
                showLoading();
                ApiClient.SINGLETON.register("0", account, password, code, referrer, CollectionDao.queryAllBusinessIds(), main, submitCallback);
            }
        }

        /**
         * Each login gets its own LoginCallback that carries the account.
         */
        final void login(String account, String password) {
            ApiClient.SINGLETON.login(account, password, new LoginCallback(this, account));
        }

        final void updateUserData() {
            AppInitializer.requestCarDetail(new RegistCarDetailCallback(this, RegistActivity.this, "正在更新用户数据..."));
        }

        /**
         * Parses data as a User, replaces its account with the mobile argument, then stores it in
         * the session.
         */
        final void saveLoginUser(String mobile, String data) {
            User user = new Gson().fromJson(data, User.class);
            user.setAccount(mobile);
            UserSessionManager.saveUser(user);
            Log.i(TAG,"登录后 UserInfo:" + UserSessionManager.getUser());
        }

        /**
         * The checks run in a fixed order: empty account, empty password, empty code, phone
         * format, then password rule. The first failure shows its message and returns false, so
         * only one message is shown at a time.
         */
        private boolean validateInput(String account, String password, String code) {
            if (TextUtils.isEmpty(account)) {
                showError("帐号不能为空");
                return false;
            }

            if (TextUtils.isEmpty(password)) {
                showError("密码不能为空");
                return false;
            }

            if (TextUtils.isEmpty(code)) {
                showError("验证码不能为空");
                return false;
            }

            // validatePhone shows its own message, so none is set here.
            if (!validatePhone(account)) {
                return false;
            }

            if (!UserSessionManager.isValidPassword(password)) {
                showError("密码为6-16位数字、字母或下划线");
                return false;
            }

            return true;
        }

        private boolean validatePhone(String account) {
            if (!UserSessionManager.isValidPhone(account)) {
                showError("请输入正确的手机号");
                return false;
            }
            return true;
        }

        /**
         * Only makes the error layout visible; showLoading is what hides it again.
         */
        final void showError(final String msg) {
            this.errorLayout.setVisibility(View.VISIBLE);
            errorText.setText(msg);
        }

        /**
         * Hides any earlier failure or error text. Clearing the animation before starting it means
         * a repeated call restarts the spin.
         */
        private void showLoading() {
            loadingImage.setVisibility(View.VISIBLE);
            failText.setVisibility(View.GONE);
            errorLayout.setVisibility(View.GONE);
            Animation mRotaAnimationIrregularities = AnimationUtils.loadAnimation(RegistActivity.this, R.anim.anima_alpha_login_loding);
            LinearInterpolator interpolator = new LinearInterpolator();
            mRotaAnimationIrregularities.setInterpolator(interpolator);
            loadingImage.clearAnimation();
            loadingImage.startAnimation(mRotaAnimationIrregularities);
            // Stays disabled until onRequestFinished; getCodeButton, submitLayout and refereeInput
            // are not part of setInputsEnabled.
            setInputsEnabled(false);
        }

        /**
         * On success the loading image stays visible with the success drawable. On failure the
         * image is hidden and the failure text is shown. Either way the inputs are enabled again.
         */
        void onRequestFinished(boolean success) {
            loadingImage.clearAnimation();
            setInputsEnabled(true);
            if (success) {
                loadingImage.setBackgroundResource(R.drawable.ic_login_succful);
            } else {
                loadingImage.setVisibility(View.GONE);
                failText.setVisibility(View.VISIBLE);
            }
        }

        private void setInputsEnabled(boolean enabled) {
            closeButton.setEnabled(enabled);
            accountInput.setEnabled(enabled);
            passwordInput.setEnabled(enabled);
            codeInput.setEnabled(enabled);
            voiceCodeView.setEnabled(enabled);
            goLoginView.setEnabled(enabled);
        }

    }

}
