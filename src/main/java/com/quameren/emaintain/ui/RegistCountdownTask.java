package com.quameren.emaintain.ui;

import com.quameren.emaintain.R;

/**
 * Runnable that updates the get-code button once per tick of the registration countdown. It shows
 * the seconds left, and when time runs out it restores the button and stops the timer task.
 */
class RegistCountdownTask implements Runnable {

    final RegistActivity.RegistView.TimeoutTask task;

    RegistCountdownTask(RegistActivity.RegistView.TimeoutTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Integer division truncates toward zero. With 12500 ms elapsed the button shows 17, and
        // with 30999 ms elapsed it still shows 0, since -999 / 1000 is 0.
        long left = (30 * 1000 - task.elapsedMillis) / 1000;
        if (left >= 0) {
            task.owner.getCodeButton
                    .setTextColor(task.owner.getContext()
                            .getResources().getColor(
                                    R.color.col959595));
            task.owner.getCodeButton.setText(String.valueOf(left)
                    + "秒后重新获取");
        } else {
            // Past the limit, the button is enabled again, and its original color and label are
            // restored.
            task.owner.getCodeButton.setEnabled(true);
            task.owner.getCodeButton
                    .setTextColor(task.owner.getContext()
                            .getResources().getColor(
                                    R.color.col5e696c));
            task.owner.getCodeButton.setText("获取验证码");
            // Cancelling stops later ticks. purge() then drops the cancelled task from the timer's
            // queue.
            task.cancel();
            task.owner.timer.purge();
        }
    }
}
