/*
 * Turns the outcome of one asynchronous assignRoles call into exactly one Thrift message on the
 * connection. That message is a result with success set, a result with one declared exception set,
 * or an INTERNAL_ERROR application exception. A failed write ends in closing the frame buffer.
 */
package com.drarorio.api.v3.definition.internal.services.management;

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
 * Callback for one assignRoles call. It writes the outcome to the frame buffer tagged with the
 * request's seqid, so the client can match the reply to its call.
 */
class AssignRolesCallback implements AsyncMethodCallback<AssignRolesResponse>
{
   final PermissionsApi.AsyncProcessor.assignRoles owner;
   final AsyncProcessFunction fcall;
   final AbstractNonblockingServer.AsyncFrameBuffer fb;
   /**
    * Copied unchanged into every reply, whichever callback runs.
    */
   final int seqid;

   AssignRolesCallback(PermissionsApi.AsyncProcessor.assignRoles processFunction, AsyncProcessFunction function, AbstractNonblockingServer.AsyncFrameBuffer frameBuffer, int sequenceId)
   {
     owner = processFunction;
     fcall = function;
     fb = frameBuffer;
     seqid = sequenceId;
   }

  @Override
  public void onComplete(AssignRolesResponse response) {
    // A fresh result struct is built per call, so no field from another reply carries over.
    PermissionsApi.assignRoles_result result = new PermissionsApi.assignRoles_result();
    // The response is stored as given, without checks.
    result.success = response;
    try {
      fcall.sendResponse(fb, result, TMessageType.REPLY, seqid);
    } catch (Exception e) {
      // A failed write is only logged and the frame buffer closed. Nothing is rethrown to the
      // caller.
      PermissionsApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
      // Closing ends the connection, so no reply for this seqid follows.
      fb.close();
    }
  }

  @Override
  public void onError(Exception e) {
    // 2 = reply message, 3 = exception message
    byte msgType = TMessageType.REPLY;
    PermissionsApi.assignRoles_result result = new PermissionsApi.assignRoles_result();
    // msg starts as the result struct and is replaced only by the undeclared-exception branch.
    TBase msg = result;
    // Declared service exceptions go out as a normal reply with only the matching result field
    // set.
    if ((e instanceof AuthenticationException)) {
      result.ae = ((AuthenticationException)e);
      result.setAeIsSet(true);
    } else if ((e instanceof InvalidParameterException)) {
      result.ipe = ((InvalidParameterException)e);
      result.setIpeIsSet(true);
    } else if ((e instanceof UnavailableException)) {
      result.ue = ((UnavailableException)e);
      result.setUeIsSet(true);
    }
    else {
      msgType = TMessageType.EXCEPTION;
      // Any other exception becomes a TApplicationException of type INTERNAL_ERROR (6), sent as an
      // exception message.
      msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
    }
    try
    {
      // For example, an InvalidParameterException goes out as type 2 with only ipe set, and an
      // IllegalStateException as type 3.
      fcall.sendResponse(fb, msg, msgType, seqid);
    } catch (Exception ex) {
      // The catch variable is ex because the parameter e is still in scope.
      PermissionsApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
      fb.close();
    }
  }
}
