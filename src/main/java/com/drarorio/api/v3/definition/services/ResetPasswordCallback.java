/*
 * Answers one asynchronous resetPassword call by writing a single message to fb through
 * function.sendResponse under seqid. onComplete sends the BasicResult in a
 * Users.resetPassword_result. onError stores InvalidParameterException or UnavailableException in
 * that result, or sends a TApplicationException for anything else. Any failure of the write is
 * caught, logged through the Users processor logger and followed by fb.close(), so neither method
 * throws to its caller.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.data.BasicResult;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

/**
 * Callback that answers one async resetPassword call with a BasicResult or an error, reusing the
 * caller's seqid.
 */
class ResetPasswordCallback implements AsyncMethodCallback<BasicResult> {
    final Users.AsyncProcessor.resetPassword parent;
    final AsyncProcessFunction function;
    final AbstractNonblockingServer.AsyncFrameBuffer fb;
    /**
     * Request sequence id, reused for whichever response is sent.
     */
    final int seqid;

    ResetPasswordCallback(Users.AsyncProcessor.resetPassword parent, AsyncProcessFunction function,
            AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.parent = parent;
        this.function = function;
        this.fb = fb;
        this.seqid = seqid;
    }

    @Override
    public void onComplete(BasicResult o) { Users.resetPassword_result result = new Users.resetPassword_result();
      result.success = o;
      // Success is always a REPLY; the BasicResult is stored without a null check.
      try { this.function.sendResponse(fb, result, TMessageType.REPLY, seqid); } catch (Exception e) { Users.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        fb.close(); }
    }

    @Override
    public void onError(Exception e) {
      // Set in every branch, so the send below always has a type.
      byte msgType;
      // Starts as the typed result, which the declared branches fill and the else branch replaces.
      TBase msg = new Users.resetPassword_result();
      // InvalidParameterException and UnavailableException are returned typed in a REPLY (type 2).
      if ((e instanceof InvalidParameterException)) {
        ((Users.resetPassword_result)msg).ipe = ((InvalidParameterException)e);
        ((Users.resetPassword_result)msg).setIpeIsSet(true);
        msgType = TMessageType.REPLY;
      } else if ((e instanceof UnavailableException)) {
        ((Users.resetPassword_result)msg).ue = ((UnavailableException)e);
        ((Users.resetPassword_result)msg).setUeIsSet(true);
        msgType = TMessageType.REPLY;
      } else {
        // All other exceptions, runtime ones included, are flattened to INTERNAL_ERROR (6) in an
        // EXCEPTION message (type 3). Only their text is kept.
        msgType = TMessageType.EXCEPTION;
        // The result built above is discarded. An exception with message "expired", for example,
        // is sent only as INTERNAL_ERROR with text "expired".
        msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
      }

      try
      {
        this.function.sendResponse(fb, msg, msgType, seqid);
      } catch (Exception ex) {
        // A failed write closes fb, and no retry follows.
        Users.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        fb.close();
      }
    }
}
