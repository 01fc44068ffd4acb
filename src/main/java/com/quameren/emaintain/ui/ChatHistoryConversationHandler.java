/*
 * Turns the server's conversation list into a nickname map for the chat history adapter. Gson
 * parses the JSON array into ConversationInfo objects, each adding a chat id to nickname pair. The
 * map reaches the adapter only if it is non-empty. Both success and error end with bindAdapter, so
 * the history list is bound even when nicknames could not be loaded.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.data.model.ConversationInfo;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;

class ChatHistoryConversationHandler extends BaseHttpHandler {

    final ChatHistoryActivity historyActivity;

    ChatHistoryConversationHandler(ChatHistoryActivity activity, Activity parent) {
        super(parent);
        historyActivity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
        Gson gson = new Gson();
        List<ConversationInfo> conversations = gson.fromJson(response.toString(),
                new ChatHistoryListTypeToken(this).getType());
        Map<String, String> nicknames = new HashMap<String, String>();
        int length = conversations.size();
        for (int i = 0; i < length; i++) {
            ConversationInfo c = conversations.get(i);
            // A duplicate chat id keeps the nickname of the later entry, since put overwrites.
            nicknames.put(c.getEasemobId(), c.getNickname());
        }
        if (nicknames.size() > 0) {
            historyActivity.adapter.setNickNames(nicknames);
        }
        historyActivity.bindAdapter();
    }

    @Override
    protected void showToast(String message, int errorType) {
        super.showToast(message, errorType);
        historyActivity.bindAdapter();
    }
}
