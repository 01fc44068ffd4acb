/*
 * Carries a message and duration to the main thread so that ToastUtil.showToastNow can show a new
 * centred toast there.
 */
package com.quameren.emaintain.ui.dialog;

/**显示提醒***/
final class ShowToastRunnable implements Runnable {
    final String message;
    final int duration;
    ShowToastRunnable(String message, int duration) {
        this.message = message;
        this.duration = duration;
    }
    @Override
    public void run() {
        ToastUtil.showToastNow(message,duration);
    }
};
