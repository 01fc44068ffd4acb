/*
 * Dialog callback for deleting one chat-history row; it holds the long-click listener, to reach
 * the fragment, and the row id chosen when the dialog opened.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.ToastUtil;

class ChatHisDeleteConfirmListener extends CommonDialog.ClickCallbackAdapter {

	ChatHisDeleteConfirmListener(
			ChatHisItemLongClickListener listener, long rowId) {
		owner = listener;
		this.rowId = rowId;
	}

	@Override
	public void onResult(int resultCode) {
		// Only RESULT_OK deletes. Removal uses the saved row id, then notifies the fragment's
		// callback.
		if (resultCode == CommonDialog.RESULT_OK) {
			// The long row id is narrowed to int for the adapter, and after the toast the
			// fragment's callback reloads the messages.
			owner.fragment.adapter.deleteConversation2((int)rowId);
			ToastUtil.showToastDefault("删除成功");
			owner.fragment.callback.loadMessages();
		}
	}

	final ChatHisItemLongClickListener owner;
	final long rowId;
}
