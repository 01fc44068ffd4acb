/*
 * Turns the outcome of an asynchronous addFriendByEmail call into a Thrift response on a
 * non-blocking server connection. The handler reports back through onComplete with a BasicResult
 * or through onError with a failure. Both paths build a message, either an addFriendByEmail_result
 * or an application exception, and write it through fcall to the stored frame buffer, tagged with
 * the request's sequence id. If that write fails, the error is logged and the frame buffer is
 * closed.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.data.BasicResult;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class AddFriendByEmailCallback implements AsyncMethodCallback<BasicResult> {

    /**
     * Captures everything needed to answer later. All four fields are final, so an instance can
     * only ever answer the single request it was built for.
     */
    AddFriendByEmailCallback(
        com.drarorio.api.v3.definition.services.Social.AsyncProcessor.addFriendByEmail outer,
        AsyncProcessFunction fcall,
        AbstractNonblockingServer.AsyncFrameBuffer frameBuffer,
        int seqid
    ) {
        this.outer = outer;
        this.fcall = fcall;
        this.frameBuffer = frameBuffer;
        this.seqid = seqid;
    }

    @Override
    public void onComplete(BasicResult o) {
        // A fresh result struct is built for each reply. Only success is filled, so the client
        // reads a normal return value and none of the exception fields.
        com.drarorio.api.v3.definition.services.Social.addFriendByEmail_result result = new com.drarorio.api.v3.definition.services.Social.addFriendByEmail_result();
        result.success = o;
        try {
            // REPLY together with the original seqid lets the client match this answer to its
            // pending call.
            fcall.sendResponse(frameBuffer, result, TMessageType.REPLY, seqid);
        } catch (Exception e) {
            Social.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            // Closing the buffer drops the connection instead of leaving the client waiting on a
            // reply that failed to write.
            frameBuffer.close();
        }
    }

    @Override
    public void onError(Exception e) {
        // Starts as REPLY because declared service exceptions travel inside the result struct as
        // ordinary replies; only the final else branch changes it.
        byte msgType = TMessageType.REPLY;
        TBase msg = (TBase) new com.drarorio.api.v3.definition.services.Social.addFriendByEmail_result();
        // The branches are tested in order and the first match wins. Each branch copies the
        // exception into its own field and marks that field set so it is serialized. For example,
        // an UnavailableException is sent as a REPLY with only ue set.
        if (e instanceof com.drarorio.api.v3.definition.exceptions.AuthenticationException) {
            ((com.drarorio.api.v3.definition.services.Social.addFriendByEmail_result) msg).ae = (com.drarorio.api.v3.definition.exceptions.AuthenticationException) e;
            ((com.drarorio.api.v3.definition.services.Social.addFriendByEmail_result) msg).setAeIsSet(true);
        }
        else if (e instanceof com.drarorio.api.v3.definition.services.SocialDisabledException) {
            ((com.drarorio.api.v3.definition.services.Social.addFriendByEmail_result) msg).sde = (com.drarorio.api.v3.definition.services.SocialDisabledException) e;
            ((com.drarorio.api.v3.definition.services.Social.addFriendByEmail_result) msg).setSdeIsSet(true);
        }
        else if (e instanceof com.drarorio.api.v3.definition.exceptions.UnavailableException) {
            ((com.drarorio.api.v3.definition.services.Social.addFriendByEmail_result) msg).ue = (com.drarorio.api.v3.definition.exceptions.UnavailableException) e;
            ((com.drarorio.api.v3.definition.services.Social.addFriendByEmail_result) msg).setUeIsSet(true);
        }

        else
        {
            // Any other exception, such as a NullPointerException, goes out as an EXCEPTION
            // message carrying INTERNAL_ERROR and e.getMessage(); a null message is passed through
            // as is.
            msgType = TMessageType.EXCEPTION;
            msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
        }

        try {
            // Uses the same write path as onComplete, with the message type chosen above.
            fcall.sendResponse(frameBuffer, msg, msgType, seqid);
        } catch (Exception ex) {
            Social.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            frameBuffer.close();
        }
    }

        /**
         * Processor function object for addFriendByEmail, passed in at construction.
         */
        final com.drarorio.api.v3.definition.services.Social.AsyncProcessor.addFriendByEmail outer;

        /**
         * Its sendResponse performs the write for both onComplete and onError.
         */
        final AsyncProcessFunction fcall;

        /**
         * Connection buffer that receives the reply and is closed when a write fails.
         */
        final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;

        /**
         * Sequence id of the incoming request, echoed in every response this callback sends.
         */
        final int seqid;

    }
