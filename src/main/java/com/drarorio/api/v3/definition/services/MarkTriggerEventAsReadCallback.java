/*
 * Delivers the BasicResult of an asynchronous markTriggerEventAsRead call to the Thrift client.
 * Each instance is tied to one frame buffer and one sequence id. onComplete wraps the BasicResult
 * as the success field, and onError maps known failures into the same
 * markTriggerEventAsRead_result. Both send through the process function and close the buffer if
 * the write fails.
 */
package com.drarorio.api.v3.definition.services;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class MarkTriggerEventAsReadCallback implements org.apache.thrift.async.AsyncMethodCallback<com.drarorio.api.v3.definition.data.BasicResult> { 
      MarkTriggerEventAsReadCallback(TriggerService.AsyncProcessor.markTriggerEventAsRead owner, AsyncProcessFunction function, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.owner = owner; 
        this.function = function; 
        this.buffer = fb; 
        this.seqid = seqid; 
      }

      public void onComplete(com.drarorio.api.v3.definition.data.BasicResult o) {
        TriggerService.markTriggerEventAsRead_result result = new TriggerService.markTriggerEventAsRead_result(); 
        result.success = o;
        try {
          // The REPLY carries the request's seqid so the client pairs it with the right call.
          function.sendResponse(buffer, result, TMessageType.REPLY, seqid); 
        } catch (Exception e) {
          TriggerService.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
          buffer.close();
        }
      }

      /**
       * Only AuthenticationException, UnavailableException and ObjectNotFoundException are
       * recognised here. An InvalidParameterException, for example, matches none of the branches
       * and is reported as INTERNAL_ERROR.
       */
      public void onError(Exception e) {
        // Keeping REPLY for the matched branches lets the client read the exception back out of
        // the result struct and rethrow it as its declared type.
        byte msgType = TMessageType.REPLY; 
        org.apache.thrift.TBase msg; 
        TriggerService.markTriggerEventAsRead_result result = new TriggerService.markTriggerEventAsRead_result(); 
        if (e instanceof com.drarorio.api.v3.definition.exceptions.AuthenticationException) {
      			result.ae = (com.drarorio.api.v3.definition.exceptions.AuthenticationException) e;
      			result.setAeIsSet(true); 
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
          msg = (org.apache.thrift.TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage()); 
        }
        try {
          function.sendResponse(buffer, msg, msgType, seqid); 
        } catch (Exception ex) {
          TriggerService.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
          buffer.close();
        }
      }

      private final TriggerService.AsyncProcessor.markTriggerEventAsRead owner;
      private final AsyncProcessFunction function;
      private final AbstractNonblockingServer.AsyncFrameBuffer buffer;
      private final int seqid;
    }
