/*
 * Delivers the outcome of an asynchronous getProfilePicture call back to the client over the
 * nonblocking server's frame buffer. The processor that received the request builds one instance
 * holding fb and seqid. The service code then calls either onComplete with the ProfilePicture or
 * onError with the failure. Both paths build a fresh Users.getProfilePicture_result, or a
 * TApplicationException, and pass it to function.sendResponse, which writes it under the request's
 * seqid. If that write throws, the error is logged and fb is closed, so each request ends with one
 * response or a closed buffer.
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
 * Sends the outcome of one async getProfilePicture call back through fb, tagged with the request's
 * seqid.
 */
class GetProfilePictureCallback implements AsyncMethodCallback<ProfilePicture> {
    final Users.AsyncProcessor.getProfilePicture parent;
    /**
     * Only its sendResponse is used here; it serializes the chosen message onto fb as the reply to
     * this call.
     */
    final AsyncProcessFunction function;
    final AbstractNonblockingServer.AsyncFrameBuffer fb;
    /**
     * Taken from the incoming request and echoed unchanged in whichever message is sent, so the
     * client can find the pending call it answers.
     */
    final int seqid;

    /**
     * Only stores its arguments. Nothing is written until onComplete or onError runs.
     */
    GetProfilePictureCallback(Users.AsyncProcessor.getProfilePicture parent,
            AsyncProcessFunction function, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.parent = parent;
        this.function = function;
        this.fb = fb;
        this.seqid = seqid;
    }

    @Override
    public void onComplete(ProfilePicture o) { Users.getProfilePicture_result result = new Users.getProfilePicture_result();
      result.success = o;
      // A failed write of the success reply is not retried; the frame buffer is closed instead.
      try { this.function.sendResponse(fb, result, TMessageType.REPLY, seqid); } catch (Exception e) { Users.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        fb.close(); }
    }

    @Override
    public void onError(Exception e) {
      // Assigned in every branch below, so it always has a value by the time sendResponse is
      // reached.
      byte msgType;
      TBase msg = new Users.getProfilePicture_result();
      // Four declared exceptions are copied into the result with their isSet flag raised and sent
      // as a REPLY (type 2): AuthenticationException, InvalidParameterException,
      // UnavailableException and ObjectNotFoundException.
      if ((e instanceof AuthenticationException)) {
        ((Users.getProfilePicture_result)msg).ae = ((AuthenticationException)e);
        ((Users.getProfilePicture_result)msg).setAeIsSet(true);
        msgType = TMessageType.REPLY;
      } else if ((e instanceof InvalidParameterException)) {
        ((Users.getProfilePicture_result)msg).ipe = ((InvalidParameterException)e);
        ((Users.getProfilePicture_result)msg).setIpeIsSet(true);
        msgType = TMessageType.REPLY;
      } else if ((e instanceof UnavailableException)) {
        ((Users.getProfilePicture_result)msg).ue = ((UnavailableException)e);
        ((Users.getProfilePicture_result)msg).setUeIsSet(true);
        msgType = TMessageType.REPLY;
      } else if ((e instanceof ObjectNotFoundException)) {
        ((Users.getProfilePicture_result)msg).onfe = ((ObjectNotFoundException)e);
        ((Users.getProfilePicture_result)msg).setOnfeIsSet(true);
        msgType = TMessageType.REPLY;
      } else {
        // A new exception type needs its own branch above. Otherwise it reaches the client as an
        // INTERNAL_ERROR EXCEPTION (type 3) with only its message.
        msgType = TMessageType.EXCEPTION;
        // Throwable.getMessage can return null, in which case the client receives INTERNAL_ERROR
        // with no text at all.
        msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
      }

      try
      {
        // Whichever branch ran, exactly one message goes out under seqid for this request.
        this.function.sendResponse(fb, msg, msgType, seqid);
      } catch (Exception ex) {
        Users.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        fb.close();
      }
    }
}
