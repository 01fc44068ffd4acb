package com.easemob.chat;

/**
 * Stand-in for the Easemob chat SDK (not served by any registry): a text message's content.
 */
public class TextMessageBody extends MessageBody {

    private final String message;

    public TextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
