/*
 * Dialog content for confirming a payment with an SMS code sent to the account. The get-code
 * button sends a signed request, and on success SendCodeResponseHandler starts a Timer-driven
 * CountdownTask. Its ticks are posted to the main thread and drawn by CountdownRunnable until the
 * button is enabled again. The OK button of the hosting CommonDialog submits the typed code, and
 * VerifyCodeResponseHandler either reports success through resultListener and cancels the dialog,
 * or switches to a failure message. The host dialog is only reachable once the window first shows,
 * so its callbacks are attached then.
 */
package com.quameren.emaintain.ui.dialog;

import com.quameren.emaintain.data.UserSessionManager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quameren.emaintain.R;
import com.quameren.emaintain.update.UpdateManager;
import com.quameren.emaintain.app.core.MainThreadHelper;
import com.quameren.emaintain.data.model.ECardRechargeResult;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.utils.DateUtils2;
import com.quameren.emaintain.utils.InputUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 手机验证码<br>
 * 获取验证码 -> 输入 -> 提交结果
 */
public class VerifyCodeDialog extends DialogHolderView {
	
	/**第一次显示，用于完成特殊操作***/
	private boolean firstShow = true;
	private OnClickListener clickListener = new VerifyCodeClickListener(this);
	private View inputLayout, titleDivider, codeLayout;
	private ImageView closeButton;
	TextView verifyFailTip;
	private TextView mobileView;
	private EditText codeInput;
	TextView getCodeButton;
	CommonDialog hostDialog;
	
	/**是否显示验证码输入布局***/
	boolean inputVisible;
	/**
	 * Created by startCountdown and set to null by stopCountdown. A finished countdown cancels
	 * only its own task and leaves this Timer in place for reuse.
	 */
	Timer countdownTimer;//验证码倒计时
	/**
	 * Set when a check is sent and cleared by VerifyCodeResponseHandler on success or when it
	 * shows a toast. While set, further submits are refused.
	 */
	boolean submitting;//用于避免用户重复提交
	ECardRechargeResult result;//验证结果
	
	/**回调监听**/
	GasCardUseCallback resultListener;

	public VerifyCodeDialog(Context context) {
		super(context);
		initViews();
		bindListeners();
	}

	private void initViews() {
		inflate(getContext(), R.layout.dialoglay_verifycode_4_payorder, this);
		// 标题
		inputLayout = findViewById(R.id.dialog_titlebar_title_lay);
		// The title bar layout is stored as inputLayout; it is hidden together with the code row
		// when the failure tip is shown.
		titleDivider = findViewById(R.id.dialog_titlebar_title_divider);
		closeButton = (ImageView) findViewById(R.id.dialog_close);
		// 输入布局
		verifyFailTip = (TextView) findViewById(R.id.d_verifycode_4_payorder_verify_fail_tip);
		codeLayout = findViewById(R.id.d_verifycode_4_payorder_code_lay);
		mobileView = (TextView) findViewById(R.id.d_verifycode_4_payorder_mobile);
		codeInput = (EditText) findViewById(R.id.d_verifycode_4_payorder_code);
		getCodeButton = (TextView) findViewById(R.id.d_verifycode_4_payorder_getcode);
	}

	private void bindListeners() {
		closeButton.setOnClickListener(clickListener);
		getCodeButton.setOnClickListener(clickListener);
		// Starting in input mode also requests the soft keyboard for the code field.
		setInputVisible(true);
		// Shows the session account, the same string that sendVerifyCode signs.
		mobileView.setText(UserSessionManager.getAccount());
	}

	/**是否显示输入布局***/
	public void setInputVisible(boolean isVisible) {
		// inputVisible records which mode is shown; VerifyCodeButtonListener checks it on each OK
		// press.
		inputVisible = isVisible;
		if (isVisible) {
			inputLayout.setVisibility(View.VISIBLE);
			titleDivider.setVisibility(View.VISIBLE);
			codeLayout.setVisibility(View.VISIBLE);
			verifyFailTip.setVisibility(View.GONE);
			InputUtils.showSoftInput(getContext(), codeInput);
		} else {
			inputLayout.setVisibility(View.GONE);
			titleDivider.setVisibility(View.GONE);
			codeLayout.setVisibility(View.GONE);
			verifyFailTip.setVisibility(View.VISIBLE);
			InputUtils.hideSoftInput(getContext(), codeInput);
		}
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		if (visibility == VISIBLE) {
			// Callbacks are installed only on the first visible event. The host dialog must be a
			// CommonDialog, or the cast throws.
			if (firstShow) {
				hostDialog = (CommonDialog) dialog;
				// 设置按钮回调
				hostDialog.setCallback(new VerifyCodeButtonListener(this));
				hostDialog.setOnCancelListener(new VerifyCodeCancelListener(this));//对dialog监听cancel，停止倒计时
                // Cleared so that a later visibility change does not attach a second set of
                // callbacks.
                firstShow = false;
			}
		}
	}
	
	/**发送再次获取验证码***/
	protected void sendVerifyCode() {
		//按钮点击之后不允许点击，避免重复提交
		getCodeButton.setEnabled(false);
		//生成签名
		String contactPhone = UserSessionManager.getAccount();//账号
		// Timestamp in yyyyMMddHHmmss form. The same string is both signed and sent, so the two
		// must match.
		String current = DateUtils2.formatDateTimeWithPattern(System.currentTimeMillis(), "yyyyMMddHHmmss");//时间戳
		String customerId = UserSessionManager.getCustomerId();//用户id
		int smsType = 1;//短信类型
		// The signature covers only the account and the timestamp. The request itself carries the
		// customer id, the SMS type as the string "1", the timestamp and the signature, and its
		// handler casts getContext() to Activity.
		String signWithYcbKey = UpdateManager.signWithYcbKey(contactPhone, current);
		//请求发送短信验证码
		ApiClient.SINGLETON.sendVerifyCode(customerId, ""+smsType, current, signWithYcbKey, new SendCodeResponseHandler(
		        VerifyCodeDialog.this, (Activity) getContext(), "验证码发送中..."));
	}

	/***停止循环倒计时***/
	final void stopCountdown() {
		// Does nothing when there is no timer, so it can be called repeatedly. Purging and
		// cancelling end the timer, and nulling the field lets startCountdown make a new one.
		if (countdownTimer != null) {
			countdownTimer.purge();
			countdownTimer.cancel();
			countdownTimer = null;
		}
	}
	
	/**开始循环倒计时***/
	final void startCountdown() {
		//开始倒数，获取验证码按钮不可用
		getCodeButton.setEnabled(false);
		// A Timer cannot schedule again after cancel, which is why stopCountdown nulls the field
		// and a fresh Timer is made here.
		if (countdownTimer == null) {
			countdownTimer = new Timer();
		}
		// Runs at once and then every 1000 ms. Each call schedules a new task whose elapsed time
		// starts at 0, so the first text shown is 29.
		countdownTimer.schedule(new CountdownTask(), 0, 1000);
	}

	/**提交验证码***/
	protected void submitVerifyCode() {
		// The empty check comes before the in-flight check, so an empty code never sends a
		// request.
		String code = codeInput.getText().toString();
		if (TextUtils.isEmpty(code)) {
			ToastUtil.showToast("请输入验证码", Toast.LENGTH_SHORT);
		} else if (submitting) {
			ToastUtil.showToast("正在验证，请稍候...", Toast.LENGTH_SHORT);
		} else {
			// Set before the request, so a second OK press during the call gets the wait toast
			// instead of a duplicate submit.
			submitting = true;
			// 提交验证码
			ApiClient.SINGLETON.checkVerifyCode(UserSessionManager.getCustomerId(), code, "1", new VerifyCodeResponseHandler(
			        VerifyCodeDialog.this, (Activity) getContext(), "验证中..."));
		}
	}

	/***倒计时***/
	class CountdownTask extends TimerTask {
		private final long timeoutMillis = 30 * 1000;
		long elapsedMillis;
		/**
		 * One runnable per task, posted on each tick so that the button is changed on the main
		 * thread rather than the Timer thread.
		 */
		Runnable updateTask = new CountdownRunnable(this);
		/**所在的对话框***/
		final VerifyCodeDialog verifyCodeDialog = VerifyCodeDialog.this;

		private CountdownTask() {
		}

		@Override
		public void run() {
			// Advances by the period instead of reading a clock, so the elapsed time is 1000 × the
			// tick count; the first tick makes it 1000.
			elapsedMillis += 1000;
			MainThreadHelper.post(updateTask);
		}
	}
    
    /**
     * Must be set before a code check succeeds, because VerifyCodeResponseHandler calls it on
     * success.
     */
    public void setResultListener(GasCardUseCallback resultListener){
    	this.resultListener = resultListener;
    }
}
