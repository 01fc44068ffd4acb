/*
 * Sends the outcome of an asynchronous getFriendsOfAFriendWithTelematicIds call back to a client
 * on a non-blocking Thrift server. On success, the handler's string-to-string map is put into a
 * getFriendsOfAFriendWithTelematicIds_result and sent as a REPLY. On failure, an
 * AuthenticationException, InvalidParameterException, SocialDisabledException or
 * UnavailableException fills the matching field of that struct. Any other exception becomes an
 * INTERNAL_ERROR application exception. The chosen message is written by fcall to the stored frame
 * buffer with the request's seqid, and a write failure is logged and closes the buffer.
 */
package com.drarorio.api.v3.definition.services;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

/**
 * The Map<String,String> type parameter has to match the handler's return type and the result
 * struct's success field.
 */
class GetFriendsOfAFriendWithTelematicIdsCallback implements AsyncMethodCallback<java.util.Map<java.lang.String,java.lang.String>> {

    /**
     * Holds the context of a single request; the fields are final and set only here.
     */
    GetFriendsOfAFriendWithTelematicIdsCallback(
        com.drarorio.api.v3.definition.services.Social.AsyncProcessor.getFriendsOfAFriendWithTelematicIds outer,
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
    public void onComplete(java.util.Map<java.lang.String,java.lang.String> o) {
        // The map is stored as is, without copying. An empty map is still sent as a normal success
        // reply.
        com.drarorio.api.v3.definition.services.Social.getFriendsOfAFriendWithTelematicIds_result result = new com.drarorio.api.v3.definition.services.Social.getFriendsOfAFriendWithTelematicIds_result();
        result.success = o;
        try {
            // Sending a REPLY with the original seqid lets the client complete the matching call.
            fcall.sendResponse(frameBuffer, result, TMessageType.REPLY, seqid);
        } catch (Exception e) {
            Social.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            // The connection is closed after a failed write so the client is not left waiting
            // indefinitely on this reply.
            frameBuffer.close();
        }
    }

    @Override
    public void onError(Exception e) {
        // The default is REPLY, since declared exceptions are serialized as ordinary fields of the
        // result struct.
        byte msgType = TMessageType.REPLY;
        TBase msg = (TBase) new com.drarorio.api.v3.definition.services.Social.getFriendsOfAFriendWithTelematicIds_result();
        // The four types are tested top to bottom and the first match applies. Setting the isSet
        // flag is what makes the field serialized. For example, an AuthenticationException becomes
        // a REPLY with only ae set.
        if (e instanceof com.drarorio.api.v3.definition.exceptions.AuthenticationException) {
            ((com.drarorio.api.v3.definition.services.Social.getFriendsOfAFriendWithTelematicIds_result) msg).ae = (com.drarorio.api.v3.definition.exceptions.AuthenticationException) e;
            ((com.drarorio.api.v3.definition.services.Social.getFriendsOfAFriendWithTelematicIds_result) msg).setAeIsSet(true);
        }
        else if (e instanceof com.drarorio.api.v3.definition.exceptions.InvalidParameterException) {
            ((com.drarorio.api.v3.definition.services.Social.getFriendsOfAFriendWithTelematicIds_result) msg).ipe = (com.drarorio.api.v3.definition.exceptions.InvalidParameterException) e;
            ((com.drarorio.api.v3.definition.services.Social.getFriendsOfAFriendWithTelematicIds_result) msg).setIpeIsSet(true);
        }
        else if (e instanceof com.drarorio.api.v3.definition.services.SocialDisabledException) {
            ((com.drarorio.api.v3.definition.services.Social.getFriendsOfAFriendWithTelematicIds_result) msg).sde = (com.drarorio.api.v3.definition.services.SocialDisabledException) e;
            ((com.drarorio.api.v3.definition.services.Social.getFriendsOfAFriendWithTelematicIds_result) msg).setSdeIsSet(true);
        }
        else if (e instanceof com.drarorio.api.v3.definition.exceptions.UnavailableException) {
            ((com.drarorio.api.v3.definition.services.Social.getFriendsOfAFriendWithTelematicIds_result) msg).ue = (com.drarorio.api.v3.definition.exceptions.UnavailableException) e;
            ((com.drarorio.api.v3.definition.services.Social.getFriendsOfAFriendWithTelematicIds_result) msg).setUeIsSet(true);
        }

        else
        {
            // Every other exception, for example an UnsupportedOperationException("n/a"), becomes
            // an EXCEPTION message with INTERNAL_ERROR and the text "n/a".
            msgType = TMessageType.EXCEPTION;
            msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
        }

        try {
            // The shared write for both outcomes, using the type chosen above.
            fcall.sendResponse(frameBuffer, msg, msgType, seqid);
        } catch (Exception ex) {
            Social.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            frameBuffer.close();
        }
    }

        /**
         * Processor function object for getFriendsOfAFriendWithTelematicIds, supplied at
         * construction.
         */
        final com.drarorio.api.v3.definition.services.Social.AsyncProcessor.getFriendsOfAFriendWithTelematicIds outer;

        /**
         * Its sendResponse writes each reply to the connection.
         */
        final AsyncProcessFunction fcall;

        /**
         * Connection buffer for the reply; it is closed when a write throws.
         */
        final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;

        /**
         * Request sequence id repeated in every response from this callback.
         */
        final int seqid;

    }
