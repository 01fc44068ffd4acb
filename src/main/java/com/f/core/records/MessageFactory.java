package com.f.core.records;

import com.drarorio.api.v3.definition.services.Message;

import java.util.Date;

/**
 * Utility class to create messages.
 * 
 */
public class MessageFactory extends Message {
    /**
     * Create a message with the given arguments.
     * 
     * @param serverId
     *            The message ID, or null to leave it unset.
     * @param serverDate
     *            The creation date, or null to leave it unset.
     * @param subject
     *            The message subject.
     * @param body
     *            The message body.
     * @param readFlag
     *            True if the message has already been read.
     * @return The newly created message.
     */
    public static Message createMessage(String serverId, Date serverDate, String subject, String body,
            boolean readFlag) {
        Message message = new Message();
        // A null argument leaves the field unset instead of writing null.
        if (serverId != null) {
            message.setMessageId(serverId);
        }
        if (serverDate != null) {
            // Stored as epoch milliseconds.
            message.setCreatedAt(serverDate.getTime());
        }
        if (subject != null) {
            message.setSubject(subject);
        }
        if (body != null) {
            message.setBody(body);
        }
        
        // Always written, so a new message can be created already marked as read.
        message.setRead(readFlag);
        
        return message;
    }
}
