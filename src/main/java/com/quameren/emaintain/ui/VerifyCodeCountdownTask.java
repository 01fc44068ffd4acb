/*
 * Runnable that updates the send-code button once per tick of the quick-registration countdown.
 * When the limit passes, it restores the button and stops the timer task.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.R;

class VerifyCodeCountdownTask implements Runnable {

    final QuicklyRegistActivity.QuicklyLoginView.CountdownTask task;

    VerifyCodeCountdownTask(QuicklyRegistActivity.QuicklyLoginView.CountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Integer division truncates toward zero. At 12500 ms elapsed the button shows 17, and at
        // 30999 ms it still shows 0.
        long left = (30 * 1000 - task.elapsedMillis) / 1000;
        if (left >= 0) {
            task.owner.sendCodeButton
                    .setTextColor(task.owner.getContext().getResources()
                            .getColor(R.color.col959595));
            task.owner.sendCodeButton.setText(String.valueOf(left) + "秒后重新获取");
        } else {
            // Past the limit, the button is enabled again with its original color and label.
            task.owner.sendCodeButton.setEnabled(true);
            task.owner.sendCodeButton.setTextColor(task.owner.getContext()
                    .getResources().getColor(R.color.col5e696c));
            task.owner.sendCodeButton.setText("发送验证码");
            // Cancelling stops later ticks. purge() then removes the cancelled task from the
            // timer's queue.
            task.cancel();
            task.owner.timer.purge();
        }
    }
}
