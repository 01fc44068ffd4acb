/*
 * Orders chat conversations by the time of their last message, newest first; both conversations
 * must have a last message.
 */
package com.quameren.emaintain.ui;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

import java.util.Comparator;

class ConversationTimeComparator implements Comparator {

    final ChatHistoryActivity activity;
    
    ConversationTimeComparator(ChatHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object object, Object object2) {
        return compareByLastMessageTime((EMConversation) object, (EMConversation) object2);
    }
    
    public int compareByLastMessageTime(EMConversation con1, EMConversation con2) {
        EMMessage con2LastMessage = con2.getLastMessage();
        EMMessage con1LastMessage = con1.getLastMessage();

        // Example: con1 at time 100 and con2 at 200 gives 1, so con1 sorts after con2; equal times
        // give 0.
        if (con2LastMessage.getMsgTime() == con1LastMessage.getMsgTime()) {
            return 0;
        } else if (con2LastMessage.getMsgTime() > con1LastMessage.getMsgTime()) {
            return 1;
        } else {
            return -1;
        }
    }
}
