/*
 * Turns the asynchronous outcome of a create-driver call into a Thrift message and writes it back
 * through the nonblocking server's frame buffer. A success value or one of three declared
 * exceptions goes into one createDriver_result sent as a REPLY, while any other exception becomes
 * an application error sent as an EXCEPTION message. Both paths reuse the request's sequence id
 * and close the frame buffer if writing fails.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.data.CreateDriverResponse;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class CreateDriverCallback implements AsyncMethodCallback<CreateDriverResponse> {
    /**
     * Sequence id of the incoming request, echoed in every reply so the client can pair the
     * response with its call.
     */
    private final int seqid;
    private final AbstractNonblockingServer.AsyncFrameBuffer fb;
    private final AsyncProcessFunction fcall;
    private final  DriversService.AsyncProcessor.createDriver driver;

    CreateDriverCallback(DriversService.AsyncProcessor.createDriver driver,
                         AsyncProcessFunction fcall,
                         AbstractNonblockingServer.AsyncFrameBuffer fb,
                         int seqid) {
        this.driver = driver;
        this.fcall = fcall;
        this.fb = fb;
        this.seqid = seqid;
    }

    public void onComplete(CreateDriverResponse o) {
        DriversService.createDriver_result result = new DriversService.createDriver_result();
        result.success = o;
        try {
            // The early return skips the close below, so the frame buffer is closed only when this
            // write throws.
            fcall.sendResponse(fb,result, TMessageType.REPLY,seqid);
            return;
        } catch (Exception e) {
            DriversService.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        }
        fb.close();
    }

    public void onError(Exception e) {
        byte msgType = TMessageType.REPLY;
        TBase msg;
        DriversService.createDriver_result result = new DriversService.createDriver_result();
        // Branches are tested in order, so an exception matching several declared types lands in
        // the earliest matching field.
        if (e instanceof AuthenticationException) {
            result.ae = ((AuthenticationException) e);
            result.setAeIsSet(true);
            msg = result;
        }
        else if (e instanceof InvalidParameterException) {
            result.ipe = ((InvalidParameterException) e);
            result.setIpeIsSet(true);
            msg = result;
        }
        else if (e instanceof UnavailableException) {
            result.ue = ((UnavailableException) e);
            result.setUeIsSet(true);
            msg = result;
        } else {
            // Exceptions outside the declared ones have no field in the result struct, so they go
            // out as INTERNAL_ERROR carrying only the exception's message text.
            msgType = TMessageType.EXCEPTION;
            msg = (TBase) new TApplicationException(TApplicationException.INTERNAL_ERROR,e.getMessage());
        }

        try {
            fcall.sendResponse(fb,msg,msgType,seqid);
            return;
        } catch (Exception ex) {
            DriversService.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        }
        fb.close();
    }
}
