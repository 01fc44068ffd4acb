/*
 * Writes the reply for an asynchronous getTriggers call once the service produces its trigger list
 * or fails. One instance is built per request and holds the process function, the connection's
 * frame buffer and the request's sequence id. onComplete and onError each fill a
 * getTriggers_result or an error object and send it through that function.
 */
package com.drarorio.api.v3.definition.services;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class GetTriggersCallback implements org.apache.thrift.async.AsyncMethodCallback<java.util.List<Trigger>> { 
      GetTriggersCallback(TriggerService.AsyncProcessor.getTriggers owner, AsyncProcessFunction function, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.owner = owner; 
        this.function = function; 
        this.buffer = fb; 
        this.seqid = seqid; 
      }

      public void onComplete(java.util.List<Trigger> o) {
        TriggerService.getTriggers_result result = new TriggerService.getTriggers_result(); 
        result.success = o;
        try {
          function.sendResponse(buffer, result, TMessageType.REPLY, seqid); 
        } catch (Exception e) {
          // If writing the response throws, the error is logged instead of propagating and the
          // frame buffer is closed, which ends that client connection.
          TriggerService.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
          buffer.close();
        }
      }

      public void onError(Exception e) {
        byte msgType = TMessageType.REPLY; 
        org.apache.thrift.TBase msg; 
        TriggerService.getTriggers_result result = new TriggerService.getTriggers_result(); 
        // The first matching branch wins, and the caught exception is stored in the result field
        // for its type; for example, an UnavailableException lands in ue.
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
          // For any other exception the message type becomes EXCEPTION, so the client receives a
          // TApplicationException with code INTERNAL_ERROR rather than a typed error.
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

      private final TriggerService.AsyncProcessor.getTriggers owner;
      private final AsyncProcessFunction function;
      private final AbstractNonblockingServer.AsyncFrameBuffer buffer;
      private final int seqid;
    }
