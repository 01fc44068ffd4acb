/*
 * Answers an asynchronous getFriends call on a non-blocking Thrift server. A list of strings from
 * the handler is wrapped in a getFriends_result and sent as a REPLY. An AuthenticationException,
 * SocialDisabledException or UnavailableException is placed in its own field of that struct. Any
 * other failure becomes a TApplicationException. Writes go through fcall to the stored frame
 * buffer under the request's seqid, and a failed write is logged and closes the buffer.
 */
package com.drarorio.api.v3.definition.services;

import java.util.List;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class GetFriendsCallback implements AsyncMethodCallback<List<String>> {

    /**
     * Keeps the request context in final fields, so the callback belongs to one call only.
     */
    GetFriendsCallback(
        com.drarorio.api.v3.definition.services.Social.AsyncProcessor.getFriends outer,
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
    public void onComplete(List<String> o) {
        // Only success is filled in, which marks the reply as a normal return. An empty list is
        // still sent as a success.
        com.drarorio.api.v3.definition.services.Social.getFriends_result result = new com.drarorio.api.v3.definition.services.Social.getFriends_result();
        result.success = o;
        try {
            // The original seqid is what lets the client match this reply to its request.
            fcall.sendResponse(frameBuffer, result, TMessageType.REPLY, seqid);
        } catch (Exception e) {
            Social.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            // The buffer is closed after a write failure, which ends the connection instead of
            // leaving it half-answered.
            frameBuffer.close();
        }
    }

    @Override
    public void onError(Exception e) {
        // Declared exceptions are returned inside the result struct, so the message stays a REPLY
        // unless the catch-all branch runs.
        byte msgType = TMessageType.REPLY;
        TBase msg = (TBase) new com.drarorio.api.v3.definition.services.Social.getFriends_result();
        // getFriends maps three declared types, tested in order, with the first match taking
        // effect. For example, a SocialDisabledException is sent as a REPLY with only sde and its
        // isSet flag set.
        if (e instanceof com.drarorio.api.v3.definition.exceptions.AuthenticationException) {
            ((com.drarorio.api.v3.definition.services.Social.getFriends_result) msg).ae = (com.drarorio.api.v3.definition.exceptions.AuthenticationException) e;
            ((com.drarorio.api.v3.definition.services.Social.getFriends_result) msg).setAeIsSet(true);
        }
        else if (e instanceof com.drarorio.api.v3.definition.services.SocialDisabledException) {
            ((com.drarorio.api.v3.definition.services.Social.getFriends_result) msg).sde = (com.drarorio.api.v3.definition.services.SocialDisabledException) e;
            ((com.drarorio.api.v3.definition.services.Social.getFriends_result) msg).setSdeIsSet(true);
        }
        else if (e instanceof com.drarorio.api.v3.definition.exceptions.UnavailableException) {
            ((com.drarorio.api.v3.definition.services.Social.getFriends_result) msg).ue = (com.drarorio.api.v3.definition.exceptions.UnavailableException) e;
            ((com.drarorio.api.v3.definition.services.Social.getFriends_result) msg).setUeIsSet(true);
        }

        else
        {
            // Any other exception, including InvalidParameterException, which this method does not
            // map, goes out as an EXCEPTION message with INTERNAL_ERROR and e.getMessage().
            msgType = TMessageType.EXCEPTION;
            msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
        }

        try {
            // Sends whichever message was built, using the matching type.
            fcall.sendResponse(frameBuffer, msg, msgType, seqid);
        } catch (Exception ex) {
            Social.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            frameBuffer.close();
        }
    }

        /**
         * Processor function object for getFriends, supplied at construction.
         */
        final com.drarorio.api.v3.definition.services.Social.AsyncProcessor.getFriends outer;

        /**
         * Its sendResponse writes both success and error replies.
         */
        final AsyncProcessFunction fcall;

        /**
         * Connection buffer for the reply; it is closed if the write throws.
         */
        final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;

        /**
         * Request sequence id echoed back in each response.
         */
        final int seqid;

    }
