/*
 * Carries a message and duration to the main thread for ToastUtil.updateToastText, which reuses
 * the shared text toast.
 */
package com.quameren.emaintain.ui.dialog;

final class ShowToastTextRunnable implements Runnable {
    final String message;
    final int duration;
    ShowToastTextRunnable(String message,int duration) {
        this.message = message;
        this.duration = duration;
    }

    @Override
    public void run() {
        ToastUtil.updateToastText(message,duration);
    }
};
