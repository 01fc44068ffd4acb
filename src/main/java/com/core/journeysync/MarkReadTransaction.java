/*
 * Blocking API transaction that marks one message as read on the server by its message id.
 */
package com.core.journeysync;

import com.drarorio.api.client.v3.interfaces.IApiTransactionV3;
import com.drarorio.api.v3.definition.services.Base;
import com.drarorio.api.v3.definition.services.Message;
import com.drarorio.api.v3.definition.services.Messaging;

import org.apache.thrift.TException;

/**
 * <p>
 * blocking api transaction for marking messages as read
 * </p>
 * <p/>
 */
final class MarkReadTransaction
        implements IApiTransactionV3 {
    final MessageSyncer   syncer;
    final Message message;

    MarkReadTransaction(final MessageSyncer syncer, final Message message){
        this.syncer = syncer;
        this.message = message;
    }

    /**
     * Casts the client to Messaging.Client, so it must run through the messages API client.
     * MessageSyncer reads the returned object as a BasicResult and checks its result flag.
     */
    @Override
    public final Object execute(String userToken, Base.Client client) throws TException {
        return ((Messaging.Client)client).markMessageAsRead(userToken, message.getMessageId());
    }
}
