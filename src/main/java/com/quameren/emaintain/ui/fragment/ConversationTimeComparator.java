/*
 * Orders Easemob conversations by the time of their last message, newest first, because
 * compareConversations reads o2's message before o1's.
 */
package com.quameren.emaintain.ui.fragment;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

import java.util.Comparator;

final class ConversationTimeComparator implements Comparator {

	@Override
	public int compare(Object o1, Object o2) {
		return compareConversations((EMConversation)o1, (EMConversation)o2);
	}
	
	public int compareConversations(EMConversation o1, EMConversation o2) {
        // The swap reverses the order: with o1's last message at 200 and o2's at 100, message1 is
        // 100, the result is -1, and o1 sorts first.
        EMMessage message1 = o2.getLastMessage();
        EMMessage message2 = o1.getLastMessage();
        if (message1.getMsgTime() == message2.getMsgTime()) {
            return 0;
        } else if (message1.getMsgTime() > message2.getMsgTime()) {
            return 1;
        } else {
            return -1;
        }
    }

}
