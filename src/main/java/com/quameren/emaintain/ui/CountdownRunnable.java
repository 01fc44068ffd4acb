/*
 * Each run redraws the get-code button of the identify-code login view from the countdown task's
 * elapsed time. While time remains it shows a grey label with the seconds left. Once the window
 * has passed it shows the enabled, normally coloured button and calls cancelCountdown.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.R;

class CountdownRunnable implements Runnable {

    final LoginWithIdentifyCodeActivity.IdentifyCodeLoginView.CountdownTask countdownTask;

    CountdownRunnable(LoginWithIdentifyCodeActivity.IdentifyCodeLoginView.CountdownTask countdownTask) {
        this.countdownTask = countdownTask;
    }

    @Override
    public void run() {
        // Seconds left in a 30 s window; for example, 12,400 ms elapsed gives 17. Division
        // truncates toward zero, so 0 shows until over 31 s has elapsed.
        long second = (30000L - countdownTask.elapsedMillis) / 1000;
        if (second >= 0) {
            // This branch does not disable the button; it only recolours and relabels it, so the
            // button stays in whatever state it was already in.
            countdownTask.loginView.getCodeButton.setTextColor(
                    countdownTask.loginView.getContext().getResources().getColor(R.color.col959595));
            countdownTask.loginView.getCodeButton.setText(second + "秒后重新获取");
        } else {
            countdownTask.loginView.getCodeButton.setEnabled(true);
            countdownTask.loginView.getCodeButton.setTextColor(
                    countdownTask.loginView.getContext().getResources().getColor(R.color.col5e696c));
            countdownTask.loginView.getCodeButton.setText("获取验证码");
            // Ends the timer and clears it, so setInputsEnabled re-enables the button again.
            countdownTask.loginView.cancelCountdown();
        }
    }

}
