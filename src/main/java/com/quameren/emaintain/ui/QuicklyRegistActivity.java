/*
 * Runs the phone-confirmation screen, where a user enters a mobile number, requests a verification
 * code and submits both for a quick login. The activity installs QuicklyLoginView as its content
 * and puts a close icon in place of the back button. The view inflates the layout and routes
 * clicks and the code field's editor action to helper listener objects. Those listeners call back
 * into sendAuthCode, startTimer and submit. Network replies go to callback objects built with this
 * view, the activity, a progress message and the phone number. A Timer drives a once-per-second
 * countdown whose ticks are posted to the main thread, and finish cancels it.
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
import com.quameren.emaintain.data.dao.CollectionDao;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.TelephoneDialog;
import com.quameren.emaintain.ui.widget2.CommonEditText;
import com.quameren.emaintain.update.UpdateManager;
import com.quameren.emaintain.utils.CardNoFormatter;
import com.quameren.emaintain.utils.DateUtils2;
import com.quameren.emaintain.utils.DeviceUtils;
import com.quameren.emaintain.utils.InputUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Hides the back button and puts a close icon on the right, so the close listener is the only
 * title-bar exit.
 */
public class QuicklyRegistActivity extends BaseBackTitleActivity {

	private QuicklyLoginView contentView;
	public static final String TAG = QuicklyRegistActivity.class
			.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void setContentView() {
		// Stored in a field because finish needs it to cancel the countdown timer.
		contentView = new QuicklyLoginView(this);
		setContentView(contentView);
	}

	@Override
	protected void setTitleViews() {
		title = "确认联系方式";
		setBackBtnVisibale(false);
		titleRightIMG.setVisibility(View.VISIBLE);
		// Converts 10dp to pixels for this screen's density so the close icon keeps the same
		// horizontal touch margin on every device.
		int padding = DeviceUtils.dpToPx(getBaseContext(), 10.0F);
		titleRightIMG.setPadding(padding, 0, padding, 0);
		titleRightIMG.setImageResource(R.drawable.selector_comm_close);
		titleRightIMG.setOnClickListener(new QuicklyRegistCloseListener(this));
	}

	class QuicklyLoginView extends FrameLayout {
		/**
		 * A package-visible handle to the enclosing activity, reachable by any object that holds
		 * this view.
		 */
		final QuicklyRegistActivity activity = QuicklyRegistActivity.this;

		/**
		 * Created lazily by startTimer, and cancelled and set back to null by cancelTimer.
		 */
		Timer timer;
		Button sendCodeButton;
		CommonEditText accountInput;
		private TextView tipText;// 登录失败提示内容
		private RelativeLayout resetLayout;
		private TextView confirmShowText;
		private CommonEditText authCodeInput;
		private RelativeLayout confirmLayout;
		private ImageView confirmShowImage;
		private TextView voiceCodeText;// 语音验证码
		/**
		 * Field initializers run before the constructor body, so this listener already exists when
		 * bindListeners attaches it.
		 */
		private View.OnClickListener clickListener = new QuicklyRegistClickListener(
				this);

		/**
		 * Set on each submit to record whether a main car detail went with the login request.
		 */
		boolean hasCarDetail;

		public QuicklyLoginView(Context context) {
			super(context);
			bindViews();
			bindListeners();
		}

		private void bindViews() {
			View.inflate(QuicklyRegistActivity.this,
					R.layout.activity_quickly_login, this);
			accountInput = (CommonEditText) findViewById(R.id.quickly_login_account);
			authCodeInput = (CommonEditText) findViewById(R.id.quickly_login_authcode);
			confirmLayout = (RelativeLayout) findViewById(R.id.quickly_login_confirm);
			sendCodeButton = (Button) findViewById(R.id.quickly_login_send_code);
			voiceCodeText = (TextView) findViewById(R.id.get_voice_code);
			tipText = (TextView) findViewById(R.id.login_show_tv);
			resetLayout = (RelativeLayout) findViewById(R.id.reset_show_layout);
			// 本地显示层
			confirmShowText = (TextView) findViewById(R.id.quickly_login_confirm_show_tv);
			confirmShowImage = (ImageView) findViewById(R.id.quickly_login_confirm_show_image);
		}

		private void bindListeners() {
			sendCodeButton.setOnClickListener(clickListener);
			confirmLayout.setOnClickListener(clickListener);
			voiceCodeText.setOnClickListener(clickListener);
			// Turns on grouped formatting of the typed number, which is why submit unformats the
			// text before using it.
			accountInput.formatEnabled = true;
			accountInput.groupFirstThree = true;
			accountInput.setParentLayout(confirmLayout);
			authCodeInput.setParentLayout(confirmLayout);
			InputUtils.showSoftInput(getContext(), accountInput);
			accountInput.setShowClearIcon(true);
			authCodeInput.setShowClearIcon(true);
			authCodeInput.setOnEditorActionListener(new QuicklyRegistEditorListener(this));

		}

		/**
		 * The TelephoneDialog content gets a reference to its CommonDialog before show, so the
		 * content can act on the dialog that hosts it.
		 */
		void showDialog(String confirmMsg) {

			TelephoneDialog contactView = new TelephoneDialog(
					QuicklyRegistActivity.this, confirmMsg);

			CommonDialog dialog = DialogUtils.createSideDialog(
					QuicklyRegistActivity.this, contactView)
					.setDimAmount(0.8f).setRootBackgroundColor(
							getResources().getColor(R.color.transparent));

			contactView.setDialog(dialog);

			dialog.show();
		}

		/***
		 * 检测手机号是否已注册
		 * */
		public void checkPhoneRegistered(String phone) {
			ApiClient.SINGLETON.checkRegistered(phone,
					new RegistCheckCallback(this, QuicklyRegistActivity.this,
							"正在检测此号是否注册...", phone));
		}

		/**
		 * 点击获取验证码
		 */
		final void sendAuthCode(String phone, String authCode) {
			// Checks the phone for emptiness first, then format. A failing check only shows an
			// error and sends no request.
			if (TextUtils.isEmpty(phone)) {
				showError("手机号不能为空");
			} else if (!UserSessionManager.isValidPhone(phone)) {
				showError("请输入正确的手机号");
			} else {
				// The pattern yields a 14-digit local timestamp. The same string is signed
				// together with the phone and sent in the request.
				String timeStamp = DateUtils2.formatDateTimeWithPattern(
						System.currentTimeMillis(), "yyyyMMddHHmmss");
				String signValue = UpdateManager.signWithYcbKey(phone,
						timeStamp);
				ApiClient.SINGLETON.getVerifyCode(phone,
						authCode, timeStamp, signValue,
						new VerifyCodeCallback(this, QuicklyRegistActivity.this,
								"正在获取验证码...", phone));
			}
		}

		private void cancelTimer() {
			if (timer != null) {
				// After cancel a java.util.Timer cannot schedule again, so the field is nulled and
				// the next startTimer builds a fresh Timer.
				timer.purge();
				timer.cancel();
				timer = null;
			}

		}

		/**
		 * 设定定时器
		 */
		final void startTimer() {
			// Disables the send button and schedules a task with no delay and a 1000 ms period.
			// Each call adds another CountdownTask, and earlier ones keep running until
			// cancelTimer.
			sendCodeButton.setEnabled(false);
			if (timer == null) {
				timer = new Timer();
			}
			timer.schedule(new CountdownTask(), 0, 1000);
		}

		/**
		 * 提交登录
		 */
		final void submit() {
			// Strips the grouping that the account field adds, so validation and the request see
			// only the digits.
			String phone = CardNoFormatter.unformat(accountInput.getText()
					.toString());
			String authcode = authCodeInput.getText().toString();
			if (validateInput(phone, authcode)) {
				CarDetail carDetail = UserSessionManager
						.getMainCarDetail();
				// The main car detail may be null. The request is sent either way, and
				// hasCarDetail remembers which case happened.
				hasCarDetail = carDetail != null;
				showLoading();
				ApiClient.SINGLETON.quickLogin("1", phone,
						null, authcode,
						CollectionDao.queryAllBusinessIds(), carDetail,
						new RegistResultCallback(this, QuicklyRegistActivity.this,
								"正在提交...", phone));
			}
		}

		/**
		 * The first failing check wins and shows its message. For example, with both fields empty
		 * only the empty-phone message appears.
		 */
		private boolean validateInput(String phone, String authcode) {
			if (TextUtils.isEmpty(phone)) {
				showError("手机号不能为空");
				return false;
			} else if (TextUtils.isEmpty(authcode)) {
				showError("验证码不能为空");
				return false;
			} else if (!UserSessionManager.isValidPhone(phone)) {
				showError("请输入正确的手机号");
				return false;
			} else {
				return true;
			}
		}

		/***
		 * 显示注册错误
		 * */
		final void showError(String errorMsg) {
			// Shows the error row, which showLoading hides again on the next submit.
			resetLayout.setVisibility(VISIBLE);

			tipText.setText(errorMsg);
		}

		/**
		 * Replaces the confirm text with the looping image, clearing any old animation before
		 * restarting it. It also disables input until onSubmitResult runs.
		 */
		private void showLoading() {
			confirmShowImage.setVisibility(View.VISIBLE);
			confirmShowText.setVisibility(View.GONE);
			resetLayout.setVisibility(View.GONE);
			Animation operatingAnim = AnimationUtils.loadAnimation(
					QuicklyRegistActivity.this, R.anim.anima_alpha_login_loding);
			LinearInterpolator lin = new LinearInterpolator();
			operatingAnim.setInterpolator(lin);
			confirmShowImage.clearAnimation();
			confirmShowImage.startAnimation(operatingAnim);
			setInputsEnabled(false);
		}

		/**
		 * On success the spinning image stays visible with the success drawable. On failure the
		 * confirm text returns.
		 */
		void onSubmitResult(boolean isSuccessfu) {
			confirmShowImage.clearAnimation();
			setInputsEnabled(true);
			if (isSuccessfu) {
				confirmShowImage.setBackgroundResource(R.drawable.ic_login_succful);
			} else {
				confirmShowImage.setVisibility(View.GONE);
				confirmShowText.setVisibility(View.VISIBLE);
			}
		}

		/**
		 * Leaves the send button alone, since that button's state belongs to the countdown.
		 */
		private void setInputsEnabled(boolean enabled) {
			accountInput.setEnabled(enabled);
			authCodeInput.setEnabled(enabled);
			voiceCodeText.setEnabled(enabled);
		}

		/**
		 * 验证码倒计时
		 */
		class CountdownTask extends TimerTask {
			final QuicklyLoginView owner = QuicklyLoginView.this;
			/**
			 * Grows by 1000 on each timer run. The first run happens right away, so after the
			 * first tick it already reads 1000.
			 */
			long elapsedMillis;
			/**
			 * 30 000 ms, which is thirty one-second ticks.
			 */
			private final long timeoutMillis = 30 * 1000;
			Runnable tickRunnable = new VerifyCodeCountdownTask(this);

			@Override
			public void run() {
				elapsedMillis += 1000;
				// Views may only be touched on the main thread, so the timer thread only posts the
				// tick runnable.
				MainThreadHelper.post(tickRunnable);
			}

		}
	}

	@Override
	public void finish() {
		// Stops the countdown so that no ticks are posted after the activity closes.
		contentView.cancelTimer();
		super.finish();
		// Plays no enter animation and slides this page down as it leaves.
		overridePendingTransition(0, R.anim.page_anima_down_out);
	}
}
