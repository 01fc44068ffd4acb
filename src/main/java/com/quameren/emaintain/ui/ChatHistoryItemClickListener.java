/*
 * Opens a chat when a history row is tapped outside edit mode. The conversation is looked up with
 * the row id cast to int, not with the position. Its user name is compared with the stored chat id
 * so the user cannot chat with themselves; otherwise the chat page starts with that user id and
 * the adapter's nickname for it.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.data.SettingsPrefs;
import com.quameren.emaintain.easemobchat.IWantChatActivity;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.easemob.chat.EMConversation;

class ChatHistoryItemClickListener implements AdapterView.OnItemClickListener {

    final ChatHistoryActivity activity;

    ChatHistoryItemClickListener(ChatHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // In edit mode, taps do nothing here.
        if (!activity.adapter.isEditMode()) {
            EMConversation conversation = activity.adapter
                    .getItem((int) id);
            String username = conversation.getUserName();
            if (username.equals(SettingsPrefs.getHxChatId())) {
                ToastUtil.showToastDefault("不能与自己聊天哦");
            } else {
                // 进入聊天页面
                Intent intent = new Intent(activity, IWantChatActivity.class);
                intent.putExtra("userId", username);
                intent.putExtra("nickName", activity.adapter
                        .getNickName(username));
                activity.startActivity(intent);
            }
        }
    }
}
