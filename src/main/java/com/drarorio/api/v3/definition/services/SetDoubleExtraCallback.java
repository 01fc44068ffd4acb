/*
 * Turns the outcome of an asynchronous setDoubleExtra call into a Thrift reply on the nonblocking
 * server's frame buffer. onComplete places the BasicResult in the result's success field and sends
 * it as a REPLY. onError maps each of the three declared service exceptions to its own result
 * field and any other exception to an application exception. Every send uses the stored seqid, and
 * a failed send is logged and closes the frame buffer.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.data.BasicResult;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class SetDoubleExtraCallback implements AsyncMethodCallback<BasicResult> {
    /**
     * Sequence id copied from the request, which every reply carries so the client can match it.
     */
    final int seqid;
    final AbstractNonblockingServer.AsyncFrameBuffer fb;
    final AsyncProcessFunction fcall;
    final Users.AsyncProcessor.setDoubleExtra extra;


    SetDoubleExtraCallback(Users.AsyncProcessor.setDoubleExtra extra, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.extra = extra;
        this.fcall = fcall;
        this.fb = fb;
        this.seqid = seqid;
    }

    public void onComplete(BasicResult response) {
        Users.setDoubleExtra_result result = new Users.setDoubleExtra_result();
        result.success = response;

        try {
            this.fcall.sendResponse(this.fb, result, TMessageType.REPLY, this.seqid);
        } catch (Exception ex) {
            Users.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            this.fb.close();
        }

    }

    public void onError(Exception error) {
        // Stays REPLY for the declared exceptions and changes to EXCEPTION only in the final
        // branch.
        byte msgType = TMessageType.REPLY;
        Users.setDoubleExtra_result result = new Users.setDoubleExtra_result();
        TBase msg;
        // Each declared exception is stored in the field of its type within the result, which the
        // client decodes as that typed error.
        if (error instanceof AuthenticationException) {
            result.ae = (AuthenticationException) error;
            result.setAeIsSet(true);
            msg = result;
        } else if (error instanceof InvalidParameterException) {
            result.ipe = (InvalidParameterException) error;
            result.setIpeIsSet(true);
            msg = result;
        } else if (error instanceof UnavailableException) {
            result.ue = (UnavailableException) error;
            result.setUeIsSet(true);
            msg = result;
        } else {
            msgType = TMessageType.EXCEPTION;
            // Undeclared errors keep only their message text, wrapped as INTERNAL_ERROR.
            msg = (TBase) (new TApplicationException(TApplicationException.INTERNAL_ERROR, error.getMessage()));
        }

        try {
            this.fcall.sendResponse(this.fb, msg, msgType, this.seqid);
        } catch (Exception ex) {
            Users.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            this.fb.close();
        }

    }
}
