/*
 * Bridges an asynchronous Users getProfile handler back to the nonblocking Thrift connection that
 * made the request. onComplete places the Profile in the success field of a getProfile_result.
 * onError fills one of the ae, ipe, ue or onfe fields of a fresh struct or, for any other
 * exception, sends an INTERNAL_ERROR TApplicationException instead. Each method calls
 * function.sendResponse once with the stored frame buffer and seqid. If the write throws, the
 * error is logged to the Users processor's LOGGER and fb is closed.
 */
package com.drarorio.api.v3.definition.services;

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

/**
 * Completes one async getProfile request. The seqid must be echoed unchanged, or the client cannot
 * pair the reply with its call.
 */
class GetProfileCallback implements AsyncMethodCallback<Profile> {
    final Users.AsyncProcessor.getProfile parent;
    final AsyncProcessFunction function;
    final AbstractNonblockingServer.AsyncFrameBuffer fb;
    final int seqid;

    /**
     * Everything needed to answer later is captured here and kept final, so one instance answers
     * one request.
     */
    GetProfileCallback(Users.AsyncProcessor.getProfile parent, AsyncProcessFunction function,
            AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.parent = parent;
        this.function = function;
        this.fb = fb;
        this.seqid = seqid;
    }

    @Override
    public void onComplete(Profile o) { Users.getProfile_result result = new Users.getProfile_result();
      // The Profile is sent as given; it is not copied or validated here.
      result.success = o;
      // Sent as REPLY under the request's seqid. A failed write is logged and fb is closed, since
      // no reply can follow.
      try { this.function.sendResponse(fb, result, TMessageType.REPLY, seqid); } catch (Exception e) { Users.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        fb.close(); }
    }

    @Override
    public void onError(Exception e) {
      // It has no initial value because every branch sets it, and the compiler enforces that
      // before the send.
      byte msgType;
      // Starts as the result struct and is replaced only in the final else, so the casts in the
      // declared branches always hold.
      TBase msg = new Users.getProfile_result();
      // Each declared exception is stored in its own result field and sent as a normal REPLY (type
      // 2). This lets the client rethrow it with its own type.
      if ((e instanceof AuthenticationException)) {
        ((Users.getProfile_result)msg).ae = ((AuthenticationException)e);
        ((Users.getProfile_result)msg).setAeIsSet(true);
        msgType = TMessageType.REPLY;
      } else if ((e instanceof InvalidParameterException)) {
        ((Users.getProfile_result)msg).ipe = ((InvalidParameterException)e);
        ((Users.getProfile_result)msg).setIpeIsSet(true);
        msgType = TMessageType.REPLY;
      } else if ((e instanceof UnavailableException)) {
        ((Users.getProfile_result)msg).ue = ((UnavailableException)e);
        ((Users.getProfile_result)msg).setUeIsSet(true);
        msgType = TMessageType.REPLY;
      } else if ((e instanceof ObjectNotFoundException)) {
        ((Users.getProfile_result)msg).onfe = ((ObjectNotFoundException)e);
        ((Users.getProfile_result)msg).setOnfeIsSet(true);
        msgType = TMessageType.REPLY;
      } else {
        // Anything else is sent as a Thrift EXCEPTION (type 3) carrying INTERNAL_ERROR (6). Only
        // e's message goes with it; its type and stack trace stay here.
        msgType = TMessageType.EXCEPTION;
        msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
      }

      try
      {
        this.function.sendResponse(fb, msg, msgType, seqid);
      } catch (Exception ex) {
        Users.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        // The frame buffer is closed because the response could not be written.
        fb.close();
      }
    }
}
