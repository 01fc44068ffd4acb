/*
 * Completes an asynchronous version-details request by writing its VersionDetailsResponse or its
 * error to the waiting client over Thrift. One callback exists per request and holds the frame
 * buffer and the request's sequence id. That id must be echoed in the reply, or the client cannot
 * match it to its call. Either onComplete or onError ends in one sendResponse call. Three declared
 * exception types are returned inside the normal reply, and any other failure is sent as an
 * application exception.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

class GetVersionDetailsCallback implements org.apache.thrift.async.AsyncMethodCallback<VersionDetailsResponse> {
      GetVersionDetailsCallback(ServiceApi.AsyncProcessor.getVersionDetails outer, org.apache.thrift.AsyncProcessFunction fcn, org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.outer = outer;
        function = fcn;
        frameBuffer = fb;
        this.seqid = seqid;
      }
      final ServiceApi.AsyncProcessor.getVersionDetails outer;
      final org.apache.thrift.AsyncProcessFunction function;
      final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
      final int seqid;
      /**
       * Stores the response in the success field and sends the result struct as a REPLY.
       */
      public void onComplete(VersionDetailsResponse o) {
        ServiceApi.getVersionDetails_result result = new ServiceApi.getVersionDetails_result();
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
        ServiceApi.getVersionDetails_result result = new ServiceApi.getVersionDetails_result();
        // Checks run in order, and the first type that matches wins. For example, an
        // InvalidParameterException sets ipe and its isSet flag, and the struct goes out as a
        // REPLY the client rethrows as that type.
        if (e instanceof AuthenticationException) {
                        result.ae = (AuthenticationException) e;
                        result.setAeIsSet(true);
                        msg = result;
                  } else 
                if (e instanceof InvalidParameterException) {
                          result.ipe = (InvalidParameterException) e;
                          result.setIpeIsSet(true);
                          msg = result;
                } else 
                if (e instanceof UnavailableException) {
                          result.ue = (UnavailableException) e;
                          result.setUeIsSet(true);
                          msg = result;
                } 
                else 
        {
          // Undeclared exceptions cannot fit the result struct. They are replaced by an
          // INTERNAL_ERROR application exception holding only the message, and the message type
          // becomes EXCEPTION.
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
