/*
 * Returns the PasswordPolicy from an asynchronous Users handler, or its failure, to the client of
 * one getPasswordPolicy request. onComplete puts the policy in a getPasswordPolicy_result. onError
 * reuses such a struct for UnavailableException, the only declared error, and otherwise replaces
 * it with an INTERNAL_ERROR TApplicationException. Each path makes one sendResponse call and, if
 * it throws, logs to the Users processor's LOGGER and closes fb.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

/**
 * Callback that turns the outcome of one async getPasswordPolicy call into a Thrift response. The
 * seqid is echoed so the client can match the reply to its call.
 */
class GetPasswordPolicyCallback implements AsyncMethodCallback<PasswordPolicy> {
    final Users.AsyncProcessor.getPasswordPolicy parent;
    final AsyncProcessFunction function;
    final AbstractNonblockingServer.AsyncFrameBuffer fb;
    final int seqid;

    GetPasswordPolicyCallback(Users.AsyncProcessor.getPasswordPolicy parent,
            AsyncProcessFunction function, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.parent = parent;
        this.function = function;
        this.fb = fb;
        this.seqid = seqid;
    }

    @Override
    public void onComplete(PasswordPolicy o) { Users.getPasswordPolicy_result result = new Users.getPasswordPolicy_result();
      result.success = o;
      // Type 2 is a Thrift REPLY. If the write fails, fb is closed, since this reply can no longer
      // be sent.
      try { this.function.sendResponse(fb, result, TMessageType.REPLY, seqid); } catch (Exception e) { Users.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        fb.close(); }
    }

    @Override
    public void onError(Exception e) {
      // Left unassigned here. Both branches set it, and the compiler checks that before the send.
      byte msgType;
      // Starts as the result struct. The casts below rely on msg still being this struct, which
      // holds inside the UnavailableException branch.
      TBase msg = new Users.getPasswordPolicy_result();
      if ((e instanceof UnavailableException)) {
        ((Users.getPasswordPolicy_result)msg).ue = ((UnavailableException)e);
        ((Users.getPasswordPolicy_result)msg).setUeIsSet(true);
        msgType = TMessageType.REPLY;
      } else {
        // Any undeclared exception becomes an INTERNAL_ERROR TApplicationException, sent as an
        // EXCEPTION (type 3). Only its message reaches the client.
        msgType = TMessageType.EXCEPTION;
        msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
      }

      try
      {
        // The seqid is the same one onComplete uses, so error and success replies are matched to
        // the request the same way.
        this.function.sendResponse(fb, msg, msgType, seqid);
      } catch (Exception ex) {
        Users.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        fb.close();
      }
    }
}
