/*
 * Turns the outcome of one asynchronous enableUser call into the Thrift reply for the client.
 * Success wraps the handler's response in an enableUser_result. Failure maps the exception either
 * onto a declared result field or onto a TApplicationException marked INTERNAL_ERROR. Both paths
 * send through processFunction.sendResponse using the request's seqid, and close the frame buffer
 * if the send throws.
 */
package com.drarorio.api.v3.definition.internal.services.management;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.server.AbstractNonblockingServer;

class EnableUserCallback implements AsyncMethodCallback<EnableUserResponse> {
      /**
       * Binds this callback to a single request; the stored seqid lets the client pair the reply
       * with its call.
       */
      EnableUserCallback(UsersApi.AsyncProcessor.enableUser owner, AsyncProcessFunction processFunction, AbstractNonblockingServer.AsyncFrameBuffer frameBuffer, int seqid) {
        this.owner = owner;
        this.processFunction = processFunction;
        this.frameBuffer = frameBuffer;
        this.seqid = seqid;
      }

      public void onComplete(EnableUserResponse o) {
        UsersApi.enableUser_result result = new UsersApi.enableUser_result();
        // The response travels in the success field as a REPLY message.
        result.success = o;
        try {
          processFunction.sendResponse(frameBuffer, result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
          // On a good send, the method returns before the close below.
          return;
        } catch (Exception e) {
          UsersApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        }
        frameBuffer.close();
      }

      public void onError(Exception e) {
        byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
        org.apache.thrift.TBase msg;
        UsersApi.enableUser_result result = new UsersApi.enableUser_result();
        // A declared exception keeps msgType as REPLY and is stored in its own field. For example,
        // an AuthenticationException fills result.ae while success stays unset.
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
          // Unlisted exceptions switch msgType to EXCEPTION and are reduced to INTERNAL_ERROR plus
          // their message.
          msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
          msg = (org.apache.thrift.TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage());
        }
        try {
          // A single send handles both the result struct and the application exception.
          processFunction.sendResponse(frameBuffer, msg, msgType, seqid);
          return;
        } catch (Exception ex) {
          UsersApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        }
        // The frame buffer is closed only after sendResponse failed and the error was logged.
        frameBuffer.close();
      }

      private final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
      private final int seqid;
      private final UsersApi.AsyncProcessor.enableUser owner;
      private final AsyncProcessFunction processFunction;
    }
