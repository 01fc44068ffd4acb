/*
 * Sends the result of an asynchronous addFriendByFriendId call back to the client over a
 * non-blocking Thrift connection. A successful BasicResult is wrapped in an
 * addFriendByFriendId_result. A failure becomes either one of that struct's declared exception
 * fields or a generic application exception. Either message is written through fcall into the
 * captured frame buffer, using the caller's sequence id. A failed write is logged and the frame
 * buffer is closed.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.data.BasicResult;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class AddFriendByFriendIdCallback implements AsyncMethodCallback<BasicResult> {

    /**
     * Stores the request context; nothing else is set later, so each instance is bound to one
     * incoming call.
     */
    AddFriendByFriendIdCallback(
        com.drarorio.api.v3.definition.services.Social.AsyncProcessor.addFriendByFriendId outer,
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
        // Only success is populated, so the client sees a normal return rather than a thrown
        // exception.
        com.drarorio.api.v3.definition.services.Social.addFriendByFriendId_result result = new com.drarorio.api.v3.definition.services.Social.addFriendByFriendId_result();
        result.success = o;
        try {
            // The seqid must be the one from the request, or the client cannot pair this reply
            // with its call.
            fcall.sendResponse(frameBuffer, result, TMessageType.REPLY, seqid);
        } catch (Exception e) {
            Social.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            // After a failed write the connection is shut down rather than left with an unanswered
            // request.
            frameBuffer.close();
        }
    }

    @Override
    public void onError(Exception e) {
        // Declared exceptions are replies, not protocol errors, so REPLY is the default and only
        // the catch-all branch switches it.
        byte msgType = TMessageType.REPLY;
        TBase msg = (TBase) new com.drarorio.api.v3.definition.services.Social.addFriendByFriendId_result();
        // The checks run top to bottom and the first match decides. Setting the isSet flag
        // alongside the field makes the exception part of the serialized struct. For example, a
        // SocialDisabledException yields a REPLY with only sde set.
        if (e instanceof com.drarorio.api.v3.definition.exceptions.AuthenticationException) {
            ((com.drarorio.api.v3.definition.services.Social.addFriendByFriendId_result) msg).ae = (com.drarorio.api.v3.definition.exceptions.AuthenticationException) e;
            ((com.drarorio.api.v3.definition.services.Social.addFriendByFriendId_result) msg).setAeIsSet(true);
        }
        else if (e instanceof com.drarorio.api.v3.definition.services.SocialDisabledException) {
            ((com.drarorio.api.v3.definition.services.Social.addFriendByFriendId_result) msg).sde = (com.drarorio.api.v3.definition.services.SocialDisabledException) e;
            ((com.drarorio.api.v3.definition.services.Social.addFriendByFriendId_result) msg).setSdeIsSet(true);
        }
        else if (e instanceof com.drarorio.api.v3.definition.exceptions.UnavailableException) {
            ((com.drarorio.api.v3.definition.services.Social.addFriendByFriendId_result) msg).ue = (com.drarorio.api.v3.definition.exceptions.UnavailableException) e;
            ((com.drarorio.api.v3.definition.services.Social.addFriendByFriendId_result) msg).setUeIsSet(true);
        }

        else
        {
            // An exception type not handled above, for example an IllegalStateException("x"),
            // becomes an EXCEPTION message with INTERNAL_ERROR and the text "x".
            msgType = TMessageType.EXCEPTION;
            msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
        }

        try {
            // The message is either the result struct or the TApplicationException, and the type
            // matches the branch taken.
            fcall.sendResponse(frameBuffer, msg, msgType, seqid);
        } catch (Exception ex) {
            Social.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            frameBuffer.close();
        }
    }

        /**
         * Processor function object for addFriendByFriendId, supplied at construction.
         */
        final com.drarorio.api.v3.definition.services.Social.AsyncProcessor.addFriendByFriendId outer;

        /**
         * Writes responses for both callbacks through sendResponse.
         */
        final AsyncProcessFunction fcall;

        /**
         * Target of every reply; it is closed if writing to it throws.
         */
        final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;

        /**
         * Request sequence id copied unchanged into each response.
         */
        final int seqid;

    }
