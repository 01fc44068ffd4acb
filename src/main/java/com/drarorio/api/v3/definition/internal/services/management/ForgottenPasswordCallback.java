/*
 * Turns the outcome of one asynchronous forgottenPassword call into the Thrift reply for the
 * client. A BasicResult from the handler is sent in the success field. Only UnavailableException
 * is mapped to a declared field; any other failure becomes an INTERNAL_ERROR application
 * exception. Replies carry the request's seqid, and a failed send closes the frame buffer.
 */
package com.drarorio.api.v3.definition.internal.services.management;

import com.drarorio.api.v3.definition.data.BasicResult;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.server.AbstractNonblockingServer;

class ForgottenPasswordCallback implements AsyncMethodCallback<BasicResult> {
      /**
       * Keeps the frame buffer and seqid of the one request this callback answers.
       */
      ForgottenPasswordCallback(UsersApi.AsyncProcessor.forgottenPassword owner, AsyncProcessFunction processFunction, AbstractNonblockingServer.AsyncFrameBuffer frameBuffer, int seqid) {
        this.owner = owner;
        this.processFunction = processFunction;
        this.frameBuffer = frameBuffer;
        this.seqid = seqid;
      }

      public void onComplete(BasicResult o) {
        UsersApi.forgottenPassword_result result = new UsersApi.forgottenPassword_result();
        // The BasicResult is returned as a REPLY in the success field.
        result.success = o;
        try {
          processFunction.sendResponse(frameBuffer, result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
          return;
        } catch (Exception e) {
          UsersApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        }
        frameBuffer.close();
      }

      public void onError(Exception e) {
        byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
        org.apache.thrift.TBase msg;
        UsersApi.forgottenPassword_result result = new UsersApi.forgottenPassword_result();
        // UnavailableException is the only declared case here. An AuthenticationException, for
        // example, would fall through to the INTERNAL_ERROR branch below.
        if (e instanceof com.drarorio.api.v3.definition.exceptions.UnavailableException) {
                        result.ue = (com.drarorio.api.v3.definition.exceptions.UnavailableException) e;
                        result.setUeIsSet(true);
                        msg = result;
                      }
          else 
        {
          // The client receives an EXCEPTION message whose text is e.getMessage().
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
        // Reached only when the send threw; the connection is dropped instead of keeping a partial
        // reply.
        frameBuffer.close();
      }

      private final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
      private final int seqid;
      private final UsersApi.AsyncProcessor.forgottenPassword owner;
      private final AsyncProcessFunction processFunction;
    }
