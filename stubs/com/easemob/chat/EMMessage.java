package com.easemob.chat;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Easemob chat SDK (not served by any registry): one chat message.
 */
public class EMMessage {

    public enum Type {
        TXT, IMAGE, VOICE, LOCATION
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public Direct direct;
    private final Type type;
    private final String from;
    private final String to;
    private final MessageBody body;
    private final long msgTime;
    private final Map<String, Object> attributes = new HashMap<String, Object>();
    boolean unread;

    public EMMessage(Type type, Direct direct, String from, String to, MessageBody body, long msgTime) {
        this.type = type;
        this.direct = direct;
        this.from = from;
        this.to = to;
        this.body = body;
        this.msgTime = msgTime;
        this.unread = direct == Direct.RECEIVE;
    }

    public Type getType() {
        return type;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public MessageBody getBody() {
        return body;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setAttribute(String name, boolean value) {
        attributes.put(name, value);
    }

    public boolean getBooleanAttribute(String name, boolean defaultValue) {
        Object value = attributes.get(name);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }
}
