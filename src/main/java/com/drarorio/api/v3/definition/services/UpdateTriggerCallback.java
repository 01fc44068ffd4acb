/*
 * Returns the outcome of an asynchronous updateTrigger call, whose success value is a Trigger, to
 * the waiting Thrift client. The callback is built per request around its frame buffer and
 * sequence id. It wraps a completed Trigger or a declared failure into an updateTrigger_result and
 * writes it through the process function. Unexpected exceptions are sent as a
 * TApplicationException instead.
 */
package com.drarorio.api.v3.definition.services;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class UpdateTriggerCallback implements org.apache.thrift.async.AsyncMethodCallback<Trigger> { 
      UpdateTriggerCallback(TriggerService.AsyncProcessor.updateTrigger owner, AsyncProcessFunction function, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.owner = owner; 
        this.function = function; 
        this.buffer = fb; 
        this.seqid = seqid; 
      }

      public void onComplete(Trigger o) {
        TriggerService.updateTrigger_result result = new TriggerService.updateTrigger_result(); 
        result.success = o;
        try {
          // The Trigger is sent in the success field as a REPLY with the original seqid, which the
          // client uses to match replies to calls.
          function.sendResponse(buffer, result, TMessageType.REPLY, seqid); 
        } catch (Exception e) {
          TriggerService.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
          buffer.close();
        }
      }

      public void onError(Exception e) {
        byte msgType = TMessageType.REPLY; 
        org.apache.thrift.TBase msg; 
        TriggerService.updateTrigger_result result = new TriggerService.updateTrigger_result(); 
        // Checks run from AuthenticationException through ObjectNotFoundException and stop at the
        // first match; the matched exception is sent inside the result as a REPLY.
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
          // No declared type matched, so the reply switches to EXCEPTION with an INTERNAL_ERROR
          // TApplicationException carrying e.getMessage().
          msgType = TMessageType.EXCEPTION; 
          msg = (org.apache.thrift.TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage()); 
        }
        try {
          function.sendResponse(buffer, msg, msgType, seqid); 
        } catch (Exception ex) {
          // After a failed write the exception is only logged, and closing the buffer ends that
          // connection.
          TriggerService.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
          buffer.close();
        }
      }

      private final TriggerService.AsyncProcessor.updateTrigger owner;
      private final AsyncProcessFunction function;
      private final AbstractNonblockingServer.AsyncFrameBuffer buffer;
      private final int seqid;
    }
