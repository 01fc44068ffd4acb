/*
 * When the phone brand selector is clicked, shows the phone selection dialog fragment under the
 * tag phone_select through the activity's fragment manager. Clicks on other ids do nothing.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.fragment.SelectPhoneDialogFragment;

/**
 * 手机品牌点击事件
 */
class PhoneBrandClickListener implements View.OnClickListener {

    final AuthorityActivity activity;

    PhoneBrandClickListener(AuthorityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.set_phone_brand_select:
            SelectPhoneDialogFragment.newInstance().show(activity.getFragmentManager(),
                    "phone_select");
            break;

        default:
            break;
        }
    }

}
