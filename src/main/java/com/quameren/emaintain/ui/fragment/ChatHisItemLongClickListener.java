/*
 * Handles long presses on chat-history rows by asking for confirmation before deleting the
 * conversation; the deletion itself happens later in ChatHisDeleteConfirmListener when the dialog
 * reports OK.
 */
package com.quameren.emaintain.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.data.SettingsPrefs;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.ToastUtil;

class ChatHisItemLongClickListener implements AdapterView.OnItemLongClickListener {

	ChatHisItemLongClickListener(ChatHisFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		if (!fragment.adapter.isEmpty()) {
			String userName = fragment.adapter.getItem((int)id).getUserName();
			// Rows for the user's own chat id get a toast and no dialog.
			if (userName.equals(SettingsPrefs.getHxChatId())) {
				ToastUtil.showToastDefault("不能与自己聊天哦");
				return true;
			}
			// Deletion waits for confirmation in the dialog. The row id, not the position, is
			// handed to the callback.
			DialogUtils.showDialog(fragment.getContext())
					.showTitle("提示").setMessage("确定要删除消息吗？").setOkButton("确定")
					.setCancelButton("取消")
					.setCallback(new ChatHisDeleteConfirmListener(
							this, id));
		}
		// Returning true consumes every long press, including on an empty list, so no normal item
		// click follows it.
		return true;
	}

	final ChatHisFragment fragment;
}
