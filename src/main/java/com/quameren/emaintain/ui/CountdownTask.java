package com.quameren.emaintain.ui;

import com.quameren.emaintain.R;

class CountdownTask implements Runnable {

    final LoginWithIdentifyCodeActivity.IdentifyCodeLoginView.CountdownTimerTask countdownTask;

    CountdownTask(LoginWithIdentifyCodeActivity.IdentifyCodeLoginView.CountdownTimerTask countdownTask) {
        this.countdownTask = countdownTask;
    }

    @Override
    public void run() {
        // Seconds left in a 30 s window; for example, 12,400 ms elapsed gives 17. Division
        // truncates toward zero, so 0 shows until over 31 s has elapsed.
        long second = (30000L - countdownTask.elapsedMillis) / 1000;
        if (second >= 0) {
            countdownTask.loginView.codeButton.setTextColor(
                    countdownTask.loginView.getContext().getResources().getColor(R.color.col959595));
            countdownTask.loginView.codeButton.setText(second + "秒后重新获取");
        } else {
            countdownTask.loginView.codeButton.setEnabled(true);
            countdownTask.loginView.codeButton.setTextColor(
                    countdownTask.loginView.getContext().getResources().getColor(R.color.col5e696c));
            countdownTask.loginView.codeButton.setText("获取验证码");
            countdownTask.cancel();
            countdownTask.loginView.countdownTimer.purge();
        }
    }

}
