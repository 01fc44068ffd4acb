/*
 * Dialog content for recharging an e-card: the user types a card number and password, and the OK
 * button of the hosting CommonDialog sends them to the recharge API. The reply switches the same
 * view from the input layout to a tip line showing either the balance or the server's message.
 * State is shared through package-visible fields (rechargeResult, rechargeSucceeded, tipView,
 * inputLayout, hostDialog) that the Recharge* listeners and handler read and write. The host
 * dialog is only reachable once the window becomes visible, so the button and cancel callbacks are
 * attached there, not in the constructor.
 */
package com.quameren.emaintain.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.ECardRechargeResult;
import com.quameren.emaintain.net.api.ApiClient;

/**
 * 电子卡充值:<br>
 * 输入卡号、密码 -> 显示充值结果
 */
public class ECardRechargeDialog extends DialogHolderView {

	/**第一次显示，用于完成特殊操作***/
	private boolean firstShow = true;

	/**充值结果监听***/
	GasCardUseCallback resultListener;
	
	/**按钮点击监听***/
	private OnClickListener clickListener = new RechargeClickListener(this);
	
	/**标题栏***/
	private View titleBarLayout;
	
	/**标题栏分割线***/
	private View titleDivider;
	
	/**关闭***/
	private ImageView closeButton;
	
	/**提示***/
	TextView tipView;
	
	/**输入父布局***/
	View inputLayout;
	
	/**输入卡号，密码***/
	private EditText cardNumInput,passwordInput;
	
	/**充值结果，成功/失败***/
	ECardRechargeResult rechargeResult;
	
	/**所在的对话框***/
	CommonDialog hostDialog;
	
	/**充值结果(用于点击第2按钮***/
	boolean rechargeSucceeded;

	/**
	 * Views must be looked up before listeners are bound, since bindListeners uses closeButton and
	 * the layouts found in initViews.
	 */
	public ECardRechargeDialog(Context context) {
		super(context);
		initViews();
		bindListeners();
	}

	private void initViews() {
		inflate(getContext(), R.layout.dialoglay_ecard_recharge, this);
		titleBarLayout = findViewById(R.id.dialog_titlebar_title_lay);
		titleDivider = findViewById(R.id.dialog_titlebar_title_divider);
		closeButton = (ImageView) findViewById(R.id.dialog_close);
		tipView = (TextView) findViewById(R.id.ecard_recharge_tip);
		inputLayout = findViewById(R.id.ecard_recharge_input_lay);
		cardNumInput = (EditText) findViewById(R.id.ecard_recharge_ecard_num);
		passwordInput = (EditText) findViewById(R.id.ecard_recharge_ecard_pw);
	}

	private void bindListeners() {
		closeButton.setOnClickListener(clickListener);
		// Starts in input mode. RechargeButtonListener later reads inputLayout's visibility to
		// tell which mode is active.
		setInputMode(true);
	}

	/**是否显示输入布局***/
	public void setInputMode(boolean isInputMode){
		// The two modes are exclusive: the title bar, its divider and the input layout show
		// together while the tip is hidden, and the reverse in result mode.
		if(isInputMode){
			titleBarLayout.setVisibility(View.VISIBLE);
			titleDivider.setVisibility(View.VISIBLE);
			inputLayout.setVisibility(View.VISIBLE);
			tipView.setVisibility(View.GONE);
		}else{
			titleBarLayout.setVisibility(View.GONE);
			titleDivider.setVisibility(View.GONE);
			inputLayout.setVisibility(View.GONE);
			tipView.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		// Callbacks are installed once the window is visible. The host dialog must be a
		// CommonDialog, or the cast throws.
		if (visibility == VISIBLE) {
			if(firstShow){
				hostDialog = (CommonDialog) dialog;
				dialog.setOnCancelListener(new RechargeCancelListener(this));
				//设置按钮回调
				hostDialog.setCallback(new RechargeButtonListener(this));
			}
		}
	}
	
	/**执行充值操作***/
	protected void doRecharge() {
		//输入充值卡信息
		String cardNum = cardNumInput.getText().toString();
		// Text is taken as typed, without trimming, so a value of only spaces passes
		// validateInput. The request handler casts getContext() to Activity, so this view must be
		// created with an Activity context.
		String password = passwordInput.getText().toString();
		//校验输入信息
		if(validateInput(cardNum,password)){
			//电子卡充值
			ApiClient.SINGLETON.rechargeECard(cardNum, password, new RechargeResponseHandler(this,((Activity)getContext()), "正在充值..."));
		}
	}
	
	/**校验输入信息***/
	private boolean validateInput(String cardNum,String password){
		// The card number is checked before the password, so with both empty only the card-number
		// toast appears. The result is true only when both are non-empty.
		boolean result = false;
		if(TextUtils.isEmpty(cardNum)){
			ToastUtil.showToast("请输入养车宝e卡卡号", Toast.LENGTH_SHORT);
		}else if(TextUtils.isEmpty(password)){
			ToastUtil.showToast("请输入养车宝e卡密码", Toast.LENGTH_SHORT);
		}else{
			result = true;
		}
		return result;
	}
	
	/**设置充值结果监听***/
	public void setResultListener(GasCardUseCallback resultListener){
		// Must be set before a recharge succeeds, because RechargeButtonListener calls it on the
		// next OK press.
		this.resultListener = resultListener;
	}

}
