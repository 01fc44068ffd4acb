/*
 * Converts the outcome of an asynchronous getFriendsHistoricStatistics call into a Thrift response
 * on a non-blocking server. The success value is a map from string to a map from string to Value.
 * It is stored unchanged in a getFriendsHistoricStatistics_result and sent as a REPLY. An
 * AuthenticationException, InvalidParameterException, SocialDisabledException or
 * UnavailableException is returned in that struct's matching field; any other failure becomes an
 * INTERNAL_ERROR application exception. Every message is written by fcall to the stored frame
 * buffer under the request's seqid, and a failed write is logged before the buffer is closed.
 */
package com.drarorio.api.v3.definition.services;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

/**
 * The two-level map type parameter matches what onComplete receives and what the result struct's
 * success field holds.
 */
class GetFriendsHistoricStatisticsCallback implements AsyncMethodCallback<java.util.Map<java.lang.String, java.util.Map<java.lang.String,com.drarorio.api.v3.definition.data.Value>>> {

    /**
     * Stores the context of one request in final fields; a new callback is needed for each call.
     */
    GetFriendsHistoricStatisticsCallback(
        com.drarorio.api.v3.definition.services.Social.AsyncProcessor.getFriendsHistoricStatistics outer,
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
    public void onComplete(java.util.Map<java.lang.String, java.util.Map<java.lang.String,com.drarorio.api.v3.definition.data.Value>> o) {
        // The map is passed through as is. An outer map with no entries is still a normal success
        // reply.
        com.drarorio.api.v3.definition.services.Social.getFriendsHistoricStatistics_result result = new com.drarorio.api.v3.definition.services.Social.getFriendsHistoricStatistics_result();
        result.success = o;
        try {
            // REPLY with the request's seqid resolves the client's pending call.
            fcall.sendResponse(frameBuffer, result, TMessageType.REPLY, seqid);
        } catch (Exception e) {
            Social.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            // Closing the buffer after a failed write ends the connection instead of leaving the
            // client waiting.
            frameBuffer.close();
        }
    }

    @Override
    public void onError(Exception e) {
        // Declared service exceptions ride inside the result struct as normal replies, so REPLY is
        // the default.
        byte msgType = TMessageType.REPLY;
        TBase msg = (TBase) new com.drarorio.api.v3.definition.services.Social.getFriendsHistoricStatistics_result();
        // The four declared types are tested in order, and the first match sets its field and
        // isSet flag so that only that exception is serialized. For example, an
        // InvalidParameterException becomes a REPLY with only ipe set.
        if (e instanceof com.drarorio.api.v3.definition.exceptions.AuthenticationException) {
            ((com.drarorio.api.v3.definition.services.Social.getFriendsHistoricStatistics_result) msg).ae = (com.drarorio.api.v3.definition.exceptions.AuthenticationException) e;
            ((com.drarorio.api.v3.definition.services.Social.getFriendsHistoricStatistics_result) msg).setAeIsSet(true);
        }
        else if (e instanceof com.drarorio.api.v3.definition.exceptions.InvalidParameterException) {
            ((com.drarorio.api.v3.definition.services.Social.getFriendsHistoricStatistics_result) msg).ipe = (com.drarorio.api.v3.definition.exceptions.InvalidParameterException) e;
            ((com.drarorio.api.v3.definition.services.Social.getFriendsHistoricStatistics_result) msg).setIpeIsSet(true);
        }
        else if (e instanceof com.drarorio.api.v3.definition.services.SocialDisabledException) {
            ((com.drarorio.api.v3.definition.services.Social.getFriendsHistoricStatistics_result) msg).sde = (com.drarorio.api.v3.definition.services.SocialDisabledException) e;
            ((com.drarorio.api.v3.definition.services.Social.getFriendsHistoricStatistics_result) msg).setSdeIsSet(true);
        }
        else if (e instanceof com.drarorio.api.v3.definition.exceptions.UnavailableException) {
            ((com.drarorio.api.v3.definition.services.Social.getFriendsHistoricStatistics_result) msg).ue = (com.drarorio.api.v3.definition.exceptions.UnavailableException) e;
            ((com.drarorio.api.v3.definition.services.Social.getFriendsHistoricStatistics_result) msg).setUeIsSet(true);
        }

        else
        {
            // Unexpected exceptions, for example an ArithmeticException("/ by zero"), are sent as
            // an EXCEPTION message with INTERNAL_ERROR and the text "/ by zero".
            msgType = TMessageType.EXCEPTION;
            msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
        }

        try {
            // This is the shared write for both message kinds.
            fcall.sendResponse(frameBuffer, msg, msgType, seqid);
        } catch (Exception ex) {
            Social.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            frameBuffer.close();
        }
    }

        /**
         * Processor function object for getFriendsHistoricStatistics, supplied at construction.
         */
        final com.drarorio.api.v3.definition.services.Social.AsyncProcessor.getFriendsHistoricStatistics outer;

        /**
         * Serializes and writes each reply via sendResponse.
         */
        final AsyncProcessFunction fcall;

        /**
         * Connection buffer receiving the reply; it is closed when writing fails.
         */
        final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;

        /**
         * Sequence id from the request, copied into every response.
         */
        final int seqid;

    }
