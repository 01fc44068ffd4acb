/*
 * Turns the outcome of one asynchronous editUser call into the Thrift reply for the waiting
 * client. onComplete sends the handler's response inside an editUser_result. onError maps the
 * exception to a declared field of that result, or else to an internal-error
 * TApplicationException. Each reply goes through processFunction.sendResponse with the request's
 * seqid; a failed send is logged and the frame buffer closed.
 */
package com.drarorio.api.v3.definition.internal.services.management;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.server.AbstractNonblockingServer;

class EditUserCallback implements AsyncMethodCallback<EditUserResponse> {
      /**
       * One instance per request: it keeps that request's frame buffer and the seqid the reply
       * must echo.
       */
      EditUserCallback(UsersApi.AsyncProcessor.editUser owner, AsyncProcessFunction processFunction, AbstractNonblockingServer.AsyncFrameBuffer frameBuffer, int seqid) {
        this.owner = owner;
        this.processFunction = processFunction;
        this.frameBuffer = frameBuffer;
        this.seqid = seqid;
      }

      public void onComplete(EditUserResponse o) {
        UsersApi.editUser_result result = new UsersApi.editUser_result();
        // A successful edit is returned in the success field with message type REPLY.
        result.success = o;
        try {
          processFunction.sendResponse(frameBuffer, result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
          // Returning skips the close, so the connection stays open after a good send.
          return;
        } catch (Exception e) {
          UsersApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        }
        frameBuffer.close();
      }

      public void onError(Exception e) {
        byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
        org.apache.thrift.TBase msg;
        UsersApi.editUser_result result = new UsersApi.editUser_result();
        // The three declared exceptions are checked in turn, and the first match fills its field
        // and keeps msgType as REPLY. For example, an UnavailableException is placed in result.ue.
        if (e instanceof com.drarorio.api.v3.definition.exceptions.AuthenticationException) {
                        result.ae = (com.drarorio.api.v3.definition.exceptions.AuthenticationException) e;
                        result.setAeIsSet(true);
                        msg = result;
                      }
                      else if (e instanceof com.drarorio.api.v3.definition.exceptions.InvalidParameterException) {
                        result.ipe = (com.drarorio.api.v3.definition.exceptions.InvalidParameterException) e;
                        result.setIpeIsSet(true);
                        msg = result;
                      }
                      else if (e instanceof com.drarorio.api.v3.definition.exceptions.UnavailableException) {
                        result.ue = (com.drarorio.api.v3.definition.exceptions.UnavailableException) e;
                        result.setUeIsSet(true);
                        msg = result;
                      }
          else 
        {
          // Everything else is sent as EXCEPTION with a TApplicationException of code
          // INTERNAL_ERROR, carrying only e.getMessage().
          msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
          msg = (org.apache.thrift.TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage());
        }
        try {
          // Sends whichever message the branches above chose, under the same seqid.
          processFunction.sendResponse(frameBuffer, msg, msgType, seqid);
          return;
        } catch (Exception ex) {
          UsersApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        }
        // Reached only if sending threw; the connection is dropped instead of keeping a partial
        // reply.
        frameBuffer.close();
      }

      private final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
      private final int seqid;
      private final UsersApi.AsyncProcessor.editUser owner;
      private final AsyncProcessFunction processFunction;
    }
