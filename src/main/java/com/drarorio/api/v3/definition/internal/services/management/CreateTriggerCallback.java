/*
 * Sends the outcome of an asynchronous createTrigger call back to its client on a nonblocking
 * Thrift server. A normal result, or one of the three declared exceptions, is wrapped in a
 * createTrigger_result. Any other exception becomes a TApplicationException. Either way the
 * message is written through the function to the frame buffer under the request's seqid, and a
 * failed write is logged and closes the frame buffer.
 */
package com.drarorio.api.v3.definition.internal.services.management;

import com.drarorio.api.v3.definition.data.BasicResult;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.server.AbstractNonblockingServer;

class CreateTriggerCallback implements org.apache.thrift.async.AsyncMethodCallback<BasicResult> { 
      private final TriggersApi.AsyncProcessor.createTrigger owner; 
      private final org.apache.thrift.AsyncProcessFunction function; 
      private final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer; 
      /**
       * Sequence id of the incoming request; echoing it in the response lets the client match the
       * reply to its call.
       */
      private final int seqid;
      
      CreateTriggerCallback(
        final TriggersApi.AsyncProcessor.createTrigger owner, 
        final org.apache.thrift.AsyncProcessFunction function, 
        final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer,
        final int seqid
      )  { 
        this.owner = owner; 
        this.function = function; 
        this.frameBuffer = frameBuffer; 
        this.seqid = seqid; 
      }
      
      public void onComplete(final BasicResult r) { 
        final TriggersApi.createTrigger_result result = new TriggersApi.createTrigger_result();
        result.success = r; 
        
        try { 
          function.sendResponse(frameBuffer, result, org.apache.thrift.protocol.TMessageType.REPLY, seqid); 
        } catch (final Exception ex) { 
          TriggersApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex); 
          // After a failed write nothing more is attempted for this call: the error is logged and
          // the frame buffer is closed.
          frameBuffer.close(); 
        } 
      }
      
      public void onError(final Exception e) { 
        // Declared exceptions travel inside a normal REPLY; only the fallback branch below
        // switches the type to EXCEPTION.
        byte msgType = org.apache.thrift.protocol.TMessageType.REPLY; 
        final org.apache.thrift.TSerializable msg;
        final TriggersApi.createTrigger_result result = new TriggersApi.createTrigger_result();
        
        // The checks run in this order, so the first matching type wins, and each branch sets
        // exactly one exception field together with its isSet flag.
        if (e instanceof AuthenticationException) { 
          result.ae = (AuthenticationException) e; 
          result.setAeIsSet(true);
          msg = result; 
        } else if (e instanceof InvalidParameterException) { 
          result.ipe = (InvalidParameterException) e; 
          result.setIpeIsSet(true);
          msg = result; 
        } else if (e instanceof UnavailableException) { 
          result.ue = (UnavailableException) e; 
          result.setUeIsSet(true);
          msg = result; 
        } else { 
          // Undeclared exceptions are reported to the client as an internal error
          msg = new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR,  e.getMessage()); 
          // EXCEPTION tells the client to read a TApplicationException rather than a
          // createTrigger_result; the message passed in is whatever e.getMessage() returns, which
          // can be null.
          msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION; 
        }
        
        try { 
          function.sendResponse(frameBuffer, msg, msgType, seqid); 
        } catch (final Exception ex) { 
          TriggersApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex); 
          frameBuffer.close(); 
        } 
      } 
    }
