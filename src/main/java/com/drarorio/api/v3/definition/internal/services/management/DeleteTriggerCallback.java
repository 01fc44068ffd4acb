/*
 * Answers one asynchronous deleteTrigger call on its connection. Success sends an empty result
 * struct. A failure sends the result with the one matching declared field (ae, ue or onfe), or an
 * INTERNAL_ERROR application exception for other errors. Each path writes once with the stored
 * seqId and closes the frame buffer if that write fails.
 */
package com.drarorio.api.v3.definition.internal.services.management;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.ObjectNotFoundException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

/**
 * Sends the result of an asynchronous deleteTrigger call back through the frame buffer.
 */
class DeleteTriggerCallback implements AsyncMethodCallback<Void> {

    /**
     * The connection's buffer. Every reply goes to it, and it is closed when a write fails.
     */
    final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;

    /**
     * Serializes the message and writes it to frameBuffer under the given type and sequence id.
     */
    final AsyncProcessFunction processFunction;

    /**
     * Sequence id of the incoming call. Every reply reuses it so the client can match the answer
     * to its request.
     */
    final int seqId;

    final TriggersApi.AsyncProcessor.deleteTrigger owner;

    /**
     * All four references are kept as given, and none is checked for null.
     */
    DeleteTriggerCallback(TriggersApi.AsyncProcessor.deleteTrigger owner, AsyncProcessFunction processFunction, AbstractNonblockingServer.AsyncFrameBuffer frameBuffer, int seqId) {
        this.owner = owner;
        this.processFunction = processFunction;
        this.frameBuffer = frameBuffer;
        this.seqId = seqId;
    }

    @Override
    public void onComplete(Void o) {
        // No field is set. An empty result sent with message type 2 (REPLY) tells the client the
        // void call succeeded.
        TriggersApi.deleteTrigger_result result = new TriggersApi.deleteTrigger_result();
        try {
            // Any exception from the write lands in the catch below, never in onError.
            this.processFunction.sendResponse(this.frameBuffer, result, TMessageType.REPLY, this.seqId);
        } catch (Exception e) {
            TriggersApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            // If the reply cannot be written, the connection is closed so the client does not wait
            // for an answer that never comes.
            this.frameBuffer.close();
        }
    }

    @Override
    public void onError(Exception e) {
        // Stays a REPLY when the error is one deleteTrigger declares. Only other errors switch it
        // to EXCEPTION (3).
        byte msgType = TMessageType.REPLY;
        // Typed as TBase, so each declared branch casts back to the result type to reach its
        // fields.
        TBase msg = new TriggersApi.deleteTrigger_result();
        // The first matching branch wins, so at most one exception field is ever set.
        if (e instanceof AuthenticationException) {
            ((TriggersApi.deleteTrigger_result) msg).ae = (AuthenticationException) e;
            ((TriggersApi.deleteTrigger_result) msg).setAeIsSet(true);
        } else if (e instanceof UnavailableException) {
            ((TriggersApi.deleteTrigger_result) msg).ue = (UnavailableException) e;
            ((TriggersApi.deleteTrigger_result) msg).setUeIsSet(true);
        } else if (e instanceof ObjectNotFoundException) {
            ((TriggersApi.deleteTrigger_result) msg).onfe = (ObjectNotFoundException) e;
            ((TriggersApi.deleteTrigger_result) msg).setOnfeIsSet(true);
        } else {
            // Undeclared failures become an INTERNAL_ERROR (6) application exception. Only the
            // message is sent, and it may be null.
            msgType = TMessageType.EXCEPTION;
            msg = (TBase) new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
        }
        try {
            // For example, an ObjectNotFoundException goes out as type 2 with only onfe set, and
            // an IllegalStateException as type 3.
            this.processFunction.sendResponse(this.frameBuffer, msg, msgType, this.seqId);
        } catch (Exception ex) {
            // The catch variable is ex because the parameter e is still in scope.
            TriggersApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            // Write failures end here and are not passed on to the processor.
            this.frameBuffer.close();
        }
    }
}
