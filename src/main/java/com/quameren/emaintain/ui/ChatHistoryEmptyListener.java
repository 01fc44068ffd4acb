/*
 * After a conversation is deleted, switches the chat history page to its empty state once the
 * adapter has no items: the edit button is hidden with its label reset, edit mode ends, and the
 * empty view replaces the list.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.ui.adapter.ConversationListAdapter;

class ChatHistoryEmptyListener implements ConversationListAdapter.OnConversationDeletedListener {

    final ChatHistoryActivity activity;

    ChatHistoryEmptyListener(ChatHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConversationDeleted() {
        if (activity.adapter.isEmpty()) {
            activity.titleRightBtn.setVisibility(View.GONE);
            activity.adapter.setEditMode(false);
            activity.titleRightBtn.setText("编辑");
            activity.emptyText.setText("暂无聊天记录");
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.GONE);
        }
    }

}
