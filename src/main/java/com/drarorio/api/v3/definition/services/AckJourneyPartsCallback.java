/*
 * Sends the outcome of an asynchronous ackJourneyParts call back over the non-blocking server. The
 * handler calls onComplete with a String-to-Boolean map or onError with an exception. Each path
 * passes one message to fcall.sendResponse and closes the frame buffer only if that write throws.
 */
package com.drarorio.api.v3.definition.services;

import java.util.Map;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.server.AbstractNonblockingServer;

class AckJourneyPartsCallback implements AsyncMethodCallback<Map<String,Boolean>> {
      /**
       * Keeps the frame buffer and sequence id so the answer can be written after the handler
       * returns.
       */
      AckJourneyPartsCallback(Journeys.AsyncProcessor.ackJourneyParts o, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        owner = o;
        this.fcall = fcall;
        this.fb = fb;
        this.seqid = seqid;
      }

      /**
       * Wraps the map, null included, in the success field and sends a REPLY echoing seqid so the
       * client can pair it with its call.
       */
      public void onComplete(Map<String,Boolean> o) {
        Journeys.ackJourneyParts_result result = new Journeys.ackJourneyParts_result();
        result.success = o;
        try {
          fcall.sendResponse(fb,result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
          return;
        } catch (Exception e) {
          Journeys.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        }
        // Reached only after sendResponse threw, since a successful send returns first.
        fb.close();
      }

      public void onError(Exception e) {
        byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
        TBase msg;
        Journeys.ackJourneyParts_result result = new Journeys.ackJourneyParts_result();
        // Declared exceptions travel inside a normal REPLY, set on their own field together with
        // its isSet flag; the first matching instanceof branch wins.
        if (e instanceof com.drarorio.api.v3.definition.exceptions.AuthenticationException) {
                  result.ae = (com.drarorio.api.v3.definition.exceptions.AuthenticationException) e;
                  result.setAeIsSet(true);
                  msg = result;
        }
        else if (e instanceof com.drarorio.api.v3.definition.exceptions.ObjectNotFoundException) {
                  result.onfe = (com.drarorio.api.v3.definition.exceptions.ObjectNotFoundException) e;
                  result.setOnfeIsSet(true);
                  msg = result;
        }
        else if (e instanceof com.drarorio.api.v3.definition.exceptions.UnavailableException) {
                  result.ue = (com.drarorio.api.v3.definition.exceptions.UnavailableException) e;
                  result.setUeIsSet(true);
                  msg = result;
        }
         else 
        {
          msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
          msg = (TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage());
        }
        try {
          fcall.sendResponse(fb,msg,msgType,seqid);
          return;
        } catch (Exception ex) {
          Journeys.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        }
        fb.close();
      }
      final Journeys.AsyncProcessor.ackJourneyParts owner; final AsyncProcessFunction fcall; final AbstractNonblockingServer.AsyncFrameBuffer fb; final int seqid;
    }
