/*
 * Sends the String outcome of a JSON user-configuration request back as a Thrift response, or
 * reports the handler's failure instead. The processor builds one callback per incoming request,
 * capturing the frame buffer and sequence id. The handler later invokes onComplete or onError, and
 * each builds a single message for function.sendResponse. Authentication and unavailability errors
 * ride inside the reply struct; every other exception is downgraded to an internal application
 * error.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

class GetUserConfigurationJsonCallback implements org.apache.thrift.async.AsyncMethodCallback<String> {
      GetUserConfigurationJsonCallback(ServiceApi.AsyncProcessor.getUserConfigurationJson outer, org.apache.thrift.AsyncProcessFunction fcn, org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.outer = outer;
        function = fcn;
        frameBuffer = fb;
        // Kept so the response carries the request'seqid sequence id; a different value would leave
        // the client waiting for an unmatched reply.
        this.seqid = seqid;
      }
      final ServiceApi.AsyncProcessor.getUserConfigurationJson outer;
      final org.apache.thrift.AsyncProcessFunction function;
      final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
      final int seqid;
      /**
       * The string becomes the result's success field and is written as a REPLY tagged with the
       * stored seqid.
       */
      public void onComplete(String o) {
        ServiceApi.getUserConfigurationJson_result result = new ServiceApi.getUserConfigurationJson_result();
        result.success = o;
        try {
          function.sendResponse(frameBuffer,result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
        } catch (Exception e) {
          ServiceApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
          frameBuffer.close();
        }
      }

      public void onError(Exception e) {
        byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
        org.apache.thrift.TBase msg;
        ServiceApi.getUserConfigurationJson_result result = new ServiceApi.getUserConfigurationJson_result();
        // The result struct has separate fields for each declared exception. Only the matching
        // field is set and flagged, so the client can tell which one was thrown.
        if (e instanceof AuthenticationException) {
                        result.ae = (AuthenticationException) e;
                        result.setAeIsSet(true);
                        msg = result;
                  }         else
                if (e instanceof UnavailableException) {
                          result.ue = (UnavailableException) e;
                          result.setUeIsSet(true);
                          msg = result;
                } 
                else 
        {
          // For an exception of any other type, nothing of the original type or stack trace is
          // sent. The client receives a TApplicationException with code INTERNAL_ERROR and the
          // exception's message, under message type EXCEPTION.
          msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
          msg = (org.apache.thrift.TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage());
        }
        try {
          function.sendResponse(frameBuffer,msg,msgType,seqid);
        } catch (Exception ex) {
          ServiceApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
          frameBuffer.close();
        }
      }
    }
