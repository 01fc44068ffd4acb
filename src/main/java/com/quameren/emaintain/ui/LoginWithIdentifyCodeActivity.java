/*
 * SMS-code login screen whose content is an IdentifyCodeLoginView built in onCreate from the
 * intent extras. Requesting a code unformats and checks the phone number, then sends it with a
 * timestamp and a signature made from both. startCountdown runs a one-second Timer whose ticks are
 * posted to the main thread, and cancelCountdown, also called from onDestroy, stops it. Logging in
 * validates the account and code, signs them, calls loginWithIdentifyCode and, through
 * handleLoginResponse, saves the parsed user. The back key returns to LoginActivity, and
 * finishWithResult hands a success flag back to the caller.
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
import com.quameren.emaintain.update.UpdateManager;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.User;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.app.core.AppInitializer;
import com.quameren.emaintain.app.core.MainThreadHelper;
import com.quameren.emaintain.ui.widget2.CommonEditText;
import com.quameren.emaintain.utils.CardNoFormatter;
import com.quameren.emaintain.utils.DateUtils2;
import com.google.gson.Gson;

import java.util.Timer;
import java.util.TimerTask;

public class LoginWithIdentifyCodeActivity extends BaseActivityManager {

    /**
     * Only this request code with RESULT_OK makes onActivityResult close the screen.
     */
    public static final int REQUEST_CODE = 88;
    public static final int PASSWORD_MAX_LENGTH = 16;

    public static final String KEY_ACCOUNT = "KEY_ACCOUNT";
    public static final String KEY_IS_BACK_FROM_LOGIN = "isbackfromlogin";

    public static final String TAG = LoginWithIdentifyCodeActivity.class.getSimpleName();

    /***************************************************************************
     * Instance variables
     **************************************************************************/

    /** 上个画面是否是SelectBrandActivity */
    boolean fromSelectBrandPage;
    /** 上个画面是否是SplashActivity */
    private boolean fromSplashPage;

    private IdentifyCodeLoginView identifyCodeView;
    /**
     * Starts as the intent's prefill value and is replaced by requestIdentifyCode with the
     * unformatted number it sends.
     */
    String account;

    /***************************************************************************
     * Overrided methods
     **************************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        account = intent.getStringExtra(KEY_ACCOUNT);
        fromSelectBrandPage = intent.getBooleanExtra("is_from_select_brand_page", false);
        fromSplashPage = intent.getBooleanExtra("is_from_splash_page", false);

        identifyCodeView = new IdentifyCodeLoginView(LoginWithIdentifyCodeActivity.this);
        setContentView(identifyCodeView);
    }

    @Override
    protected void onDestroy() {
        // Stops the timer before the view is torn down, so no further ticks post updates for it.
        identifyCodeView.cancelCountdown();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful result from a screen started with REQUEST_CODE closes this screen too and
        // passes the login result up.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            finishWithResult();
        }
    }

    /***************************************************************************
     * Methods
     **************************************************************************/

    /**
     * 设置返回结果，关闭登录页面
     */
    final void finishWithResult() {
        // The result carries KEY_IS_BACK_FROM_LOGIN set to true as its only extra.
        Intent data = new Intent();
        Bundle b = new Bundle();
        b.putBoolean(KEY_IS_BACK_FROM_LOGIN, true);
        data.putExtras(b);
        LoginWithIdentifyCodeActivity.this.setResult(RESULT_OK, data);
        // 销毁登录页面
        LoginWithIdentifyCodeActivity.this.finish();
    }

    /***************************************************************************
     * Override hardware button listener
     **************************************************************************/

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the brand-page flag is forwarded to LoginActivity; the splash flag read in onCreate
        // is not.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("is_from_select_brand_page", fromSelectBrandPage);
            startActivity(intent);
            finish();
            // Called right after finish so the slide animations replace the default transition.
            overridePendingTransition(R.anim.page_anima_down_in, R.anim.page_anima_down_out);
        }
        // The default handling still runs for every key, the back key included.
        return super.onKeyDown(keyCode, event);
    }

    /***************************************************************************
     * IdentifyCodeLoginView
     **************************************************************************/

    class IdentifyCodeLoginView extends FrameLayout {
        /**
         * Gives the helper listener classes built with this view a way to reach the outer
         * activity.
         */
        final LoginWithIdentifyCodeActivity activity = LoginWithIdentifyCodeActivity.this;

        private ImageView loadingImage;

        private ImageView backButton;

        private TextView errorText;
        private TextView loginHintView;

        private RelativeLayout submitLayout;
        private RelativeLayout errorLayout;

        private CommonEditText codeInput;
        private CommonEditText accountInput;

        /**
         * Null means no countdown is running; cancelCountdown and setInputsEnabled both rely on
         * this.
         */
        Timer countdownTimer;
        Button getCodeButton;

        /**
         * One listener object serves the submit layout, the back button and the get-code button.
         */
        private OnClickListener clickListener = new IdentifyCodeClickListener(this);

        public IdentifyCodeLoginView(Context context) {
            super(context);
            initViews();
            bindListeners();
        }

        /***************************************************************************
         * Initialize views
         **************************************************************************/

        private void initViews() {
            // Inflates into this FrameLayout, so the lookups below find the children on this view;
            // it must run first.
            View.inflate(LoginWithIdentifyCodeActivity.this,
                    R.layout.activity_login_with_identify_code, this);
            this.accountInput = (CommonEditText) this.findViewById(R.id.login_account);
            this.codeInput = (CommonEditText) this.findViewById(R.id.regist_valid);
            this.submitLayout = (RelativeLayout) this.findViewById(R.id.login_submitlogin);
            this.getCodeButton = (Button) this.findViewById(R.id.regist_getvalid);
            this.backButton = (ImageView) this.findViewById(R.id.login_title_back);

            this.loadingImage = (ImageView) this.findViewById(R.id.login_show_image);
            this.errorLayout = (RelativeLayout) this.findViewById(R.id.login_show_layout);
            this.errorText = (TextView) this.findViewById(R.id.login_show_tv);
            this.loginHintView = (TextView) this.findViewById(R.id.login_tv);

            this.loadingImage.setBackgroundResource(R.drawable.ic_login_loding);
        }

        private void bindListeners() {
            this.submitLayout.setOnClickListener(clickListener);
            this.backButton.setOnClickListener(clickListener);

            // The account field shows grouped digits; both requestIdentifyCode and attemptLogin
            // strip them with CardNoFormatter.unformat before use.
            this.accountInput.formatEnabled = true;
            this.accountInput.groupFirstThree = true;

            this.getCodeButton.setOnClickListener(clickListener);

            this.accountInput.setParentLayout(this.submitLayout);
            this.codeInput.setParentLayout(this.submitLayout);
            this.accountInput.setShowClearIcon(true);
            this.codeInput.setShowClearIcon(true);
            // The keyboard action on the code field is handled by its own listener.
            this.codeInput.setOnEditorActionListener(new SubmitOnEnterListener(this));

            // Prefilled only when the intent gave a non-empty account.
            if (!TextUtils.isEmpty(account)) {
                accountInput.setText(account);
            }
        }

        /***************************************************************************
         * Request identify code
         **************************************************************************/

        final void requestIdentifyCode() {

            // Passing null clears the old message but leaves the error area visible with no text.
            showError(null);

            // Writes the activity's account field, not a local, so the last number requested stays
            // on the activity.
            account = CardNoFormatter.unformat(accountInput.getText().toString());
            if (TextUtils.isEmpty(account)) {
                showError("帐号不能为空");
            } else if (!UserSessionManager.isValidPhone(account)) {
                showError("请输入正确的手机号");
            } else {
                // A 14-digit local time string from year down to second; the same value is sent
                // and signed, so both must come from this one call.
                String time = DateUtils2.formatDateTimeWithPattern(System.currentTimeMillis(),
                        "yyyyMMddHHmmss");

                // The signature is built from the same account and time that are sent alongside
                // it.
                ApiClient.SINGLETON.sendIdentifyCode(account, "2", time,
                        UpdateManager.signWithYcbKey(account, time),
                        new SendCodeResponseHandler(this));
            }
        }

        /***************************************************************************
         * begin countdown for get identify code
         **************************************************************************/

        class CountdownTask extends TimerTask {

            /**
             * elapsedMillis gains 1000 per tick; the first tick runs with no delay, so it reads
             * 1000 at once and reaches this 30000 limit on the 30th tick, about 29 seconds after
             * the start.
             */
            private final long timeoutMillis = 30L * 1000;
            long elapsedMillis;
            final IdentifyCodeLoginView loginView = IdentifyCodeLoginView.this;
            private Runnable updateRunnable = new CountdownRunnable(this);

            /**
             * Private, so new countdowns are created only inside IdentifyCodeLoginView, as
             * startCountdown does.
             */
            private CountdownTask() {
            }

            @Override
            public void run() {
                // Runs on the Timer's own thread, so any view update is handed to the main thread
                // through the posted runnable.
                elapsedMillis += 1000;
                MainThreadHelper.post(updateRunnable);
            }
        }

        /**
         * Purges and cancels the timer, then nulls the field so the view reads as having no
         * countdown running.
         */
        void cancelCountdown() {
            if (countdownTimer != null) {
                countdownTimer.purge();
                countdownTimer.cancel();
                countdownTimer = null;
            }
        }

        /** begin countdown for get identify code */
        final void startCountdown() {

            // Disabled so the code cannot be re-requested mid-countdown. setInputsEnabled also
            // toggles this button, but keeps it disabled while a countdown is running.
            this.getCodeButton.setEnabled(false);

            // Any earlier timer is cancelled before a new one starts, so only one countdown ticks
            // at a time.
            cancelCountdown();
            this.countdownTimer = new Timer();
            // Delay 0 and period 1000 ms, so the first tick runs at once and the rest follow each
            // second.
            countdownTimer.schedule(new CountdownTask(), 0, 1000);
        }

        /***************************************************************************
         * begin submit
         **************************************************************************/

        final void attemptLogin() {

            showError(null);

            // This local shadows the activity's account field, so logging in does not change that
            // field, unlike requestIdentifyCode.
            String account = CardNoFormatter.unformat(accountInput.getText().toString());
            String code = codeInput.getText().toString();

            if (validateInput(account, code)) {

                showLoadingState();

                // The signature here is built from the account and the code, not from a timestamp.
                ApiClient.SINGLETON.loginWithIdentifyCode(account, code,
                        UpdateManager.signWithYcbKey(account, code),
                        new LoginResponseHandler2(this, account));
            }
        }

        /***************************************************************************
         * 用户信息同步: 登陆后初始化数据
         **************************************************************************/

        final void syncUserData() {
            String loadingMessage = "正在更新用户数据...";
            // The car-detail request gets this view, the activity and the loading message text.
            AppInitializer.requestCarDetail(new CarDetailResponseHandler(this,
                    LoginWithIdentifyCodeActivity.this, loadingMessage));
        }

        /**
         * Only parses and saves the user; unlike the password login, it neither stores SDK
         * credentials nor touches any SDK.
         */
        final void handleLoginResponse(String account, String body) {
            // Save the user
            User user = new Gson().fromJson(body, User.class);
            user.setAccount(account);
            UserSessionManager.saveUser(user);

            Log.i(TAG, "登录后 UserInfo:" + UserSessionManager.getUser());
        }

        /***************************************************************************
         * validation
         **************************************************************************/

        private boolean validateInput(String account, String identifyCode) {

            // Checks only that both fields are non-empty, in order, showing the first failure; the
            // phone format is checked only when a code is requested.
            boolean valid = false;

            if (TextUtils.isEmpty(account)) {
                showError("帐号不能为空");
            } else if (TextUtils.isEmpty(identifyCode)) {
                showError("验证码不能为空");
            } else {
                valid = true;
            }
            return valid;
        }

        /**
         * Shows the error area and sets its text; a null message leaves the area empty but
         * visible.
         */
        void showError(String message) {
            this.errorLayout.setVisibility(View.VISIBLE);
            this.errorText.setText(message);
        }

        /***************************************************************************
         * Animations
         **************************************************************************/

        private void showLoadingState() {
            // The spinner replaces the hint text, and any earlier error is hidden.
            this.loadingImage.setVisibility(View.VISIBLE);
            this.loginHintView.setVisibility(View.GONE);
            this.errorLayout.setVisibility(View.GONE);

            // 开始播放动画
            Animation loadingAnima = AnimationUtils.loadAnimation(
                    LoginWithIdentifyCodeActivity.this, R.anim.anima_alpha_login_loding);
            loadingAnima.setInterpolator(new LinearInterpolator());
            // Clearing first makes a repeated submit restart the animation from its beginning.
            this.loadingImage.clearAnimation();
            this.loadingImage.startAnimation(loadingAnima);

            // 暂时disable一些按钮
            setInputsEnabled(false);
        }

        /**
         * Inputs are re-enabled either way. On success the spinner shows the success image, and on
         * failure it is hidden and the hint returns.
         */
        void showLoginResult(boolean success) {
            loadingImage.clearAnimation();
            setInputsEnabled(true);

            if (success) {
                loadingImage.setBackgroundResource(R.drawable.ic_login_succful);
            } else {
                loadingImage.setVisibility(View.GONE);
                loginHintView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Unlike LoginActivity, the code button is included, so re-enabling here also makes it
         * tappable again unless a countdown is running.
         */
        private void setInputsEnabled(boolean enabled) {
            this.backButton.setEnabled(enabled);
            // Enabling with a countdown running still leaves the button disabled: true && false
            // gives false.
            this.getCodeButton.setEnabled(enabled && countdownTimer == null);
            this.accountInput.setEnabled(enabled);
            this.codeInput.setEnabled(enabled);
        }
    }

}
