/*
 * Turns the outcome of one asynchronous getUser call into the Thrift reply for the client. A
 * ManagementUser from the handler is returned in the success field of a getUser_result.
 * AuthenticationException and UnavailableException become declared result fields; other exceptions
 * become an INTERNAL_ERROR TApplicationException. Each reply uses the request's seqid, and the
 * frame buffer is closed if sending throws.
 */
package com.drarorio.api.v3.definition.internal.services.management;

import com.drarorio.api.v3.definition.data.ManagementUser;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.server.AbstractNonblockingServer;

class GetUserCallback implements AsyncMethodCallback<ManagementUser> {
      /**
       * Keeps the one request's frame buffer and seqid, which the reply must echo.
       */
      GetUserCallback(UsersApi.AsyncProcessor.getUser owner, AsyncProcessFunction processFunction, AbstractNonblockingServer.AsyncFrameBuffer frameBuffer, int seqid) {
        this.owner = owner;
        this.processFunction = processFunction;
        this.frameBuffer = frameBuffer;
        this.seqid = seqid;
      }

      public void onComplete(ManagementUser o) {
        UsersApi.getUser_result result = new UsersApi.getUser_result();
        // The user record is sent as a REPLY in the success field.
        result.success = o;
        try {
          processFunction.sendResponse(frameBuffer, result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
          // Returning skips the close, which only follows a failed send.
          return;
        } catch (Exception e) {
          UsersApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        }
        frameBuffer.close();
      }

      public void onError(Exception e) {
        byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
        org.apache.thrift.TBase msg;
        UsersApi.getUser_result result = new UsersApi.getUser_result();
        // The first matching declared type fills its field and keeps msgType as REPLY. For
        // example, an AuthenticationException goes into result.ae.
        if (e instanceof com.drarorio.api.v3.definition.exceptions.AuthenticationException) {
                        result.ae = (com.drarorio.api.v3.definition.exceptions.AuthenticationException) e;
                        result.setAeIsSet(true);
                        msg = result;
                      }
                      else if (e instanceof com.drarorio.api.v3.definition.exceptions.UnavailableException) {
                        result.ue = (com.drarorio.api.v3.definition.exceptions.UnavailableException) e;
                        result.setUeIsSet(true);
                        msg = result;
                      }
          else 
        {
          // Any unlisted exception is sent as EXCEPTION with code INTERNAL_ERROR and its message
          // text.
          msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
          msg = (org.apache.thrift.TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage());
        }
        try {
          // Sends the chosen message under the request's seqid.
          processFunction.sendResponse(frameBuffer, msg, msgType, seqid);
          return;
        } catch (Exception ex) {
          UsersApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        }
        // Drops the connection after a failed send instead of leaving a partial reply.
        frameBuffer.close();
      }

      private final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
      private final int seqid;
      private final UsersApi.AsyncProcessor.getUser owner;
      private final AsyncProcessFunction processFunction;
    }
