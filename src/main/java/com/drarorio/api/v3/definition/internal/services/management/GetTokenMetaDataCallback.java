/*
 * Turns the outcome of one asynchronous getTokenMetaData call into the Thrift reply for the
 * waiting client. onComplete sends the TokenMetadata inside a getTokenMetaData_result. onError
 * places AuthenticationException or UnavailableException in their result fields, and reports any
 * other exception as an INTERNAL_ERROR TApplicationException. All replies use the request's seqid;
 * when sending throws, the error is logged and the frame buffer closed.
 */
package com.drarorio.api.v3.definition.internal.services.management;

import com.drarorio.api.v3.definition.data.TokenMetadata;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.server.AbstractNonblockingServer;

class GetTokenMetaDataCallback implements AsyncMethodCallback<TokenMetadata> {
      /**
       * Binds this callback to one request and the seqid its reply must carry.
       */
      GetTokenMetaDataCallback(UsersApi.AsyncProcessor.getTokenMetaData owner, AsyncProcessFunction processFunction, AbstractNonblockingServer.AsyncFrameBuffer frameBuffer, int seqid) {
        this.owner = owner;
        this.processFunction = processFunction;
        this.frameBuffer = frameBuffer;
        this.seqid = seqid;
      }

      public void onComplete(TokenMetadata o) {
        UsersApi.getTokenMetaData_result result = new UsersApi.getTokenMetaData_result();
        // Token metadata is returned in the success field with message type REPLY.
        result.success = o;
        try {
          processFunction.sendResponse(frameBuffer, result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
          // On success the method returns before closing anything.
          return;
        } catch (Exception e) {
          UsersApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        }
        frameBuffer.close();
      }

      public void onError(Exception e) {
        byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
        org.apache.thrift.TBase msg;
        UsersApi.getTokenMetaData_result result = new UsersApi.getTokenMetaData_result();
        // A declared exception stays a REPLY with its field set. For example, an
        // UnavailableException is put in result.ue and success is left empty.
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
          // Other exceptions, including an InvalidParameterException, become EXCEPTION messages
          // coded INTERNAL_ERROR.
          msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
          msg = (org.apache.thrift.TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage());
        }
        try {
          // The same send serves the result struct and the application exception.
          processFunction.sendResponse(frameBuffer, msg, msgType, seqid);
          return;
        } catch (Exception ex) {
          UsersApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        }
        // The frame buffer is closed only when the send above threw.
        frameBuffer.close();
      }

      private final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
      private final int seqid;
      private final UsersApi.AsyncProcessor.getTokenMetaData owner;
      private final AsyncProcessFunction processFunction;
    }
