/*
 * Routes clicks on the identify-code login page by view id. The get-code button requests a code,
 * the submit button attempts login, and the back button returns to LoginActivity; any other id is
 * ignored.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.view.View;

import com.quameren.emaintain.R;

class IdentifyCodeClickListener implements View.OnClickListener {

    final LoginWithIdentifyCodeActivity.IdentifyCodeLoginView identifyCodePage;

    IdentifyCodeClickListener(LoginWithIdentifyCodeActivity.IdentifyCodeLoginView identifyCodePage) {
        this.identifyCodePage = identifyCodePage;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.regist_getvalid:
            identifyCodePage.requestIdentifyCode();
            break;

        case R.id.login_submitlogin:
            identifyCodePage.attemptLogin();
            break;

        case R.id.login_title_back:
            Intent intent = new Intent(identifyCodePage.getContext(), LoginActivity.class);
            // Carries fromSelectBrandPage over to LoginActivity, so the new page still knows where
            // the flow began.
            intent.putExtra("is_from_select_brand_page", identifyCodePage.activity.fromSelectBrandPage);
            identifyCodePage.activity.startActivity(intent);
            identifyCodePage.activity.finish();
            // Called right after finish, so the transition uses the down-in/down-out animation
            // pair instead of the default one.
            identifyCodePage.activity.overridePendingTransition(R.anim.page_anima_down_in, R.anim.page_anima_down_out);
            break;

        default:
            break;
        }
    }

}
