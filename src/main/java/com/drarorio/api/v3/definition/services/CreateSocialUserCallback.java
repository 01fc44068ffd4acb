/*
 * Delivers the outcome of an asynchronous createSocialUser call as a Thrift response on a
 * non-blocking server. On success, the BasicResult is placed in a createSocialUser_result and sent
 * as a REPLY. On failure, one of four declared exception types is mapped to its own field in that
 * same struct. Anything else becomes a TApplicationException sent as an EXCEPTION. Every response
 * goes through fcall to the stored frame buffer under the request's seqid, and a write error
 * closes that buffer after logging it.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.data.BasicResult;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class CreateSocialUserCallback implements AsyncMethodCallback<BasicResult> {

    /**
     * Holds the per-request context. The fields are final, so one callback answers exactly the
     * request whose seqid it was given.
     */
    CreateSocialUserCallback(
        com.drarorio.api.v3.definition.services.Social.AsyncProcessor.createSocialUser outer,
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
        // A new result struct is built per reply, with only success set, which signals a normal
        // return to the client.
        com.drarorio.api.v3.definition.services.Social.createSocialUser_result result = new com.drarorio.api.v3.definition.services.Social.createSocialUser_result();
        result.success = o;
        try {
            // Echoing seqid in a REPLY ties this response to the client's outstanding call.
            fcall.sendResponse(frameBuffer, result, TMessageType.REPLY, seqid);
        } catch (Exception e) {
            Social.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            // The connection is closed after a failed write so it is not left in an unknown state.
            frameBuffer.close();
        }
    }

    @Override
    public void onError(Exception e) {
        // Declared exceptions are carried inside the result struct, so they are sent as REPLY;
        // only unknown exceptions change the type.
        byte msgType = TMessageType.REPLY;
        TBase msg = (TBase) new com.drarorio.api.v3.definition.services.Social.createSocialUser_result();
        // Unlike some other methods, createSocialUser also declares InvalidParameterException,
        // giving four mapped types. The tests run in order and the first match wins. Each match
        // fills one field and its isSet flag. For example, an InvalidParameterException produces a
        // REPLY with only ipe set.
        if (e instanceof com.drarorio.api.v3.definition.exceptions.AuthenticationException) {
            ((com.drarorio.api.v3.definition.services.Social.createSocialUser_result) msg).ae = (com.drarorio.api.v3.definition.exceptions.AuthenticationException) e;
            ((com.drarorio.api.v3.definition.services.Social.createSocialUser_result) msg).setAeIsSet(true);
        }
        else if (e instanceof com.drarorio.api.v3.definition.exceptions.InvalidParameterException) {
            ((com.drarorio.api.v3.definition.services.Social.createSocialUser_result) msg).ipe = (com.drarorio.api.v3.definition.exceptions.InvalidParameterException) e;
            ((com.drarorio.api.v3.definition.services.Social.createSocialUser_result) msg).setIpeIsSet(true);
        }
        else if (e instanceof com.drarorio.api.v3.definition.services.SocialDisabledException) {
            ((com.drarorio.api.v3.definition.services.Social.createSocialUser_result) msg).sde = (com.drarorio.api.v3.definition.services.SocialDisabledException) e;
            ((com.drarorio.api.v3.definition.services.Social.createSocialUser_result) msg).setSdeIsSet(true);
        }
        else if (e instanceof com.drarorio.api.v3.definition.exceptions.UnavailableException) {
            ((com.drarorio.api.v3.definition.services.Social.createSocialUser_result) msg).ue = (com.drarorio.api.v3.definition.exceptions.UnavailableException) e;
            ((com.drarorio.api.v3.definition.services.Social.createSocialUser_result) msg).setUeIsSet(true);
        }

        else
        {
            // Unmapped exceptions, for example a RuntimeException("db down"), become an EXCEPTION
            // message with INTERNAL_ERROR and the text "db down"; a null message stays null.
            msgType = TMessageType.EXCEPTION;
            msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
        }

        try {
            // This is the shared write step for both kinds of message, using the type chosen
            // above.
            fcall.sendResponse(frameBuffer, msg, msgType, seqid);
        } catch (Exception ex) {
            Social.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            frameBuffer.close();
        }
    }

        /**
         * Processor function object for createSocialUser, given at construction.
         */
        final com.drarorio.api.v3.definition.services.Social.AsyncProcessor.createSocialUser outer;

        /**
         * Performs the actual response write via sendResponse.
         */
        final AsyncProcessFunction fcall;

        /**
         * Buffer for this client connection; it is closed when a write fails.
         */
        final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;

        /**
         * Sequence id from the incoming request, repeated in every response.
         */
        final int seqid;

    }
