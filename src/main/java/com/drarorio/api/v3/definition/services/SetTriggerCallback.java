/*
 * Sends the reply for an asynchronous setTrigger call, whose success value is a BasicResult. The
 * callback is created per request with the process function, the frame buffer and the sequence id.
 * onComplete and onError both build a setTrigger_result, or a TApplicationException for unexpected
 * failures, and write it with sendResponse.
 */
package com.drarorio.api.v3.definition.services;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class SetTriggerCallback implements org.apache.thrift.async.AsyncMethodCallback<com.drarorio.api.v3.definition.data.BasicResult> { 
      SetTriggerCallback(TriggerService.AsyncProcessor.setTrigger owner, AsyncProcessFunction function, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.owner = owner; 
        this.function = function; 
        this.buffer = fb; 
        this.seqid = seqid; 
      }

      public void onComplete(com.drarorio.api.v3.definition.data.BasicResult o) {
        TriggerService.setTrigger_result result = new TriggerService.setTrigger_result(); 
        result.success = o;
        // The seqid passed to the constructor is echoed here so the client can match the REPLY to
        // its request.
        try {
          function.sendResponse(buffer, result, TMessageType.REPLY, seqid); 
        } catch (Exception e) {
          TriggerService.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
          buffer.close();
        }
      }

      public void onError(Exception e) {
        byte msgType = TMessageType.REPLY; 
        org.apache.thrift.TBase msg; 
        TriggerService.setTrigger_result result = new TriggerService.setTrigger_result(); 
        // Four declared exceptions are checked in order: authentication, invalid parameter,
        // unavailable and object not found. The first type that matches is stored in its field
        // (ae, ipe, ue or onfe), and the message stays a REPLY.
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
          // An exception outside those four, such as an IllegalStateException, produces message
          // type EXCEPTION and a TApplicationException with INTERNAL_ERROR and the exception's
          // message.
          msgType = TMessageType.EXCEPTION; 
          msg = (org.apache.thrift.TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage()); 
        }
        try {
          function.sendResponse(buffer, msg, msgType, seqid); 
        } catch (Exception ex) {
          // Write failures in either path are logged and close the frame buffer instead of being
          // thrown back to the handler.
          TriggerService.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
          buffer.close();
        }
      }

      private final TriggerService.AsyncProcessor.setTrigger owner;
      private final AsyncProcessFunction function;
      private final AbstractNonblockingServer.AsyncFrameBuffer buffer;
      private final int seqid;
    }
