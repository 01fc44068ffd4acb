/*
 * Reports the outcome of an asynchronous request to send an update-version email back to the
 * client as a Thrift response. The processor creates one callback per request, binding the frame
 * buffer and the sequence id that the reply must carry. Because the call returns no value, success
 * is an empty result struct. Failures of the three declared types are sent inside the reply, and
 * anything else is sent as an internal application exception.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

class SendUpdateVersionEmailCallback implements org.apache.thrift.async.AsyncMethodCallback<Void> {
      SendUpdateVersionEmailCallback(ServiceApi.AsyncProcessor.sendUpdateVersionEmail outer, org.apache.thrift.AsyncProcessFunction fcn, org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.outer = outer;
        function = fcn;
        frameBuffer = fb;
        this.seqid = seqid;
      }
      final ServiceApi.AsyncProcessor.sendUpdateVersionEmail outer;
      final org.apache.thrift.AsyncProcessFunction function;
      final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
      final int seqid;
      /**
       * The Void argument is ignored and no success field is set; an empty result struct sent as a
       * REPLY tells the client the call completed.
       */
      public void onComplete(Void o) {
        ServiceApi.sendUpdateVersionEmail_result result = new ServiceApi.sendUpdateVersionEmail_result();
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
        ServiceApi.sendUpdateVersionEmail_result result = new ServiceApi.sendUpdateVersionEmail_result();
        // The first matching declared type is assigned to its own result field and flagged as set,
        // so exactly one exception field is present in the REPLY.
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
          // Exceptions outside the declared three lose their type. Only the message is kept,
          // inside an INTERNAL_ERROR application exception sent with message type EXCEPTION.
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
