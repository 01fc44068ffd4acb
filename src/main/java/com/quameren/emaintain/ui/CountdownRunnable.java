package com.quameren.emaintain.ui;

import com.quameren.emaintain.R;

/**验证码倒计时***/
class CountdownRunnable implements Runnable {
	final LoginWithIdentifyCodeActivity.IdentifyCodeLoginView.CountdownTask owner;

	CountdownRunnable(LoginWithIdentifyCodeActivity.IdentifyCodeLoginView.CountdownTask countdownTask) {
		this.owner = countdownTask;
	}

	@Override
	public void run() {
		long second = (30000L - this.owner.elapsedMillis) / 1000;
		if(second >= 0){
			this.owner.outer.getCodeButton.setTextColor(this.owner.outer.getContext().getResources().getColor(R.color.col959595));
			this.owner.outer.getCodeButton.setText(second+"秒后重新获取");
		} else {
			this.owner.outer.getCodeButton.setEnabled(true);//获取验证码可以点击
			this.owner.outer.getCodeButton.setTextColor(this.owner.outer.getContext().getResources().getColor(R.color.col5e696c));
			this.owner.outer.getCodeButton.setText("发送验证码");
			this.owner.cancel();//停止schedule计时任务
			this.owner.outer.countdownTimer.purge();//移除已取消的任务
		}
	}
}
