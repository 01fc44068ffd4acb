/*
 * Answers one asynchronous getJourneys request over the nonblocking Thrift connection it arrived
 * on. onComplete places the ExtendedJourneySummaries in the success field of a getJourneys_result
 * and sends it as a REPLY. onError sends authentication, invalid-parameter and unavailable
 * exceptions as REPLY results with the matching field set. It sends every other exception as an
 * EXCEPTION message holding an internal-error TApplicationException. A failed write in either
 * method is logged and the frame buffer closed.
 */
package com.drarorio.api.v3.definition.internal.services.management;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;
import com.drarorio.api.v3.definition.services.ExtendedJourneySummaries;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

/**
 * Each instance serves one request, since the frame buffer and sequence id are fixed at
 * construction.
 */
class JourneysCallback implements AsyncMethodCallback<ExtendedJourneySummaries> {
    final JourneysApi.AsyncProcessor.getJourneys owner;
    final AsyncProcessFunction fcall;
    final AbstractNonblockingServer.AsyncFrameBuffer fb;
    final int seqid;

    JourneysCallback(JourneysApi.AsyncProcessor.getJourneys owner, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.owner = owner;
        this.fcall = fcall;
        this.fb = fb;
        this.seqid = seqid;
    }

    public void onComplete(ExtendedJourneySummaries o) {
        JourneysApi.getJourneys_result result = new JourneysApi.getJourneys_result();
        result.success = o;

        try {
            // The stored sequence id ties this reply to the request that produced it.
            this.fcall.sendResponse(this.fb, result, TMessageType.REPLY, this.seqid);
        } catch (Exception e) {
            JourneysApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            this.fb.close();
        }

    }

    public void onError(Exception e) {
        // 2 = reply, 3 = exception message; 6 = internal error
        byte msgType = TMessageType.REPLY;
        JourneysApi.getJourneys_result result = new JourneysApi.getJourneys_result();
        // msg is either this result struct or, in the fallback branch, an application exception,
        // and msgType must match whichever one is sent.
        TBase msg;
        if (e instanceof AuthenticationException) {
            result.ae = (AuthenticationException)e;
            result.setAeIsSet(true);
            msg = result;
        } else if (e instanceof InvalidParameterException) {
            result.ipe = (InvalidParameterException)e;
            result.setIpeIsSet(true);
            msg = result;
        } else if (e instanceof UnavailableException) {
            result.ue = (UnavailableException)e;
            result.setUeIsSet(true);
            msg = result;
        } else {
            msgType = TMessageType.EXCEPTION;
            msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
        }

        try {
            this.fcall.sendResponse(this.fb, msg, msgType, this.seqid);
        } catch (Exception ex) {
            JourneysApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            // Closing stops any further use of a connection whose reply could not be written.
            this.fb.close();
        }

    }
}
