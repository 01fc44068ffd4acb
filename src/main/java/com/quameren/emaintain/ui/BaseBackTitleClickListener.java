/*
 * One click listener shared by the common title bar: it dispatches on the clicked view's id to the
 * matching hook on BaseBackTitleActivity, for the back button, right button, left text and the
 * view beside the title.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.R;

class BaseBackTitleClickListener implements View.OnClickListener {

    final BaseBackTitleActivity activity;

    BaseBackTitleClickListener(BaseBackTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here match no case and do nothing.
        switch (v.getId()) {
            case R.id.comm_titlebar_back:
                activity.onClickBackBtn();
                break;
            case R.id.comm_titlebar_rbtn:
                activity.onTitleRightBtnClick();
                break;
            case R.id.comm_titlebar_left_tv:
                activity.onLeftBtnClick();
                break;
            case R.id.comm_titlebar_title_neighbor:
                activity.onTitleNeighborClick();
                break;
        }
    }
}
