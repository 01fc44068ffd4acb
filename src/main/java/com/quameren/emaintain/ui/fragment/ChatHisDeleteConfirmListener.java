package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.ToastUtil;

class ChatHisDeleteConfirmListener extends CommonDialog.ClickCallbackAdapter {

	ChatHisDeleteConfirmListener(
			ChatHisItemLongClickListener listener, long l) {
		owner = listener;
		position = l;
	}

	@Override
	public void onResult(int i) {
		// Only result 256 deletes. Removal uses the saved row id, then notifies the fragment's
		// callback.
		if (i == 256) {
			owner.fragment.adapter.deleteConversation2((int)position);
			ToastUtil.showToastDefault("删除成功");
			owner.fragment.callback.loadMessages();
		}
	}

	final ChatHisItemLongClickListener owner;
	final long position;
}
