/*
 * Sends the outcome of one asynchronous getJourneyEvents call back to its Thrift client through a
 * nonblocking server connection. The handler calls onComplete with the response or onError with
 * the failure. Either path builds a getJourneyEvents_result, or a TApplicationException for
 * undeclared failures, and writes it through the process function using the stored frame buffer
 * and sequence id. A failed write is logged and closes the connection.
 */
package com.drarorio.api.v3.definition.internal.services.management;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.ObjectNotFoundException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;
import com.drarorio.api.v3.definition.services.JourneyEventsResponse;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class JourneyEventsCallback implements AsyncMethodCallback<JourneyEventsResponse> {
    final JourneysApi.AsyncProcessor.getJourneyEvents owner;
    final AsyncProcessFunction fcall;
    /**
     * Frame buffer of the connection that carried the request; the reply is written to it, and it
     * is closed when that write fails.
     */
    final AbstractNonblockingServer.AsyncFrameBuffer fb;
    /**
     * Sequence id of the request, echoed in every reply so the client can pair it with its call.
     */
    final int seqid;

    JourneyEventsCallback(JourneysApi.AsyncProcessor.getJourneyEvents owner, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.owner = owner;
        this.fcall = fcall;
        this.fb = fb;
        this.seqid = seqid;
    }

    public void onComplete(JourneyEventsResponse o) {
        JourneysApi.getJourneyEvents_result result = new JourneysApi.getJourneyEvents_result();
        // The response rides in the result's success field and goes out as a normal REPLY.
        result.success = o;

        try {
            this.fcall.sendResponse(this.fb, result, TMessageType.REPLY, this.seqid);
        } catch (Exception e) {
            JourneysApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            // Once the write has failed the client cannot be answered, so the frame buffer is
            // closed after logging.
            this.fb.close();
        }

    }

    public void onError(Exception e) {
        // 2 = reply, 3 = exception message; 6 = internal error
        byte msgType = TMessageType.REPLY;
        JourneysApi.getJourneyEvents_result result = new JourneysApi.getJourneyEvents_result();
        TBase msg;
        // Each declared exception is stored in its own result field with its isSet flag raised,
        // and still goes out as a REPLY; the first matching test wins.
        if (e instanceof AuthenticationException) {
            result.ae = (AuthenticationException)e;
            result.setAeIsSet(true);
            msg = result;
        } else if (e instanceof InvalidParameterException) {
            result.ipe = (InvalidParameterException)e;
            result.setIpeIsSet(true);
            msg = result;
        } else if (e instanceof ObjectNotFoundException) {
            result.onfe = (ObjectNotFoundException)e;
            result.setOnfeIsSet(true);
            msg = result;
        } else if (e instanceof UnavailableException) {
            result.ue = (UnavailableException)e;
            result.setUeIsSet(true);
            msg = result;
        } else {
            // Any other exception becomes an INTERNAL_ERROR application exception carrying only
            // e.getMessage(), which may be null.
            msgType = TMessageType.EXCEPTION;
            msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
        }

        try {
            this.fcall.sendResponse(this.fb, msg, msgType, this.seqid);
        } catch (Exception ex) {
            JourneysApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            this.fb.close();
        }

    }
}
