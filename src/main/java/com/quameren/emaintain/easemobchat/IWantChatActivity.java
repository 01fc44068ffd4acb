/*
 * Shows the text messages of the chat conversation with the user whose id arrives in the userId
 * extra, and sends new text to that user. Every display goes through showMessages, which rebuilds
 * the whole list from the conversation stored by EMChatManager. onClick sends a message and then
 * calls showMessages again, so the list always matches what the conversation holds at that moment.
 */
package com.quameren.emaintain.easemobchat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.quameren.emaintain.R;
import com.quameren.emaintain.data.SettingsPrefs;
import com.quameren.emaintain.ui.BaseBackTitleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 与商家（userId）的聊天页面：显示会话里的文字消息，发送的消息存入会话。标题是 nickName，没有时用 userId。
 */
public class IWantChatActivity extends BaseBackTitleActivity implements View.OnClickListener {

	private String userId;
	private ListView messageList;
	private EditText inputEdit;
	private ArrayAdapter<CharSequence> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// userId is set before super.onCreate because setTitleViews falls back to it. If the base
		// class calls setTitleViews during its onCreate, assigning userId later would leave the
		// title null whenever nickName is missing.
		userId = getIntent().getStringExtra("userId");
		super.onCreate(savedInstanceState);
		messageList = (ListView) findViewById(R.id.chat_message_list);
		inputEdit = (EditText) findViewById(R.id.chat_input);
		findViewById(R.id.chat_send).setOnClickListener(this);
		adapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_list_item_1);
		messageList.setAdapter(adapter);
		showMessages();
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_iwant_chat);
	}

	@Override
	protected void setTitleViews() {
		String nickName = getIntent().getStringExtra("nickName");
		title = TextUtils.isEmpty(nickName) ? userId : nickName;
	}

	private void showMessages() {
		adapter.clear();
		// Conversations are keyed by the other user's id; when none exists yet, the list stays
		// empty.
		EMConversation conversation = EMChatManager.getInstance().getAllConversations().get(userId);
		if (conversation != null) {
			List<CharSequence> texts = new ArrayList<CharSequence>();
			for (EMMessage message : conversation.getAllMessages()) {
				// Only TXT messages are listed; other message types are skipped.
				if (message.getType() == EMMessage.Type.TXT) {
					texts.add(SmileUtils.getSmiledText(this, ((TextMessageBody) message.getBody()).getMessage()));
				}
			}
			adapter.addAll(texts);
		}
		// Scrolls to the last row; with five messages, for example, the position is 4.
		messageList.setSelection(adapter.getCount() - 1);
	}

	@Override
	public void onClick(View v) {
		// Input is trimmed, so text made only of spaces is never sent.
		String text = inputEdit.getText().toString().trim();
		if (TextUtils.isEmpty(text)) {
			return;
		}
		// The sender is the chat id stored in SettingsPrefs, the receiver is this page's userId,
		// and the timestamp is the current time.
		EMMessage message = new EMMessage(EMMessage.Type.TXT, EMMessage.Direct.SEND, SettingsPrefs.getHxChatId(),
				userId, new TextMessageBody(text), System.currentTimeMillis());
		// The callback bodies are empty, so the page does not react to the send result; it
		// refreshes the list right away instead.
		EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
			@Override
			public void onSuccess() {
			}

			@Override
			public void onError(int code, String error) {
			}

			@Override
			public void onProgress(int progress, String status) {
			}
		});
		inputEdit.setText("");
		showMessages();
	}
}
