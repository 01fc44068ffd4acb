/*
 * Sends the outcome of an asynchronous getTriggersByEntity call back to the Thrift client. The
 * processor builds one callback per request around its frame buffer and sequence id. A result list
 * arrives through onComplete and a failure through onError. Both wrap it in a
 * getTriggersByEntity_result before writing it through the process function.
 */
package com.drarorio.api.v3.definition.services;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class GetTriggersByEntityCallback implements org.apache.thrift.async.AsyncMethodCallback<java.util.List<Trigger>> { 
      GetTriggersByEntityCallback(TriggerService.AsyncProcessor.getTriggersByEntity owner, AsyncProcessFunction function, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.owner = owner; 
        this.function = function; 
        this.buffer = fb; 
        this.seqid = seqid; 
      }

      public void onComplete(java.util.List<Trigger> o) {
        TriggerService.getTriggersByEntity_result result = new TriggerService.getTriggersByEntity_result(); 
        result.success = o;
        try {
          // The seqid echoes the request's sequence id so the client can match this REPLY to its
          // call. An empty list is still a successful reply.
          function.sendResponse(buffer, result, TMessageType.REPLY, seqid); 
        } catch (Exception e) {
          TriggerService.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
          buffer.close();
        }
      }

      public void onError(Exception e) {
        // Declared exceptions travel inside the result struct as an ordinary REPLY; only the
        // fallback branch below switches the type to EXCEPTION.
        byte msgType = TMessageType.REPLY; 
        org.apache.thrift.TBase msg; 
        TriggerService.getTriggersByEntity_result result = new TriggerService.getTriggersByEntity_result(); 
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
          // Anything not declared, such as a NullPointerException, becomes a TApplicationException
          // with code INTERNAL_ERROR that carries only the original message, not its type or
          // stack.
          msg = (org.apache.thrift.TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage()); 
        }
        try {
          function.sendResponse(buffer, msg, msgType, seqid); 
        } catch (Exception ex) {
          TriggerService.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
          buffer.close();
        }
      }

      private final TriggerService.AsyncProcessor.getTriggersByEntity owner;
      private final AsyncProcessFunction function;
      private final AbstractNonblockingServer.AsyncFrameBuffer buffer;
      private final int seqid;
    }
