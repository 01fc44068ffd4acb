/*
 * Carries a custom view and duration to the main thread for ToastUtil.showViewNow, which shows the
 * view in the shared toast.
 */
package com.quameren.emaintain.ui.dialog;

import android.view.View;

final class ShowToastViewRunnable implements Runnable {
    final View view;
    final int duration;
    ShowToastViewRunnable(View view,int duration) {
        this.view = view;
        this.duration = duration;
    }

    @Override
    public void run() {
        ToastUtil.showViewNow(view,duration);
    }
};
