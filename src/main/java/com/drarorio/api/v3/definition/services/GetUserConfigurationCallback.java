/*
 * Turns the asynchronous outcome of a user-configuration request into one Thrift response on the
 * connection it came from. The processor creates one instance per request, holding the frame
 * buffer and sequence id. The handler then calls either onComplete with a ServiceConfiguration or
 * onError with an exception. Either path ends in a single sendResponse call: declared service
 * errors travel inside the normal reply struct, and anything else becomes an application
 * exception.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

class GetUserConfigurationCallback implements org.apache.thrift.async.AsyncMethodCallback<ServiceConfiguration> {
      GetUserConfigurationCallback(ServiceApi.AsyncProcessor.getUserConfiguration outer, org.apache.thrift.AsyncProcessFunction fcn, org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.outer = outer;
        function = fcn;
        frameBuffer = fb;
        // seqid must echo the request'seqid sequence id, or the client cannot match the reply to its
        // call.
        this.seqid = seqid;
      }
      final ServiceApi.AsyncProcessor.getUserConfiguration outer;
      final org.apache.thrift.AsyncProcessFunction function;
      final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
      final int seqid;
      /**
       * Places the handler's value in the result struct's success field and sends it as a REPLY; a
       * null value is assigned unchanged.
       */
      public void onComplete(ServiceConfiguration o) {
        ServiceApi.getUserConfiguration_result result = new ServiceApi.getUserConfiguration_result();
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
        ServiceApi.getUserConfiguration_result result = new ServiceApi.getUserConfiguration_result();
        // Declared exceptions are tested in order and the first match is stored on the result with
        // its isSet flag. It then goes out as a normal REPLY, which the client turns back into the
        // typed exception.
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
          // Any other exception, such as a RuntimeException from the handler, keeps only its
          // message inside an INTERNAL_ERROR. The message type switches to EXCEPTION so the client
          // reads an application failure rather than a result struct.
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
