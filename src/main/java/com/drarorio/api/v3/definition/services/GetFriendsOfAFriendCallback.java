/*
 * Returns the result of an asynchronous getFriendsOfAFriend call over a non-blocking Thrift
 * connection. The handler's list of strings is placed in a getFriendsOfAFriend_result and sent as
 * a REPLY. A failure is matched against four declared exception types, and the first match is
 * stored in its field of that struct. Anything unmatched becomes a TApplicationException with
 * INTERNAL_ERROR. Both outcomes are written by fcall into the captured frame buffer using the
 * request's seqid, and a failed write is logged and then closes the buffer.
 */
package com.drarorio.api.v3.definition.services;

import java.util.List;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class GetFriendsOfAFriendCallback implements AsyncMethodCallback<List<String>> {

    /**
     * Records the request context; because the fields are final, one callback answers exactly one
     * call.
     */
    GetFriendsOfAFriendCallback(
        com.drarorio.api.v3.definition.services.Social.AsyncProcessor.getFriendsOfAFriend outer,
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
        // Only success is set, so the client treats the reply as a normal return. An empty list is
        // sent the same way.
        com.drarorio.api.v3.definition.services.Social.getFriendsOfAFriend_result result = new com.drarorio.api.v3.definition.services.Social.getFriendsOfAFriend_result();
        result.success = o;
        try {
            // The caller's seqid must go back unchanged for the client to pair request and reply.
            fcall.sendResponse(frameBuffer, result, TMessageType.REPLY, seqid);
        } catch (Exception e) {
            Social.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            // The connection is closed after a failed write rather than being kept open with no
            // answer sent.
            frameBuffer.close();
        }
    }

    @Override
    public void onError(Exception e) {
        // Declared exceptions are encoded inside the result struct and sent as a REPLY; only the
        // final else switches to EXCEPTION.
        byte msgType = TMessageType.REPLY;
        TBase msg = (TBase) new com.drarorio.api.v3.definition.services.Social.getFriendsOfAFriend_result();
        // Checked in order, with the first match winning. Unlike getFriends, this method also maps
        // InvalidParameterException. Each match fills one field and marks it set; for example, an
        // UnavailableException yields a REPLY with only ue set.
        if (e instanceof com.drarorio.api.v3.definition.exceptions.AuthenticationException) {
            ((com.drarorio.api.v3.definition.services.Social.getFriendsOfAFriend_result) msg).ae = (com.drarorio.api.v3.definition.exceptions.AuthenticationException) e;
            ((com.drarorio.api.v3.definition.services.Social.getFriendsOfAFriend_result) msg).setAeIsSet(true);
        }
        else if (e instanceof com.drarorio.api.v3.definition.exceptions.InvalidParameterException) {
            ((com.drarorio.api.v3.definition.services.Social.getFriendsOfAFriend_result) msg).ipe = (com.drarorio.api.v3.definition.exceptions.InvalidParameterException) e;
            ((com.drarorio.api.v3.definition.services.Social.getFriendsOfAFriend_result) msg).setIpeIsSet(true);
        }
        else if (e instanceof com.drarorio.api.v3.definition.services.SocialDisabledException) {
            ((com.drarorio.api.v3.definition.services.Social.getFriendsOfAFriend_result) msg).sde = (com.drarorio.api.v3.definition.services.SocialDisabledException) e;
            ((com.drarorio.api.v3.definition.services.Social.getFriendsOfAFriend_result) msg).setSdeIsSet(true);
        }
        else if (e instanceof com.drarorio.api.v3.definition.exceptions.UnavailableException) {
            ((com.drarorio.api.v3.definition.services.Social.getFriendsOfAFriend_result) msg).ue = (com.drarorio.api.v3.definition.exceptions.UnavailableException) e;
            ((com.drarorio.api.v3.definition.services.Social.getFriendsOfAFriend_result) msg).setUeIsSet(true);
        }

        else
        {
            // Any exception outside the four mapped types, for example a ClassCastException, is
            // reported as an EXCEPTION message with INTERNAL_ERROR and its message, which may be
            // null.
            msgType = TMessageType.EXCEPTION;
            msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
        }

        try {
            // The common write step, using whichever message and type were chosen above.
            fcall.sendResponse(frameBuffer, msg, msgType, seqid);
        } catch (Exception ex) {
            Social.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            frameBuffer.close();
        }
    }

        /**
         * Processor function object for getFriendsOfAFriend, passed in at construction.
         */
        final com.drarorio.api.v3.definition.services.Social.AsyncProcessor.getFriendsOfAFriend outer;

        /**
         * Writes every response through sendResponse.
         */
        final AsyncProcessFunction fcall;

        /**
         * Buffer for this client's connection; it is closed when a write fails.
         */
        final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;

        /**
         * Sequence id of the answered request, echoed in each reply.
         */
        final int seqid;

    }
