/*
 * Drives the verify-code button from the main thread on each countdown tick. It reads the elapsed
 * time kept by the owning CountdownTask, and once the time has run out it re-enables the button
 * and stops that task.
 */
package com.quameren.emaintain.ui.dialog;

import com.quameren.emaintain.R;

/**验证码倒计时***/
class CountdownRunnable implements Runnable {
	final VerifyCodeDialog.CountdownTask owner;

	CountdownRunnable(VerifyCodeDialog.CountdownTask countdownTask) {
		this.owner = countdownTask;
	}

	@Override
	public void run() {
		// Gives the seconds left in a 30 s window. Each tick adds 1000 ms, so the text runs from
		// 29 down to 0, and at 31000 ms the value is -1, which ends the countdown.
		long second = (30000L - this.owner.elapsedMillis) / 1000;
		if(second >= 0){
			this.owner.verifyCodeDialog.getCodeButton.setTextColor(this.owner.verifyCodeDialog.getContext().getResources().getColor(R.color.col959595));
			this.owner.verifyCodeDialog.getCodeButton.setText(second+"秒后重新获取");
		} else {
			this.owner.verifyCodeDialog.getCodeButton.setEnabled(true);//获取验证码可以点击
			this.owner.verifyCodeDialog.getCodeButton.setTextColor(this.owner.verifyCodeDialog.getContext().getResources().getColor(R.color.col5e696c));
			this.owner.verifyCodeDialog.getCodeButton.setText("发送验证码");
			this.owner.cancel();//停止schedule计时任务
			this.owner.verifyCodeDialog.countdownTimer.purge();//移除已取消的任务
		}
	}
};
