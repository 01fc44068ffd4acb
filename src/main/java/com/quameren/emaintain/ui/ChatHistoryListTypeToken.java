/*
 * Gson TypeToken subclass that carries the generic type List<ConversationInfo>, so a JSON array
 * can be parsed into that list type.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.ConversationInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ChatHistoryListTypeToken extends TypeToken<List<ConversationInfo>> {
    final ChatHistoryConversationHandler owner;
    
    ChatHistoryListTypeToken(ChatHistoryConversationHandler owner) {
        this.owner = owner;
    }
}
