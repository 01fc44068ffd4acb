/*
 * Turns the outcome of one asynchronous getScopes call into the Thrift reply for the client. A
 * TelematicScopesResponse is returned in the success field of a getScopes_result.
 * AuthenticationException and UnavailableException map to declared fields; other failures become
 * an INTERNAL_ERROR TApplicationException. Replies carry the request's seqid, and a send that
 * throws leads to the frame buffer being closed.
 */
package com.drarorio.api.v3.definition.internal.services.management;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.server.AbstractNonblockingServer;

class GetScopesCallback implements AsyncMethodCallback<TelematicScopesResponse> {
      /**
       * Keeps the single request's frame buffer and seqid for the reply.
       */
      GetScopesCallback(UsersApi.AsyncProcessor.getScopes owner, AsyncProcessFunction processFunction, AbstractNonblockingServer.AsyncFrameBuffer frameBuffer, int seqid) {
        this.owner = owner;
        this.processFunction = processFunction;
        this.frameBuffer = frameBuffer;
        this.seqid = seqid;
      }

      public void onComplete(TelematicScopesResponse o) {
        UsersApi.getScopes_result result = new UsersApi.getScopes_result();
        // The scopes response is sent as a REPLY in the success field.
        result.success = o;
        try {
          processFunction.sendResponse(frameBuffer, result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
          // The close below is skipped when sending succeeds.
          return;
        } catch (Exception e) {
          UsersApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        }
        frameBuffer.close();
      }

      public void onError(Exception e) {
        byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
        org.apache.thrift.TBase msg;
        UsersApi.getScopes_result result = new UsersApi.getScopes_result();
        // Only two declared exceptions are mapped here. An InvalidParameterException, for example,
        // is not listed and is reported through the INTERNAL_ERROR branch.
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
          // The client sees an EXCEPTION message with code INTERNAL_ERROR and e.getMessage() as
          // its text.
          msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
          msg = (org.apache.thrift.TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage());
        }
        try {
          // Sends the built message under the request's seqid.
          processFunction.sendResponse(frameBuffer, msg, msgType, seqid);
          return;
        } catch (Exception ex) {
          UsersApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        }
        // Reached only after a failed send; the connection is dropped.
        frameBuffer.close();
      }

      private final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
      private final int seqid;
      private final UsersApi.AsyncProcessor.getScopes owner;
      private final AsyncProcessFunction processFunction;
    }
