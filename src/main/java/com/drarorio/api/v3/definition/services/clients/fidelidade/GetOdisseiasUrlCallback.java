/*
 * Delivers the result of an asynchronous getOdisseiasUrl request back over the non-blocking Thrift
 * server. The processor creates it with the request's frame buffer and sequence id and then
 * invokes either onComplete or onError. Both paths build a getOdisseiasUrl_result or an
 * application exception and pass it to the owning function's sendResponse, closing the frame
 * buffer if that write fails.
 */
package com.drarorio.api.v3.definition.services.clients.fidelidade;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class GetOdisseiasUrlCallback implements AsyncMethodCallback<OdisseiasUrlResponse> {
    private final AsyncProcessFunction function;

    private final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;

    /**
     * The reply must carry the same sequence id as the request. If it differs, the client cannot
     * pair the reply with its pending call.
     */
    private final int seqId;

    private final Fidelidade.AsyncProcessor.getOdisseiasUrl owner;


    GetOdisseiasUrlCallback(Fidelidade.AsyncProcessor.getOdisseiasUrl owner, AsyncProcessFunction function, AbstractNonblockingServer.AsyncFrameBuffer afb, int seqId) {
        this.owner = owner;
        this.function = function;
        frameBuffer = afb;
        this.seqId = seqId;
    }

    public void onComplete(OdisseiasUrlResponse o) {
        Fidelidade.getOdisseiasUrl_result result = new Fidelidade.getOdisseiasUrl_result();
        result.success = o;
        try {
            function.sendResponse(frameBuffer, result, TMessageType.REPLY, seqId);
        } catch (Exception e) {
            Fidelidade.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            frameBuffer.close();
        }
    }

    public void onError(Exception e) {
        byte msgType = TMessageType.REPLY;
        TBase msg;
        Fidelidade.getOdisseiasUrl_result result = new Fidelidade.getOdisseiasUrl_result();
        // AuthenticationException, UnavailableException and InvalidParameterException are sent as
        // part of a normal REPLY, each in its own result field. This lets the client raise the
        // matching typed exception instead of a generic error.
        if ((e instanceof AuthenticationException)) {
            result.ae = ((AuthenticationException) e);
            result.setAeIsSet(true);
            msg = result;
        } else if ((e instanceof UnavailableException)) {
            result.ue = ((UnavailableException) e);
            result.setUeIsSet(true);
            msg = result;
        } else if ((e instanceof InvalidParameterException)) {
            result.ipe = ((InvalidParameterException) e);
            result.setIpeIsSet(true);
            msg = result;
        }
        else {
            msgType = TMessageType.EXCEPTION;
            msg = (TBase) new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
        }
        // The same write-and-close handling as onComplete applies here, whether msg is the result
        // struct or the application exception.
        try {
            function.sendResponse(frameBuffer, msg, msgType, seqId);
        } catch (Exception ex) {
            Fidelidade.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            frameBuffer.close();
        }
    }
}
