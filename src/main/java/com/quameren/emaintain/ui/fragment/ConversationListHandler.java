/*
 * Parses a JSON array of conversation records into a map from Easemob id to nickname and hands it
 * to the chat history fragment's adapter. The fragment's adapter is bound after a successful parse
 * and also when the base handler calls showToast with an error, so the list appears whether or not
 * the request succeeds.
 */
package com.quameren.emaintain.ui.fragment;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.ConversationInfo;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;

class ConversationListHandler extends BaseHttpHandler{

	final ChatHisFragment fragment;
	
	ConversationListHandler(ChatHisFragment fragment, Activity activity){
		super(activity);
		this.fragment = fragment;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONArray response) {
		Gson gson = new Gson();
		// The type token supplies the generic List<ConversationInfo> type, which Gson cannot learn
		// from a plain Class.
		List<ConversationInfo> conversationInfos = gson.fromJson(response.toString(), new ConversationListTypeToken(this).getType());
		Map<String, String> easemobId2Name = new HashMap<String, String>();
		int count = conversationInfos.size();
		for (int i = 0; i < count; i++) {
			ConversationInfo conversationInfo = conversationInfos.get(i);
			// Duplicate ids keep the last nickname because HashMap.put overwrites: a→X then a→Y
			// leaves a→Y.
			easemobId2Name.put(conversationInfo.getEasemobId(), conversationInfo.getNickname());
		}
		// An empty response leaves the adapter's nicknames untouched but still binds it below.
		if (easemobId2Name.size() > 0) {
			fragment.adapter.setNickNames(easemobId2Name);
		}
		
		fragment.bindAdapter();
	}

	@Override
	protected void showToast(String errorMsg, int statusCode) {
		super.showToast(errorMsg, statusCode);
		fragment.bindAdapter();
	}
	
}
