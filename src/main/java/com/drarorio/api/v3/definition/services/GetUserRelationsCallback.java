/*
 * Turns the outcome of one asynchronous getUserRelations call into a Thrift response written to fb
 * under the request's seqid. The handler ends the call by invoking either onComplete with the list
 * or onError with an exception. Each builds one message and hands it, with a message type, to
 * function.sendResponse. A failed write is logged through the Users processor logger and fb is
 * closed, and nothing is rethrown, so neither method throws back to its caller.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import java.util.List;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

/**
 * Callback for getUserRelations. The success value is a whole List<UserRelation> placed in one
 * result field.
 */
class GetUserRelationsCallback implements AsyncMethodCallback<List<UserRelation>> {
    final Users.AsyncProcessor.getUserRelations parent;
    final AsyncProcessFunction function;
    final AbstractNonblockingServer.AsyncFrameBuffer fb;
    /**
     * Sequence id of the request being answered; both the success and the error path send with it.
     */
    final int seqid;

    GetUserRelationsCallback(Users.AsyncProcessor.getUserRelations parent,
            AsyncProcessFunction function, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.parent = parent;
        this.function = function;
        this.fb = fb;
        this.seqid = seqid;
    }

    @Override
    public void onComplete(List<UserRelation> o) { Users.getUserRelations_result result = new Users.getUserRelations_result();
      // The list is assigned as given and sent as a REPLY (type 2) under seqid.
      result.success = o;
      // The catch takes any Exception, so even a runtime failure while writing ends in a log entry
      // and a closed fb.
      try { this.function.sendResponse(fb, result, TMessageType.REPLY, seqid); } catch (Exception e) { Users.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        fb.close(); }
    }

    @Override
    public void onError(Exception e) {
      byte msgType;
      TBase msg = new Users.getUserRelations_result();
      // Only AuthenticationException and UnavailableException reach the client typed, inside a
      // REPLY.
      if ((e instanceof AuthenticationException)) {
        ((Users.getUserRelations_result)msg).ae = ((AuthenticationException)e);
        ((Users.getUserRelations_result)msg).setAeIsSet(true);
        msgType = TMessageType.REPLY;
      } else if ((e instanceof UnavailableException)) {
        ((Users.getUserRelations_result)msg).ue = ((UnavailableException)e);
        ((Users.getUserRelations_result)msg).setUeIsSet(true);
        msgType = TMessageType.REPLY;
      } else {
        // Other exceptions go out as an EXCEPTION (type 3) with an INTERNAL_ERROR
        // TApplicationException holding just the message.
        msgType = TMessageType.EXCEPTION;
        // The result built above is dropped here. A NullPointerException with no message, for
        // example, is sent as INTERNAL_ERROR with null text and without its type or stack trace.
        msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
      }

      try
      {
        this.function.sendResponse(fb, msg, msgType, seqid);
      } catch (Exception ex) {
        // If the response cannot be written, fb is closed.
        Users.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        fb.close();
      }
    }
}
