/*
 * Completes an asynchronous getTriggersFromRequest call by sending a TriggersResponse or an error
 * back over the non-blocking server. The constructor captures the process function, the frame
 * buffer and the sequence id that the reply must carry. The handler's outcome then reaches
 * onComplete or onError. These build a getTriggersFromRequest_result or a TApplicationException
 * and hand it to sendResponse.
 */
package com.drarorio.api.v3.definition.services;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class GetTriggersFromRequestCallback implements org.apache.thrift.async.AsyncMethodCallback<TriggersResponse> { 
      /**
       * Every field is final, so any reply from this instance goes to the same buffer with the
       * same seqid it was built with.
       */
      GetTriggersFromRequestCallback(TriggerService.AsyncProcessor.getTriggersFromRequest owner, AsyncProcessFunction function, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.owner = owner; 
        this.function = function; 
        this.buffer = fb; 
        this.seqid = seqid; 
      }

      public void onComplete(TriggersResponse o) {
        TriggerService.getTriggersFromRequest_result result = new TriggerService.getTriggersFromRequest_result(); 
        result.success = o;
        try {
          function.sendResponse(buffer, result, TMessageType.REPLY, seqid); 
        } catch (Exception e) {
          TriggerService.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
          buffer.close();
        }
      }

      /**
       * AuthenticationException, InvalidParameterException and UnavailableException fill ae, ipe
       * or ue and go out as a normal REPLY. Any other exception becomes an INTERNAL_ERROR
       * TApplicationException sent as EXCEPTION.
       */
      public void onError(Exception e) {
        byte msgType = TMessageType.REPLY; 
        org.apache.thrift.TBase msg; 
        TriggerService.getTriggersFromRequest_result result = new TriggerService.getTriggersFromRequest_result(); 
        if (e instanceof com.drarorio.api.v3.definition.exceptions.AuthenticationException) {
      			result.ae = (com.drarorio.api.v3.definition.exceptions.AuthenticationException) e;
      			result.setAeIsSet(true); 
      			msg = result; 
        } else          if (e instanceof com.drarorio.api.v3.definition.exceptions.InvalidParameterException) {
      			result.ipe = (com.drarorio.api.v3.definition.exceptions.InvalidParameterException) e;
      			result.setIpeIsSet(true); 
      			msg = result; 
        } else          if (e instanceof com.drarorio.api.v3.definition.exceptions.UnavailableException) {
      			result.ue = (com.drarorio.api.v3.definition.exceptions.UnavailableException) e;
      			result.setUeIsSet(true); 
      			msg = result; 
        } else 
        {
          msgType = TMessageType.EXCEPTION; 
          msg = (org.apache.thrift.TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage()); 
        }
        try {
          function.sendResponse(buffer, msg, msgType, seqid); 
        } catch (Exception ex) {
          // A failed write is logged with its exception and the buffer is closed; nothing is
          // rethrown to the caller of onError.
          TriggerService.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
          buffer.close();
        }
      }

      private final TriggerService.AsyncProcessor.getTriggersFromRequest owner;
      private final AsyncProcessFunction function;
      private final AbstractNonblockingServer.AsyncFrameBuffer buffer;
      private final int seqid;
    }
