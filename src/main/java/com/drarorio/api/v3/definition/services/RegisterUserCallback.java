/*
 * Answers one asynchronous registerUser call. onComplete puts the CreateUserResponse in a
 * Users.registerUser_result, and onError maps the exception to that result or to a
 * TApplicationException. Either way the message goes to function.sendResponse with fb and seqid. A
 * failed write is logged and ends with fb being closed rather than a rethrow.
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
 * Callback that answers one async registerUser call with a CreateUserResponse or an error.
 */
class RegisterUserCallback implements AsyncMethodCallback<CreateUserResponse> {
    final Users.AsyncProcessor.registerUser parent;
    final AsyncProcessFunction function;
    final AbstractNonblockingServer.AsyncFrameBuffer fb;
    /**
     * Sequence id of the incoming request, echoed in each response.
     */
    final int seqid;

    RegisterUserCallback(Users.AsyncProcessor.registerUser parent, AsyncProcessFunction function,
            AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.parent = parent;
        this.function = function;
        this.fb = fb;
        this.seqid = seqid;
    }

    @Override
    public void onComplete(CreateUserResponse o) { Users.registerUser_result result = new Users.registerUser_result();
      result.success = o;
      // On success the type is always REPLY. The response is stored without a null check, and any
      // exception from the write is caught here.
      try { this.function.sendResponse(fb, result, TMessageType.REPLY, seqid); } catch (Exception e) { Users.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        fb.close(); }
    }

    @Override
    public void onError(Exception e) {
      // Assigned in every branch below, so the send always has a type.
      byte msgType;
      TBase msg = new Users.registerUser_result();
      // CreateUserException and UnavailableException are declared errors. They are stored in the
      // result and sent as a normal REPLY (type 2).
      if ((e instanceof CreateUserException)) {
        ((Users.registerUser_result)msg).createUserExcecption = ((CreateUserException)e);
        ((Users.registerUser_result)msg).setCreateUserExcecptionIsSet(true);
        msgType = TMessageType.REPLY;
      } else if ((e instanceof UnavailableException)) {
        ((Users.registerUser_result)msg).ue = ((UnavailableException)e);
        ((Users.registerUser_result)msg).setUeIsSet(true);
        msgType = TMessageType.REPLY;
      } else {
        // Any other exception becomes an INTERNAL_ERROR TApplicationException in an EXCEPTION
        // message (type 3). Only its message is kept.
        msgType = TMessageType.EXCEPTION;
        // The result created above is discarded. An exception thrown with message "taken", for
        // example, reaches the client only as INTERNAL_ERROR with text "taken".
        msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
      }

      try
      {
        this.function.sendResponse(fb, msg, msgType, seqid);
      } catch (Exception ex) {
        // On a write failure the frame buffer is closed, since the response cannot be sent.
        Users.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        fb.close();
      }
    }
}
