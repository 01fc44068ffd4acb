/*
 * Answers one asynchronous getUser request on the connection's frame buffer. The processor builds
 * the callback with fb and seqid, and the service code then calls onComplete with the User or
 * onError with the failure. onComplete sends a fresh Users.getUser_result with success set.
 * onError fills ae or ue, or replaces the message with a TApplicationException. A write that
 * throws is logged and fb is closed.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

/**
 * Turns the async getUser result or error into a Thrift response for the request numbered seqid.
 */
class GetUserCallback implements AsyncMethodCallback<User> {
    final Users.AsyncProcessor.getUser parent;
    /**
     * Its sendResponse serializes the reply onto fb.
     */
    final AsyncProcessFunction function;
    final AbstractNonblockingServer.AsyncFrameBuffer fb;
    /**
     * Copied from the request and echoed in the reply header so the client can pair them.
     */
    final int seqid;

    /**
     * Stores its arguments only; nothing is sent here.
     */
    GetUserCallback(Users.AsyncProcessor.getUser parent, AsyncProcessFunction function,
            AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.parent = parent;
        this.function = function;
        this.fb = fb;
        this.seqid = seqid;
    }

    @Override
    public void onComplete(User o) { Users.getUser_result result = new Users.getUser_result();
      // Only success is filled, so the client receives the User and no exception.
      result.success = o;
      try { this.function.sendResponse(fb, result, TMessageType.REPLY, seqid); } catch (Exception e) { Users.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        fb.close(); }
    }

    @Override
    public void onError(Exception e) {
      byte msgType;
      // Starts as the result struct; only the generic branch below replaces it.
      TBase msg = new Users.getUser_result();
      // Declared errors, AuthenticationException and UnavailableException, go back in the result
      // struct under message type 2, REPLY.
      if ((e instanceof AuthenticationException)) {
        ((Users.getUser_result)msg).ae = ((AuthenticationException)e);
        ((Users.getUser_result)msg).setAeIsSet(true);
        msgType = TMessageType.REPLY;
      } else if ((e instanceof UnavailableException)) {
        ((Users.getUser_result)msg).ue = ((UnavailableException)e);
        ((Users.getUser_result)msg).setUeIsSet(true);
        msgType = TMessageType.REPLY;
      } else {
        // Other errors become an INTERNAL_ERROR TApplicationException under type 3, EXCEPTION,
        // carrying only the message.
        msgType = TMessageType.EXCEPTION;
        // getMessage may be null, so the client may see INTERNAL_ERROR with no text.
        msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
      }

      try
      {
        this.function.sendResponse(fb, msg, msgType, seqid);
      } catch (Exception ex) {
        // Closing fb follows any failure to write the response.
        Users.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        fb.close();
      }
    }
}
