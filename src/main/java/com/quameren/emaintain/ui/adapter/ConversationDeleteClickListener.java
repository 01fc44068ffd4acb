/*
 * Handles a conversation row's delete button: it reads the row position from the tag set in
 * ConversationListAdapter.getView and opens a confirm dialog whose callback carries that position
 * on to deleteConversation2.
 */
package com.quameren.emaintain.ui.adapter;

import android.view.View;

import com.quameren.emaintain.ui.dialog.DialogUtils;

class ConversationDeleteClickListener implements View.OnClickListener {

	final ConversationListAdapter adapter;

	ConversationDeleteClickListener(ConversationListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		final int position = (Integer) view.getTag();

		DialogUtils.showDialog(adapter.context).showTitle((CharSequence) "删除确认提示").setOkButton("确定").setCancelButton("取消")
				.setMessage((CharSequence) "确定要删除吗?").setCallback(new ConversationDeleteCallback(this, position));
	}
}
