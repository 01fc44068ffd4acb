/*
 * Handles the login screen controls: register, submit, close, password reset and code-based login.
 * Register and code login start the next screen and then finish this one, and both pass on whether
 * login came from brand selection.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.LoginActivity.LoginView;
import com.quameren.emaintain.utils.CardNoFormatter;

class LoginClickListener implements View.OnClickListener {
	final LoginView owner;

	LoginClickListener(LoginView loginView) {
		this.owner=loginView;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.login_go_regist:
			Intent registIntent = new Intent(owner.getContext(), RegistActivity.class);
			registIntent.putExtra("is_from_select_brand_page", owner.activity.fromSelectBrandPage);
			owner.activity.startActivityForResult(registIntent, 16);
			owner.activity.finish();
			break;
		case R.id.login_submitlogin:
			owner.attemptLogin();
			break;
		case R.id.login_close:
			// Closing a login that was opened from brand selection goes back to brand selection,
			// marked as coming from the splash page.
			if (owner.activity.fromSelectBrandPage) {
				Intent intent = new Intent(owner.getContext(), SelectBrandActivity.class);
				intent.putExtra("is_from_splash_page", true);
				owner.activity.startActivity(intent);
			}
			owner.activity.finish();
			// A zero enter animation paired with the slide-down exit makes the login screen leave
			// downward.
			owner.activity.overridePendingTransition(0, R.anim.page_anima_down_out);
			break;
		case R.id.login_go_resetpw:
			owner.activity.startActivity(new Intent(owner.getContext(), PasswordResetActivity.class));
			break;
		case R.id.login_go_login_with_itentifycode:// 点击使用验证码登陆
			// The account text is unformatted first, so the next screen gets the bare account
			// value rather than its displayed form.
			String accountno = CardNoFormatter.unformat(owner.accountInput.getText().toString());
			registIntent = new Intent(owner.getContext(), LoginWithIdentifyCodeActivity.class);
			registIntent.putExtra("is_from_select_brand_page", owner.activity.fromSelectBrandPage);
			registIntent.putExtra("KEY_ACCOUNT", accountno);
			owner.activity.startActivity(registIntent);
			owner.activity.finish();
			break;
		}
	}
}
