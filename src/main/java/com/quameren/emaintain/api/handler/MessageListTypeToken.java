/*
 * Captures the generic type EntityList<Message> in a TypeToken subclass so that Gson can build
 * typed list entries. The handler is only stored.
 */
package com.quameren.emaintain.api.handler;

import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.Message;
import com.google.gson.reflect.TypeToken;

class MessageListTypeToken extends TypeToken<EntityList<Message>> {
    final MessageListHandler handler;

    MessageListTypeToken(MessageListHandler messageListHandler) 
    {
        super();
        handler = messageListHandler;
    }
}
