/*
 * Handles the comment dialog's submit and cancel buttons. Submit sends non-empty text and then
 * hides the keyboard and dismisses the dialog; cancel only hides the keyboard and dismisses the
 * dialog.
 */
package com.quameren.emaintain.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.utils.InputUtils;

class CommentPublishClickListener implements View.OnClickListener {
	final CommentPublishDialog owner;

	CommentPublishClickListener(CommentPublishDialog commentPublishDialog) {
		this.owner = commentPublishDialog;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.comment_publish_submit:
			String content = owner.remarkInput.getText().toString();
			// Empty text keeps the dialog open and shows a toast instead of submitting, so nothing
			// is sent.
			if (TextUtils.isEmpty(content)) {
				ToastUtil.showToastDefault("点评不能为空");
			} else {
				// 提交评论
				owner.submit(content);
				// 关闭输入法
				InputUtils.hideSoftInput(owner.getContext(), owner.remarkInput);
				owner.dialog.dismiss();
			}
			break;
		case R.id.comment_publish_cancel:
			// 关闭输入法
			InputUtils.hideSoftInput(owner.getContext(), owner.remarkInput);
			owner.dialog.dismiss();
			break;
		}
	}

}
