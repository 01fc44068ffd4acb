/*
 * Sends the result of an asynchronous getAllSharedStatuses call back over a non-blocking Thrift
 * connection. The success value is a four-level nested map whose innermost level maps
 * SocialService to SocialSharingStatus. It is placed unchanged into a getAllSharedStatuses_result.
 * Failures go either into one of four declared exception fields of that struct or into a generic
 * TApplicationException. In both cases fcall writes the message into the stored frame buffer with
 * the request's seqid, and a failed write is logged before the buffer is closed.
 */
package com.drarorio.api.v3.definition.services;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

/**
 * The type parameter must match the handler's declared return type, or the processor cannot pass
 * this callback to it.
 */
class GetAllSharedStatusesCallback implements AsyncMethodCallback<java.util.Map<java.lang.String, java.util.Map<java.lang.String, java.util.Map<java.lang.String, java.util.Map<com.drarorio.api.v3.definition.services.SocialService, com.drarorio.api.v3.definition.services.SocialSharingStatus>>>>> {

    /**
     * Captures the request context once; every field is final, so the callback serves a single
     * call.
     */
    GetAllSharedStatusesCallback(
        com.drarorio.api.v3.definition.services.Social.AsyncProcessor.getAllSharedStatuses outer,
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
    public void onComplete(java.util.Map<java.lang.String, java.util.Map<java.lang.String, java.util.Map<java.lang.String, java.util.Map<com.drarorio.api.v3.definition.services.SocialService, com.drarorio.api.v3.definition.services.SocialSharingStatus>>>> o) {
        // The nested map is assigned as is, with no copy or filtering. An empty outer map is still
        // sent as a normal success reply.
        com.drarorio.api.v3.definition.services.Social.getAllSharedStatuses_result result = new com.drarorio.api.v3.definition.services.Social.getAllSharedStatuses_result();
        result.success = o;
        try {
            // REPLY plus the request's seqid lets the client resolve the matching pending call.
            fcall.sendResponse(frameBuffer, result, TMessageType.REPLY, seqid);
        } catch (Exception e) {
            Social.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            // On a write failure the connection is closed rather than leaving the client waiting
            // for this reply.
            frameBuffer.close();
        }
    }

    @Override
    public void onError(Exception e) {
        // REPLY is the default because declared exceptions travel as fields of the result struct.
        byte msgType = TMessageType.REPLY;
        TBase msg = (TBase) new com.drarorio.api.v3.definition.services.Social.getAllSharedStatuses_result();
        // The four declared types are checked in order, and the first match fills its field and
        // isSet flag. Because only one field is set, the client rethrows exactly that exception.
        // For example, an AuthenticationException produces a REPLY with only ae set.
        if (e instanceof com.drarorio.api.v3.definition.exceptions.AuthenticationException) {
            ((com.drarorio.api.v3.definition.services.Social.getAllSharedStatuses_result) msg).ae = (com.drarorio.api.v3.definition.exceptions.AuthenticationException) e;
            ((com.drarorio.api.v3.definition.services.Social.getAllSharedStatuses_result) msg).setAeIsSet(true);
        }
        else if (e instanceof com.drarorio.api.v3.definition.exceptions.InvalidParameterException) {
            ((com.drarorio.api.v3.definition.services.Social.getAllSharedStatuses_result) msg).ipe = (com.drarorio.api.v3.definition.exceptions.InvalidParameterException) e;
            ((com.drarorio.api.v3.definition.services.Social.getAllSharedStatuses_result) msg).setIpeIsSet(true);
        }
        else if (e instanceof com.drarorio.api.v3.definition.services.SocialDisabledException) {
            ((com.drarorio.api.v3.definition.services.Social.getAllSharedStatuses_result) msg).sde = (com.drarorio.api.v3.definition.services.SocialDisabledException) e;
            ((com.drarorio.api.v3.definition.services.Social.getAllSharedStatuses_result) msg).setSdeIsSet(true);
        }
        else if (e instanceof com.drarorio.api.v3.definition.exceptions.UnavailableException) {
            ((com.drarorio.api.v3.definition.services.Social.getAllSharedStatuses_result) msg).ue = (com.drarorio.api.v3.definition.exceptions.UnavailableException) e;
            ((com.drarorio.api.v3.definition.services.Social.getAllSharedStatuses_result) msg).setUeIsSet(true);
        }

        else
        {
            // Exceptions outside the declared four, for example an IllegalArgumentException("bad
            // key"), are sent as an EXCEPTION message with INTERNAL_ERROR and the text "bad key".
            msgType = TMessageType.EXCEPTION;
            msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
        }

        try {
            // This is the common write for both outcomes, using the type picked by the branches.
            fcall.sendResponse(frameBuffer, msg, msgType, seqid);
        } catch (Exception ex) {
            Social.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            frameBuffer.close();
        }
    }

        /**
         * Processor function object for getAllSharedStatuses, passed in at construction.
         */
        final com.drarorio.api.v3.definition.services.Social.AsyncProcessor.getAllSharedStatuses outer;

        /**
         * Used through sendResponse to serialize and write every reply.
         */
        final AsyncProcessFunction fcall;

        /**
         * Per-connection buffer written to on every reply and closed after a failed write.
         */
        final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;

        /**
         * Sequence id of the request this callback answers.
         */
        final int seqid;

    }
