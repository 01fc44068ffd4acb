/*
 * Answers one asynchronous getStringExtra request over the nonblocking server's frame buffer. The
 * processor constructs the callback with fb and seqid, and the service code later calls onComplete
 * with the String or onError with the exception. onComplete fills success of a fresh
 * Users.getStringExtra_result. onError fills ae, ipe or ue, or substitutes a TApplicationException
 * for any other error. Both paths use function.sendResponse, and a throwing write is logged and fb
 * closed.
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

/**
 * Callback for getStringExtra, whose result is a plain String.
 */
class GetStringExtraCallback implements AsyncMethodCallback<String> {
    final Users.AsyncProcessor.getStringExtra parent;
    /**
     * Its sendResponse serializes the chosen message onto fb as this call's reply.
     */
    final AsyncProcessFunction function;
    final AbstractNonblockingServer.AsyncFrameBuffer fb;
    /**
     * Echoed in the reply so the client can match it to the pending getStringExtra call.
     */
    final int seqid;

    /**
     * Only stores references; writing happens later in onComplete or onError.
     */
    GetStringExtraCallback(Users.AsyncProcessor.getStringExtra parent, AsyncProcessFunction function,
            AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.parent = parent;
        this.function = function;
        this.fb = fb;
        this.seqid = seqid;
    }

    @Override
    public void onComplete(String o) { Users.getStringExtra_result result = new Users.getStringExtra_result();
      // Only success is set, so the client reads the string rather than an exception field.
      result.success = o;
      try { this.function.sendResponse(fb, result, TMessageType.REPLY, seqid); } catch (Exception e) { Users.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        fb.close(); }
    }

    @Override
    public void onError(Exception e) {
      byte msgType;
      // Begins as the result struct and is replaced entirely only in the generic branch.
      TBase msg = new Users.getStringExtra_result();
      // Three declared exceptions map to result fields and a REPLY message. The client sees them
      // as typed exceptions rather than a generic failure.
      if ((e instanceof AuthenticationException)) {
        ((Users.getStringExtra_result)msg).ae = ((AuthenticationException)e);
        ((Users.getStringExtra_result)msg).setAeIsSet(true);
        msgType = TMessageType.REPLY;
      } else if ((e instanceof InvalidParameterException)) {
        ((Users.getStringExtra_result)msg).ipe = ((InvalidParameterException)e);
        ((Users.getStringExtra_result)msg).setIpeIsSet(true);
        msgType = TMessageType.REPLY;
      } else if ((e instanceof UnavailableException)) {
        ((Users.getStringExtra_result)msg).ue = ((UnavailableException)e);
        ((Users.getStringExtra_result)msg).setUeIsSet(true);
        msgType = TMessageType.REPLY;
      } else {
        // Undeclared exceptions lose their type and stack trace. Only getMessage() is sent, as
        // INTERNAL_ERROR (6) in an EXCEPTION (type 3).
        msgType = TMessageType.EXCEPTION;
        // getMessage can return null, leaving the client an INTERNAL_ERROR with no text.
        msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
      }

      try
      {
        // Called once, for whichever message the branches above produced.
        this.function.sendResponse(fb, msg, msgType, seqid);
      } catch (Exception ex) {
        Users.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        fb.close();
      }
    }
}
