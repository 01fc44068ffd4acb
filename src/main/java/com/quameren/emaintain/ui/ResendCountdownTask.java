/*
 * Updates the resend button on each countdown tick, counting down from a 30 second budget.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.PasswordResetActivity.PasswordResetView.CountdownTask;

class ResendCountdownTask implements Runnable {
	
	final CountdownTask countdownTask;
	
	ResendCountdownTask(CountdownTask countdownTask) {
		this.countdownTask = countdownTask;
	}

	@Override
	public void run() {
		long leftMills = 30000L - countdownTask.elapsedMillis;
		// Integer division truncates toward zero. Elapsed 12500 leaves 17500 ms, shown as 17 s.
		// Elapsed 30500 leaves -500 ms, still 0 s, so the else branch first runs at elapsed 31000.
		long leftSeconds = leftMills / 1000;
		if (leftSeconds >= 0) {
			countdownTask.owner.getValidCodeButton.setText(leftSeconds + "秒后重新获取");
			countdownTask.owner.getValidCodeButton.setTextColor(
					countdownTask.owner.getContext().getResources().getColor(R.color.col959595));
		} else {
			countdownTask.owner.getValidCodeButton.setEnabled(true);
			countdownTask.owner.getValidCodeButton.setTextColor(
					countdownTask.owner.getContext().getResources().getColor(R.color.col5e696c));
			countdownTask.owner.getValidCodeButton.setText("重新获取验证码");
			// After the button is restored, the countdown task is cancelled and the owner's timer
			// purged, so this branch is the countdown's end.
			countdownTask.cancel();
			countdownTask.owner.timer.purge();
		}
	}

}
