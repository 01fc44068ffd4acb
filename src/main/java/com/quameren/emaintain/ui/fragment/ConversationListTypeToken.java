/*
 * Captures the generic type List<ConversationInfo> so ConversationListHandler can pass it to Gson;
 * the handler reference is only stored.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.data.model.ConversationInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ConversationListTypeToken extends TypeToken<List<ConversationInfo>>{
	final ConversationListHandler handler;
	ConversationListTypeToken(final ConversationListHandler handler){
		super();
		this.handler = handler;
	}
	
}
