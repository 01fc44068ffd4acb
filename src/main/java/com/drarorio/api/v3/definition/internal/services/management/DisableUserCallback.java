/*
 * Turns the outcome of one asynchronous disableUser call into the Thrift reply for the client.
 * onComplete wraps the handler's response in a disableUser_result. onError sorts the exception
 * into a declared result field or an internal-error TApplicationException. Both paths hand the
 * message to processFunction.sendResponse with the request's seqid, and close the frame buffer if
 * that send throws.
 */
package com.drarorio.api.v3.definition.internal.services.management;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.server.AbstractNonblockingServer;

class DisableUserCallback implements AsyncMethodCallback<DisableUserResponse> {
      /**
       * Captures the frame buffer and seqid of one incoming request; the reply must carry the same
       * seqid for the client to match it.
       */
      DisableUserCallback(UsersApi.AsyncProcessor.disableUser owner, AsyncProcessFunction processFunction, AbstractNonblockingServer.AsyncFrameBuffer frameBuffer, int seqid) {
        this.owner = owner;
        this.processFunction = processFunction;
        this.frameBuffer = frameBuffer;
        this.seqid = seqid;
      }

      public void onComplete(DisableUserResponse o) {
        UsersApi.disableUser_result result = new UsersApi.disableUser_result();
        // The response goes in the success field and is sent as REPLY.
        result.success = o;
        try {
          processFunction.sendResponse(frameBuffer, result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
          // The close below runs only when sendResponse threw.
          return;
        } catch (Exception e) {
          UsersApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        }
        frameBuffer.close();
      }

      public void onError(Exception e) {
        byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
        org.apache.thrift.TBase msg;
        UsersApi.disableUser_result result = new UsersApi.disableUser_result();
        // AuthenticationException, InvalidParameterException and UnavailableException are sent as
        // REPLY with their field in the result set. The client then receives the declared
        // exception rather than a generic failure.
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
          // Any other exception is reported as an EXCEPTION message with code INTERNAL_ERROR. For
          // example, an IllegalStateException reaches the client only through its message text.
          msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
          msg = (org.apache.thrift.TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage());
        }
        try {
          // The same send serves both branches: msgType decides whether the client reads a result
          // struct or an application exception.
          processFunction.sendResponse(frameBuffer, msg, msgType, seqid);
          return;
        } catch (Exception ex) {
          UsersApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        }
        // Closing the buffer drops the connection rather than leaving a half-written reply.
        frameBuffer.close();
      }

      private final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
      private final int seqid;
      private final UsersApi.AsyncProcessor.disableUser owner;
      private final AsyncProcessFunction processFunction;
    }
