/*
 * Changes the account's mobile number by SMS verification: the user enters a new number, requests
 * a code, and submits the number and code to the server. UnbindView builds the form from the
 * quick-login layout and sends the send-code, voice-code and confirm clicks to one listener.
 * Sending a code validates the number, signs it with a timestamp and passes the reply to a
 * response handler. A Timer-driven CountdownTask ticks once a second and passes each tick to
 * MainThreadHelper. Submitting shows a spinner and disables the inputs until showResult, and
 * finish always cancels the timer before playing a slide-down exit animation.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.quameren.emaintain.app.core.MainThreadHelper;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.widget2.CommonEditText;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.TelephoneDialog;
import com.quameren.emaintain.update.UpdateManager;
import com.quameren.emaintain.utils.CardNoFormatter;
import com.quameren.emaintain.utils.DateUtils2;
import com.quameren.emaintain.utils.DeviceUtils;
import com.quameren.emaintain.utils.InputUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 解绑页面
 */
public class UnbindActivity extends BaseBackTitleActivity {
	private UnbindView contentView;

    public static final String TAG = UnbindActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        contentView = new UnbindView(this);
        setContentView(contentView);
    }

    /**
     * Holds the whole form and its state, including the countdown Timer that finish cancels.
     */
    class UnbindView extends FrameLayout {
        final UnbindActivity activity = UnbindActivity.this;
        CommonEditText phoneEdit; // 手机号

        private CommonEditText authCodeEdit; // 验证码输入框
        Button sendCodeButton; // 发送验证码
        private RelativeLayout confirmLayout; // 登录

        private TextView voiceCodeView; // 语音验证码
        private TextView messageView; // 显示登录提示消息
        private RelativeLayout resetLayout; // 重置显示布局
        private TextView confirmTextView; // 显示确定文字
        private ImageView confirmImage; // 显示转圈图标

        private View.OnClickListener clickListener;

        Timer countdownTimer; // 发送验证码倒计时

        public UnbindView(Context context) {
            super(context);

            clickListener = new UnbindClickListener(this);

            initViews();
            bindListeners();
        }

        private void initViews() {
            View.inflate(UnbindActivity.this, R.layout.activity_quickly_login,
                    this);
            phoneEdit = (CommonEditText) findViewById(R.id.quickly_login_account);
            authCodeEdit = (CommonEditText) findViewById(R.id.quickly_login_authcode);
            confirmLayout = (RelativeLayout) findViewById(R.id.quickly_login_confirm);
            sendCodeButton = (Button) findViewById(R.id.quickly_login_send_code);
            voiceCodeView = (TextView) findViewById(R.id.get_voice_code);

            messageView = (TextView) findViewById(R.id.login_show_tv);
            resetLayout = (RelativeLayout) findViewById(R.id.reset_show_layout);
            confirmTextView = (TextView) findViewById(R.id.quickly_login_confirm_show_tv);
            confirmImage = (ImageView) findViewById(R.id.quickly_login_confirm_show_image);

            // The layout is shared with quick login, so only the hint changes, asking for the new
            // number.
            phoneEdit.setHint("请输入新的手机号");
        }

        // listener相关方法
        private void bindListeners() {
            sendCodeButton.setOnClickListener(clickListener);
            confirmLayout.setOnClickListener(clickListener);
            voiceCodeView.setOnClickListener(clickListener);

            // 手机号输入格式化
            phoneEdit.formatEnabled = true;
            // With formatting and first-three grouping turned on, the displayed number can contain
            // separators, which submitUnbind strips with CardNoFormatter.unformat.
            phoneEdit.groupFirstThree = true;
            // 给输入的view设置父view
            phoneEdit.setParentLayout(confirmLayout);
            authCodeEdit.setParentLayout(confirmLayout);

            phoneEdit.setShowClearIcon(true);
            authCodeEdit.setShowClearIcon(true);

            // The keyboard opens on the phone field as soon as the view is built.
            InputUtils.showSoftInput(getContext(), phoneEdit);

            authCodeEdit.setOnEditorActionListener(new UnbindEditorActionListener(this));

        }

        /**
         * 显示提示对话框
         */
        void showTipDialog(String msg) {
            // TelephoneDialog is the content and CommonDialog is the window around it, dimmed to
            // 0.8 with a transparent root; the content is given its window before show is called.
            TelephoneDialog dialog = new TelephoneDialog(
                    UnbindActivity.this, msg);

            CommonDialog commonDialog = DialogUtils.createDialog(
                    UnbindActivity.this, dialog).setDimAmount(0.8f)
                    .setRootBackgroundColor(getResources().getColor(R.color.transparent));
            dialog.setDialog(commonDialog);
            commonDialog.show();
        }

        /**
         * 获取验证码
         */
        final void sendVerifyCode(String phone, String getCodeType) {
            // Checks run in order, first an empty number and then the phone format; either failure
            // only shows an error and sends nothing.
            if (TextUtils.isEmpty(phone)) {
                showError("手机号不能为空");
            } else {
                if (!UserSessionManager.isValidPhone(phone)) {
                    showError("请输入正确的手机号");
                    return;
                }

                // One timestamp, formatted yyyyMMddHHmmss, is both sent and signed together with
                // the phone, so the sent time and the signed time are the same value.
                String currentTime = DateUtils2.format(System.currentTimeMillis(), "yyyyMMddHHmmss");
                ApiClient.SINGLETON.sendVerifyCode(
                		UserSessionManager.getCustomerId(),
                        getCodeType, phone, currentTime,
                        UpdateManager.signWithYcbKey(phone, currentTime),
                        new UnbindSendCodeResponseHandler(this,
                                UnbindActivity.this, "正在获取验证码...", getCodeType,
                                phone));
            }
        }

        // 结束发验证码倒计时
        private void cancelCountdown() {
            if (null != countdownTimer) {
                // purge drops cancelled tasks and cancel stops the timer thread; the field is
                // nulled because a cancelled Timer cannot take new tasks, so the next
                // startCountdown builds a fresh one.
                countdownTimer.purge();
                countdownTimer.cancel();
                countdownTimer = null;
            }
        }

        final void startCountdown() {
            // This is the only place in this class where the send button is disabled;
            // setInputsEnabled does not touch it.
            sendCodeButton.setEnabled(false);
            if (null == countdownTimer) {
                countdownTimer = new Timer();
            }

            // The first run is immediate, then one runs every 1000 ms; each call schedules a new
            // CountdownTask whose count starts at zero.
            countdownTimer.schedule(new CountdownTask(), 0, 1000);
        }

        final void submitUnbind() {
            // Separators added by the formatting phone field are removed before validation and
            // sending.
            String mobile = CardNoFormatter.unformat(phoneEdit.getText()
                    .toString());
            String verifyCode = authCodeEdit.getText().toString();
            if (validateInput(mobile, verifyCode)) {
                showLoading();
                ApiClient
                        .SINGLETON
                        .changeMobile(UserSessionManager.getCustomerId(),
                                mobile,
                                verifyCode,
                                new UnbindResponseHandler(this,
                                        UnbindActivity.this, "正在提交...",mobile));
            }
        }

        private boolean validateInput(String mobile, String verifyCode) {
            boolean isValid = false;
            // Order of checks: empty number, empty code, then number format; only the first
            // failure is shown.
            if (TextUtils.isEmpty(mobile)) {
                showError("手机号不能为空");
            } else if (TextUtils.isEmpty(verifyCode)) {
                showError("验证码不能为空");
            } else if (!UserSessionManager.isValidPhone(mobile)) {
                showError("请输入正确的手机号");
            } else {
                isValid = true;
            }
            return isValid;
        }

        void showError(String msg) {
            // The error row is made visible and reused for every message; showLoading hides it
            // again.
            resetLayout.setVisibility(View.VISIBLE);
            messageView.setText(msg);
        }

        /** 显示转圈圈动画 */
        private void showLoading() {
            confirmImage.setVisibility(View.VISIBLE);
            confirmTextView.setVisibility(View.GONE);
            resetLayout.setVisibility(View.GONE);

            Animation anim = AnimationUtils.loadAnimation(UnbindActivity.this,
                    R.anim.anima_alpha_login_loding);
            anim.setInterpolator(new LinearInterpolator());
            // Clearing first makes an animation that is already running restart from the
            // beginning.
            confirmImage.clearAnimation();
            confirmImage.startAnimation(anim);

            setInputsEnabled(false);
        }

        /**
         * On success the spinner image stays visible and shows the success icon; on failure the
         * confirm text comes back in its place. The inputs are re-enabled either way.
         */
        void showResult(boolean logined) {
            confirmImage.clearAnimation();
            setInputsEnabled(true);
            if (logined) {
                // 登录成功
                confirmImage.setBackgroundResource(R.drawable.ic_login_succful);
            } else {
                // 登录失败，显示确定文字和图标
                confirmImage.setVisibility(View.GONE);
                confirmTextView.setVisibility(View.VISIBLE);
            }
        }

        private void setInputsEnabled(boolean enabled) {
            // Covers the phone, code and voice-code inputs; the send-code button keeps its own
            // state.
            phoneEdit.setEnabled(enabled);
            authCodeEdit.setEnabled(enabled);
            voiceCodeView.setEnabled(enabled);
        }

        /** 倒计时任务 */
        class CountdownTask extends TimerTask {
            final UnbindView unbindPage = UnbindView.this;

            long elapsedMillis; // 已经计时的毫秒数
            Runnable tickRunnable;
            private final long COUNTDOWN_LIMIT_MILLIS = 30 * 1000;

            private CountdownTask() {
                // The runnable is created once per task and reused for every tick.
                tickRunnable = new SendCodeCountdownRunnable(this);
            }

            @Override
            public void run() {
                // elapsedMillis equals 1000 times the number of runs, so it reaches
                // COUNTDOWN_LIMIT_MILLIS (30000) on the 30th run, about 29 seconds after
                // scheduling, because the first run has no delay.
                elapsedMillis += 1000; // 每1秒执行一次,因此每次加1000

                // run executes on the Timer's own thread, so the tick work goes to
                // MainThreadHelper.post instead of touching views here.
                MainThreadHelper.post(tickRunnable);
            }
        }
    }

    @Override
    protected void setTitleViews() {
        title = "更换手机号";
        // The back arrow is hidden; the close icon on the right takes its place.
        setBackBtnVisibale(false);
        titleRightIMG.setVisibility(View.VISIBLE);
        // 10 dp converted to pixels for this device, used as the left and right padding of the
        // close icon.
        final int padding = DeviceUtils.dpToPx(getBaseContext(),
                10f);
        titleRightIMG.setPadding(padding, 0, padding, 0);
        titleRightIMG.setImageResource(R.drawable.selector_comm_close);
        titleRightIMG.setOnClickListener(new UnbindBackClickListener(this));
    }

    @Override
    public void finish() {
        // Cancelling here stops ticks from arriving after the page closes; contentView must
        // already be set, which setContentView does.
        contentView.cancelCountdown();
        super.finish();
        // No enter animation is played; the closing page slides down.
        overridePendingTransition(0, R.anim.page_anima_down_out);
    }
}
