/*
 * Applies the result of a user detail request to the user center. On success the detail becomes
 * both the fragment's and the app's current user, and it is saved and then shown. On failure the
 * parent's toast is shown and the view is refreshed. Both paths clear the fragment's busy flag as
 * their last step.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.api.handler.UserDetailHandler;
import com.quameren.emaintain.data.model.UserDetail;

/**
 * 加载用户详情成功后的回调
 */
class MyCenterUserDetailCallback extends UserDetailHandler {

    final MyCenterFragment fragment;

    MyCenterUserDetailCallback(MyCenterFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 加载用户详情信息成功
     */
    @Override
    public void onUserDetailLoaded(UserDetail userDetail) {


        fragment.userDetail = userDetail;

        EmaintainApp.getInstance().setCurrentUser(fragment.userDetail);

        fragment.saveUserInfo();
        fragment.updateView();

        fragment.busy = false;
    }

    /**
     * 加载用户详情失败，显示toast
     */
    @Override
    protected void showToast(String toast, int toastType) {
        super.showToast(toast, toastType);
        fragment.updateView();

        fragment.busy = false;
    }
}
