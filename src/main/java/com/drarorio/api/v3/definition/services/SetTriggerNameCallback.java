/*
 * Translates the outcome of an asynchronous setTriggerName call into the Thrift response for that
 * request. A new instance holds the process function, the frame buffer of the connection and the
 * request's sequence id. The handler reports a BasicResult to onComplete or a failure to onError.
 * Each fills a setTriggerName_result and writes it via sendResponse.
 */
package com.drarorio.api.v3.definition.services;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class SetTriggerNameCallback implements org.apache.thrift.async.AsyncMethodCallback<com.drarorio.api.v3.definition.data.BasicResult> { 
      SetTriggerNameCallback(TriggerService.AsyncProcessor.setTriggerName owner, AsyncProcessFunction function, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.owner = owner; 
        this.function = function; 
        this.buffer = fb; 
        this.seqid = seqid; 
      }

      public void onComplete(com.drarorio.api.v3.definition.data.BasicResult o) {
        TriggerService.setTriggerName_result result = new TriggerService.setTriggerName_result(); 
        result.success = o;
        try {
          function.sendResponse(buffer, result, TMessageType.REPLY, seqid); 
        } catch (Exception e) {
          // If the write throws, the error is logged and the frame buffer is closed rather than
          // retried.
          TriggerService.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
          buffer.close();
        }
      }

      public void onError(Exception e) {
        // REPLY is the default because declared exceptions are returned inside the result; only
        // the final else changes it to EXCEPTION.
        byte msgType = TMessageType.REPLY; 
        org.apache.thrift.TBase msg; 
        TriggerService.setTriggerName_result result = new TriggerService.setTriggerName_result(); 
        // Each matching branch stores the exception in its typed field and marks it set; for
        // instance, an ObjectNotFoundException ends up in onfe with setOnfeIsSet(true).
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
        } else          if (e instanceof com.drarorio.api.v3.definition.exceptions.ObjectNotFoundException) {
      			result.onfe = (com.drarorio.api.v3.definition.exceptions.ObjectNotFoundException) e;
      			result.setOnfeIsSet(true); 
      			msg = result; 
        } else 
        {
          msgType = TMessageType.EXCEPTION; 
          // Unknown failures lose their type: the client only gets INTERNAL_ERROR and the text of
          // e.getMessage().
          msg = (org.apache.thrift.TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage()); 
        }
        try {
          function.sendResponse(buffer, msg, msgType, seqid); 
        } catch (Exception ex) {
          TriggerService.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
          buffer.close();
        }
      }

      private final TriggerService.AsyncProcessor.setTriggerName owner;
      private final AsyncProcessFunction function;
      private final AbstractNonblockingServer.AsyncFrameBuffer buffer;
      private final int seqid;
    }
