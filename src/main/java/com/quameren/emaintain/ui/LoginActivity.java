/*
 * Password login screen whose content is a LoginView built in onCreate from the intent extras.
 * Submitting unformats the account, validates both fields, shows a loading animation with most
 * inputs disabled and calls ApiClient.login with a response handler. handleLoginResponse parses
 * the JSON body into a User and saves it as the session. It then keeps the SDK credentials in
 * fields and, going by the user's two collect flags, starts, logs into or stops two separate
 * telematics SDKs. finishWithResult returns RESULT_OK with a "back from login" flag, and it is
 * also reached when a screen started with REQUEST_CODE reports success.
 */
package com.quameren.emaintain.ui;

import android.annotation.TargetApi;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quameren.daq.sdk.interfaces.CstTelematics;
import com.quameren.daq.sdk.interfaces.CstUserApi;
import com.quameren.daq.sdk.service.CstService;
import com.quameren.emaintain.R;
import com.quameren.emaintain.update.UpdateManager;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.User;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.app.core.AppInitializer;
import com.quameren.emaintain.ui.widget2.CommonEditText;
import com.quameren.emaintain.utils.CardNoFormatter;
import com.quameren.emaintain.utils.PreferenceHelper;
import com.google.gson.Gson;

public class LoginActivity extends BaseActivityManager {

    /**
     * Only a result for this request code with RESULT_OK closes the screen in onActivityResult;
     * any other result is ignored.
     */
    public static final int REQUEST_CODE = 88;
    public static final int PASSWORD_MAX_LENGTH = 16;

    /**
     * Extra that prefills the account field; LoginWithIdentifyCodeActivity reads an extra with the
     * same name.
     */
    public static final String KEY_ACCOUNT = "KEY_ACCOUNT";
    /**
     * Set to true in the result extras so the caller can tell that this screen finished after a
     * login.
     */
    public static final String KEY_IS_BACK_FROM_LOGIN = "isbackfromlogin";

    public static final String TAG = LoginActivity.class.getSimpleName();

    /***************************************************************************
     * Instance variables
     **************************************************************************/

    /** 上个画面是否是SelectBrandActivity */
    boolean fromSelectBrandPage;
    /** 上个画面是否是SplashActivity */
    private boolean fromSplashPage;
    /**
     * Taken from the intent and may be null; LoginView prefills the input only when it is
     * non-empty.
     */
    private String account;

    /***************************************************************************
     * Overrided methods
     **************************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent data = this.getIntent();
        // Both flags default to false when the caller did not set the extra.
        fromSelectBrandPage = data.getBooleanExtra("is_from_select_brand_page", false);
        fromSplashPage = data.getBooleanExtra("is_from_splash_page", false);
        account = data.getStringExtra(KEY_ACCOUNT);

        LoginView loginView = new LoginView(this);
        this.setContentView(loginView);
    }

    @Override
    public void onBackPressed() {
        // 如果是从SelectBrandActivity过来的，返回时回到SelectBrandActivity
        if (fromSelectBrandPage) {
            // Reopens the brand page, marked as coming from the splash screen, before this screen
            // closes; this branch keeps the default exit animation.
            Intent intent = new Intent(this, SelectBrandActivity.class);
            intent.putExtra("is_from_splash_page", true);
            LoginActivity.this.startActivity(intent);

            super.onBackPressed();
        } else {
            super.onBackPressed();
            // Must follow the finish done by super.onBackPressed, so the slide-down exit replaces
            // the default transition.
            overridePendingTransition(0, R.anim.page_anima_down_out);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Closes this screen as well once a screen started with REQUEST_CODE returns success, so
        // the caller gets the login result.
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
        // The flag goes into a Bundle added to an otherwise empty Intent, so
        // KEY_IS_BACK_FROM_LOGIN is the only extra the caller receives.
        Intent data = new Intent();
        Bundle b = new Bundle();
        b.putBoolean(KEY_IS_BACK_FROM_LOGIN, true);
        data.putExtras(b);
        setResult(RESULT_OK, data);
        // 销毁登录页面
        LoginActivity.this.finish();
    }

    /***************************************************************************
     * 在通知栏上显示和操作服务 SDK启动的前台服务
     **************************************************************************/

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void showForegroundNotification() {
        // Notification.Builder.build needs API 16, which is why the method is marked for
        // JELLY_BEAN; setOngoing(false) leaves the notification dismissible.
        Notification.Builder builder = new Notification.Builder(getApplicationContext());
        builder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                R.drawable.ic_launcher))
                .setContentTitle("养车宝")
                .setSmallIcon(R.drawable.ic_launcher).setContentText("养车宝服务开启中")
                .setWhen(System.currentTimeMillis()).setOngoing(false);

        Notification notification = builder.build();

        CstService s = CstService.getServiceInstance();
        // Puts the SDK's service into the foreground under notification id 110, with this
        // notification shown while it runs.
        s.startForeground(110, notification);
    }

    /***************************************************************************
     * LoginView
     **************************************************************************/

    class LoginView extends FrameLayout {
        /**
         * Gives the helper listener classes built with this view a way to reach the outer
         * activity.
         */
        final LoginActivity activity = LoginActivity.this;

        /**
         * These three stay null until handleLoginResponse copies them from the parsed user.
         */
        private String username;
        private String password;
        private String sdkUserId;

        private ImageView loadingImage;

        private TextView registerView;
        private TextView resetPasswordView;
        private TextView errorText;
        private TextView loginHintView;
        private TextView identifyCodeLoginView;

        private ImageView closeView;

        private RelativeLayout submitLayout;
        private RelativeLayout errorLayout;

        private CommonEditText passwordInput;

        CommonEditText accountInput;

        /**
         * One listener object serves the close, submit, register, reset-password and code-login
         * views; it is built in the field initializer, before initViews runs.
         */
        private OnClickListener clickListener = new LoginClickListener(this);

        public LoginView(Context context) {
            super(context);
            initViews();
            bindListeners();
        }

        /***************************************************************************
         * Initialize views
         **************************************************************************/

        private void initViews() {
            // Inflates into this FrameLayout itself, which is why the lookups below call
            // findViewById on the view; it must run before them.
            View.inflate(LoginActivity.this, R.layout.activity_login, this);

            this.closeView = (ImageView) this.findViewById(R.id.login_close);

            this.accountInput = (CommonEditText) this.findViewById(R.id.login_account);
            this.passwordInput = (CommonEditText) this.findViewById(R.id.login_password);
            this.submitLayout = (RelativeLayout) this.findViewById(R.id.login_submitlogin);
            this.registerView = (TextView) this.findViewById(R.id.login_go_regist);
            this.resetPasswordView = (TextView) this.findViewById(R.id.login_go_resetpw);
            this.identifyCodeLoginView = (TextView) this
                    .findViewById(R.id.login_go_login_with_itentifycode);

            this.loadingImage = (ImageView) this.findViewById(R.id.login_show_image);
            this.errorLayout = (RelativeLayout) this.findViewById(R.id.login_show_layout);
            this.errorText = (TextView) this.findViewById(R.id.login_show_tv);
            this.loginHintView = (TextView) this.findViewById(R.id.login_tv);

            // The loading drawable is set up front; showLoginResult later swaps it for the success
            // image.
            this.loadingImage.setBackgroundResource(R.drawable.ic_login_loding);
        }

        private void bindListeners() {
            this.closeView.setOnClickListener(clickListener);
            this.submitLayout.setOnClickListener(clickListener);
            this.registerView.setOnClickListener(clickListener);
            this.resetPasswordView.setOnClickListener(clickListener);
            this.identifyCodeLoginView.setOnClickListener(clickListener);

            // attemptLogin reads this text back through CardNoFormatter.unformat, so the spaces
            // that the formatting adds are not sent.
            this.accountInput.formatEnabled = true;
            this.accountInput.groupFirstThree = true;

            this.accountInput.setParentLayout(this.submitLayout);
            this.passwordInput.setParentLayout(this.submitLayout);
            this.accountInput.setShowClearIcon(true);
            this.passwordInput.setShowClearIcon(true);
            // The keyboard action on the password field is handled by its own listener rather than
            // by the shared click listener.
            this.passwordInput.setOnEditorActionListener(new LoginEditorActionListener(this));

            // The prefill runs after formatting is switched on for the account field.
            if (!TextUtils.isEmpty(account)) {
                accountInput.setText(account);
            }
        }

        /***************************************************************************
         * begin submit
         **************************************************************************/

        final void attemptLogin() {

            // This local shadows the activity's account field; the digits without spaces are what
            // is sent and later stored on the user.
            String account = CardNoFormatter.unformat(accountInput.getText().toString());
            // Taken as typed, with no trimming, so leading or trailing spaces go into validation.
            String password = passwordInput.getText().toString();

            // The loading state starts before the request, so the inputs stay disabled until
            // showLoginResult is called.
            if (validateInput(account, password)) {
                showLoadingState();
                // The unformatted account goes to the handler as well, which lets
                // handleLoginResponse store it on the user.
                ApiClient.SINGLETON.login(account, password, new LoginResponseHandler(this,
                        account));
            }
        }

        /***************************************************************************
         * 用户信息同步: 登陆后初始化数据
         **************************************************************************/

        final void syncUserData() {
            String loadingMessage = "正在更新用户数据...";
            // The car-detail request gets this view, the activity and the message text for the
            // loading state it shows while running.
            AppInitializer.requestCarDetail(new CarDetailCallback(this, LoginActivity.this, loadingMessage));
        }

        final void handleLoginResponse(String account, String body) {
            // Save the user
            User user = new Gson().fromJson(body, User.class);
            user.setAccount(account);
            // Saved before the SDK steps below, so the session already holds this user when either
            // SDK is started or logged in.
            UserSessionManager.saveUser(user);

            Log.i(TAG, "登录后 UserInfo:" + UserSessionManager.getUser());

            // Kept in fields so startSdkLogin and startMelvovikLogin can read them later.
            sdkUserId = user.getSdkUserId();
            username = user.getUsername();
            password = user.getPassword();

            // 存储用户的ID
            String spUserId = PreferenceHelper.getInstance().getString("sdkUserId", null);
            Log.e("tp", "---------------------SharedPrefWrapper-------spUserId==" + spUserId);

            Log.e("tp", "是否开启SDK====" + user.getIsCollect());
            if (!TextUtils.isEmpty(sdkUserId) && !sdkUserId.equals(spUserId)) {
                PreferenceHelper.getInstance().putString("sdkUserId", sdkUserId);
                Log.e("tp", "-------sp 保存成功");
            }
            // 登陆之后需要重新启动下service
            if ("1".equals(user.getIsCollect())) {
                if (!CstTelematics.isServiceReady()) {
                    CstTelematics.startSDK(getApplicationContext(), new NotificationIconProvider(
                            this), new LoginResultListener(this));
                } else {
                    startSdkLogin();
                }
            } else {
                if (CstTelematics.isServiceReady()) {
                    CstTelematics.stopSDK(getApplicationContext());
                }
            }

            // 判断Floow SDK是否采集
            Log.e("tp", "LoginActivity.isOpenFloow()======" + UpdateManager.isMelvovikCollected());
            // Same pattern for the second SDK, from the flosdk package and driven by the melvovik
            // collect flag; the two SDKs are handled independently.
            if ("1".equals(user.getMelvovikIsCollect())) {
                if (!com.quameren.daq.flosdk.interfaces.CstTelematics.isServiceReady()) {
                    // 启动服务
                    com.quameren.daq.flosdk.interfaces.CstTelematics.startSDK(
                            getApplicationContext(), new LaunchIconProvider(this),
                            new ContinueResultListener(this));
                } else {
                    startMelvovikLogin();
                }
            } else {
                if (com.quameren.daq.flosdk.interfaces.CstTelematics.isServiceReady()) {
                    com.quameren.daq.flosdk.interfaces.CstTelematics
                            .stopSDK(getApplicationContext());
                }
            }

        }

        /***************************************************************************
         * 用户登陆成功后自动登陆SDK的账号
         **************************************************************************/

        final void startSdkLogin() {
            // Does nothing if the SDK already reports a login; if any of the three credentials is
            // empty, it logs which one and returns without logging in.
            if (!CstUserApi.isLogin()) {
                if (TextUtils.isEmpty(username)) {
                    Log.e("tp", "----------------------------username==null");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    Log.e("tp", "----------------------------password==null");
                    return;
                }
                if (TextUtils.isEmpty(sdkUserId)) {
                    Log.e("tp", "----------------------------sdkUserId==null");
                    return;
                }

                CstUserApi.login(getApplicationContext(), username, password, sdkUserId,
                        new LogoutResultListener(this));
            }
        }

        /**
         * Same checks as startSdkLogin, but against the flosdk user API and with its own result
         * listener.
         */
        final void startMelvovikLogin() {
            if (!com.quameren.daq.flosdk.interfaces.CstUserApi.isLogin()) {
                if (TextUtils.isEmpty(username)) {
                    Log.e("tp", "----------------------------username==null");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    Log.e("tp", "----------------------------password==null");
                    return;
                }
                if (TextUtils.isEmpty(sdkUserId)) {
                    Log.e("tp", "----------------------------sdkUserId==null");
                    return;
                }
                com.quameren.daq.flosdk.interfaces.CstUserApi.login(getApplicationContext(),
                        username, password, sdkUserId, new LoginCstResultListener(this));
            }
        }

        /***************************************************************************
         * validation
         **************************************************************************/

        private boolean validateInput(String account, String password) {

            // The checks run in order and only the first failure is shown: an empty account and an
            // empty password give just the account message.
            boolean valid = false;

            if (TextUtils.isEmpty(account)) {
                showError("帐号不能为空");
            } else if (TextUtils.isEmpty(password)) {
                showError("密码不能为空");
            } else if (!UserSessionManager.isValidPassword(password)) {
                // The rule itself lives in UserSessionManager.isValidPassword; this text only
                // describes it to the user.
                showError("密码为6-16位数字、字母或下划线");
            } else {
                valid = true;
            }
            return valid;
        }

        /**
         * Shows the error area and sets its text; showLoadingState hides the area again on the
         * next submit.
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
            Animation loadingAnima = AnimationUtils.loadAnimation(LoginActivity.this,
                    R.anim.anima_alpha_login_loding);
            loadingAnima.setInterpolator(new LinearInterpolator());
            // Clearing first makes a repeated submit restart the animation from its beginning.
            this.loadingImage.clearAnimation();
            this.loadingImage.startAnimation(loadingAnima);

            // 暂时disable一些按钮
            setInputsEnabled(false);
        }

        /**
         * Inputs are re-enabled either way. On success the spinner stays visible with the success
         * image, and on failure it is hidden and the hint returns; no error text is set here.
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
         * Toggles the close button, both inputs and the register and reset-password links
         * together.
         */
        private void setInputsEnabled(boolean enabled) {
            this.closeView.setEnabled(enabled);
            this.accountInput.setEnabled(enabled);
            this.passwordInput.setEnabled(enabled);
            this.registerView.setEnabled(enabled);
            this.resetPasswordView.setEnabled(enabled);
        }
    }

}
