/*
 * Opens a chat screen for the tapped chat-history row, passing the conversation's user name and
 * the adapter's nickname for it as extras. A row whose user name equals the stored chat id shows a
 * toast instead.
 */
package com.quameren.emaintain.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.data.SettingsPrefs;
import com.quameren.emaintain.easemobchat.IWantChatActivity;
import com.quameren.emaintain.ui.dialog.ToastUtil;

class ChatHisItemClickListener implements AdapterView.OnItemClickListener {

	ChatHisItemClickListener(ChatHisFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// An empty adapter ignores taps, so getItem is not reached with nothing loaded.
		if (!fragment.adapter.isEmpty()) {
			// The conversation is looked up by row id, not position.
			String userName = fragment.adapter.getItem((int)id).getUserName();
			if (userName.equals(SettingsPrefs.getHxChatId())) {
				ToastUtil.showToastDefault("不能与自己聊天哦");
			} else {
				Intent intent = new Intent(fragment.getActivity(),
						IWantChatActivity.class);
				// IWantChatActivity receives the peer under the keys userId and nickName.
				intent.putExtra("userId", userName);
				intent.putExtra("nickName", fragment.adapter.getNickName(userName));
				fragment.startActivity(intent);
			}
		}
	}

	final ChatHisFragment fragment;
}
