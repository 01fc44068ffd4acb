/*
 * Sends the result of an asynchronous delete-driver call back to the client through the
 * nonblocking server's frame buffer. onComplete places the BasicResult in a deleteDriver_result as
 * its success value. onError maps four declared exceptions to their own result fields and turns
 * anything else into an INTERNAL_ERROR application exception. Every reply carries the request's
 * sequence id, and a failed write is logged and ends with the frame buffer being closed.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.data.BasicResult;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.ObjectNotFoundException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class DeleteDriverCallback implements AsyncMethodCallback<BasicResult> {
    /**
     * Sequence id taken from the request, sent back unchanged so the client can match this reply
     * to its call.
     */
    private final int seqid;
    private final AbstractNonblockingServer.AsyncFrameBuffer fb;
    private final AsyncProcessFunction fcall;
    private final  DriversService.AsyncProcessor.deleteDriver driver;

    DeleteDriverCallback(DriversService.AsyncProcessor.deleteDriver driver,
                         AsyncProcessFunction fcall,
                         AbstractNonblockingServer.AsyncFrameBuffer fb,
                         int seqid) {
        this.driver = driver;
        this.fcall = fcall;
        this.fb = fb;
        this.seqid = seqid;
    }

    public void onComplete(BasicResult o) {
        DriversService.deleteDriver_result result = new DriversService.deleteDriver_result();
        result.success = o;
        try {
            // On success the method returns here; the close at the end runs only after a write
            // failure has been logged.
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
        DriversService.deleteDriver_result result = new DriversService.deleteDriver_result();
        // Unlike the create callback, UnavailableException and ObjectNotFoundException are tested
        // before InvalidParameterException; the first matching branch decides which result field
        // is filled.
        if (e instanceof AuthenticationException) {
            result.ae = ((AuthenticationException) e);
            result.setAeIsSet(true);
            msg = result;
        }
        else if (e instanceof UnavailableException) {
            result.ue = ((UnavailableException) e);
            result.setUeIsSet(true);
            msg = result;
        }
        else if (e instanceof ObjectNotFoundException) {
            result.onfe = ((ObjectNotFoundException) e);
            result.setOnfeIsSet(true);
            msg = result;
        }
        else if (e instanceof InvalidParameterException) {
            result.ipe = ((InvalidParameterException) e);
            result.setIpeIsSet(true);
            msg = result;
        }
        else {
            // Any exception not declared for this call is sent as an EXCEPTION message rather than
            // a REPLY, keeping only its message text.
            msgType = TMessageType.EXCEPTION;
            msg = (TBase) new TApplicationException(TApplicationException.INTERNAL_ERROR,e.getMessage());
        }

        try {
            // Both the result struct and the application exception go through this single write,
            // with msgType telling the client how to decode the payload.
            fcall.sendResponse(fb,msg,msgType,seqid);
            return;
        } catch (Exception ex) {
            DriversService.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        }
        fb.close();
    }
}
