/*
 * A dialog body for using a gas card: the user types a verification code, verifies it for the card
 * number, then confirms use. verify() sends the card number and code through ApiClient with a
 * GasCardVerifyCallback. That callback writes the parsed coupon and tip text back into this view
 * and enables the use button only for flag 1. use() hands the stored coupon and the code to the
 * callback; the coupon is null if no verification response has arrived. The soft keyboard opens
 * whenever the window gains focus.
 */
package com.quameren.emaintain.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.GasCardCoupon;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.utils.InputUtils;

/**
 * 使用油卡的对话框实现
 */
public class GasCardUseDialog extends DialogHolderView {
    private EditText codeInput;
    private String cardNo;
    private ImageView closeButton;
    TextView tipView;
    private TextView verifyButton;
    TextView useButton;
    /**
     * Written by GasCardVerifyCallback; it stays null until a verification response arrives.
     */
    GasCardCoupon coupon;
    private GasCardUseCallback callback;
    /**
     * Field initializers run before the constructor body, so this listener is already set when
     * bindListeners uses it.
     */
    private View.OnClickListener clickListener = new GasCardClickListener(this);

    public GasCardUseDialog(Context context,String cardNo){
        super(context);
        this.cardNo = cardNo;
        initViews();
        bindListeners();
    }

    private void initViews() {
        inflate(getContext(), R.layout.dialoglay_use_gascard, this);
        codeInput = (EditText)findViewById(R.id.use_gascard_verifycode);
        closeButton = (ImageView)findViewById(R.id.gascard_dialog_titlebar_close);
        tipView = (TextView)findViewById(R.id.use_gascard_tip);
        verifyButton = (TextView)findViewById(R.id.use_gascard_verify);
        useButton = (TextView)findViewById(R.id.use_gascard_use);
    }

    private void bindListeners() {
        closeButton.setOnClickListener(clickListener);
        verifyButton.setOnClickListener(clickListener);
        useButton.setOnClickListener(clickListener);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus){
            showKeyboard();
        }
    }

    public void showKeyboard(){
        InputUtils.showSoftInput(getContext(), codeInput);
    }

    public void setCallback(GasCardUseCallback callback){
        this.callback = callback;
    }

    protected void verify(){
        String code = codeInput.getText().toString();
        if(TextUtils.isEmpty(code)){
            ToastUtil.showToastDefault("验证码不能空");
            return;
        }
        // With an empty card number, nothing is sent and no message is shown. getContext() is cast
        // to Activity, so the view must be created with an Activity context.
        if(!TextUtils.isEmpty(cardNo)) {
            ApiClient.SINGLETON.verifyGasCard(cardNo, code,
                    new GasCardVerifyCallback(this,(Activity) getContext(), "正在验证..."));
        }
    }

    protected boolean use(){
        String code = codeInput.getText().toString();
        if(TextUtils.isEmpty(code)){
            ToastUtil.showToastDefault("验证码不能空");
            return false;
        }
        // Returns true even when no callback is set, so the dialog still closes.
        if(callback != null){
            callback.onUse(coupon, code);
        }
        return true;
    }
}
