/*
 * Sends the asynchronous outcome of the retrieve-account-setup-status call back to the client
 * through the nonblocking server's frame buffer. onComplete puts the response into the result's
 * success value. onError turns each of the three declared service exceptions into a result with
 * only that exception field set, and any other exception into an internal-error application
 * exception. Both paths send with the stored seqid, and if sending fails they log the error and
 * close the frame buffer.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class RetrieveAccountSetupStatusCallback implements AsyncMethodCallback<AccountSetupStatusResponse> {
    final AccountSetup.AsyncProcessor.retrieveAccountSetupStatus outer;
    final AsyncProcessFunction processFunction;
    final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
    /**
     * Sequence id of the request, echoed in the reply so the client can match it to its call.
     */
    final int seqid;

    RetrieveAccountSetupStatusCallback(AccountSetup.AsyncProcessor.retrieveAccountSetupStatus outer, AsyncProcessFunction processFunction, AbstractNonblockingServer.AsyncFrameBuffer frameBuffer, int seqid) {
        this.outer = outer;
        this.processFunction = processFunction;
        this.frameBuffer = frameBuffer;
        this.seqid = seqid;
    }

    public void onComplete(AccountSetupStatusResponse response) {
        AccountSetup.retrieveAccountSetupStatus_result result = new AccountSetup.retrieveAccountSetupStatus_result();
        result.success = response;

        try {
            this.processFunction.sendResponse(this.frameBuffer, result, TMessageType.REPLY, this.seqid);
        } catch (Exception ex) {
            AccountSetup.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            // A failed send cannot be reported over the same buffer, so it is only logged and the
            // buffer closed.
            this.frameBuffer.close();
        }

    }

    public void onError(Exception e) {
        byte msgType;
        TBase msg;
        AccountSetup.retrieveAccountSetupStatus_result result;
        // declared service exceptions go back as a reply, anything else as an application exception
        if (e instanceof AuthenticationException) {
            result = new AccountSetup.retrieveAccountSetupStatus_result();
            result.ae = (AuthenticationException)e;
            result.setAeIsSet(true);
            msg = result;
            msgType = TMessageType.REPLY;
        } else if (e instanceof UnavailableException) {
            result = new AccountSetup.retrieveAccountSetupStatus_result();
            result.ue = (UnavailableException)e;
            result.setUeIsSet(true);
            msg = result;
            msgType = TMessageType.REPLY;
        } else if (e instanceof InvalidParameterException) {
            result = new AccountSetup.retrieveAccountSetupStatus_result();
            result.ipe = (InvalidParameterException)e;
            result.setIpeIsSet(true);
            msg = result;
            msgType = TMessageType.REPLY;
        } else {
            msgType = TMessageType.EXCEPTION;
            // Only e.getMessage() is sent to the client; the exception's type and stack trace stay
            // on the server.
            msg = (TBase) new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
        }

        try {
            this.processFunction.sendResponse(this.frameBuffer, msg, msgType, this.seqid);
        } catch (Exception ex) {
            AccountSetup.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            this.frameBuffer.close();
        }

    }
}
