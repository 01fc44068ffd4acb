/*
 * Updates the send-code button on each run from the countdown task's elapsed time, showing the
 * seconds left in a 30-second window, then restores the button and stops the countdown.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.R;

/**
 * 类说明：发送验证码定时器
 */
class SendCodeCountdownRunnable implements Runnable {

    final UnbindActivity.UnbindView.CountdownTask countdownTask;

    SendCodeCountdownRunnable(UnbindActivity.UnbindView.CountdownTask countdownTask) {
        this.countdownTask = countdownTask;
    }

    @Override
    public void run() {
        // Integer division truncates toward zero: elapsed 12500 gives 17, elapsed 30500 gives 0,
        // and only from 31000 does the result turn negative and end the countdown.
        long diff = (30000L - countdownTask.elapsedMillis) / 1000L;
        if (diff >= 0) {
            countdownTask.unbindPage.sendCodeButton.setTextColor(countdownTask.unbindPage.getContext().getResources().getColor(R.color.col959595));
            countdownTask.unbindPage.sendCodeButton.setText(String.valueOf(diff) + "秒后重新获取");
        } else {
            // This branch and the one above both change views, so each run must happen on the main
            // thread.
            countdownTask.unbindPage.sendCodeButton.setEnabled(true);
            countdownTask.unbindPage.sendCodeButton.setTextColor(countdownTask.unbindPage.getContext().getResources().getColor(R.color.col5e696c));
            countdownTask.unbindPage.sendCodeButton.setText("发送验证码");
            countdownTask.cancel();
            countdownTask.unbindPage.countdownTimer.purge();
        }
    }
}
