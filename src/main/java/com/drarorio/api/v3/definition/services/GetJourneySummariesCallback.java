/*
 * Sends the reply for an asynchronous getJourneySummaries call through the non-blocking server.
 * The handler passes a list of JourneySummary to onComplete or an exception to onError. Both build
 * one message, send it as the answer to the stored seqid, and close the frame buffer if writing
 * fails.
 */
package com.drarorio.api.v3.definition.services;

import java.util.List;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.server.AbstractNonblockingServer;

class GetJourneySummariesCallback implements AsyncMethodCallback<List<JourneySummary>> {
      GetJourneySummariesCallback(Journeys.AsyncProcessor.getJourneySummaries o, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        owner = o;
        this.fcall = fcall;
        this.fb = fb;
        this.seqid = seqid;
      }

      /**
       * The summaries list goes into success unchanged and is sent as a REPLY.
       */
      public void onComplete(List<JourneySummary> o) {
        Journeys.getJourneySummaries_result result = new Journeys.getJourneySummaries_result();
        result.success = o;
        try {
          fcall.sendResponse(fb,result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
          return;
        } catch (Exception e) {
          Journeys.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        }
        // Closing follows only a throwing sendResponse, after the exception is logged.
        fb.close();
      }

      public void onError(Exception e) {
        byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
        TBase msg;
        Journeys.getJourneySummaries_result result = new Journeys.getJourneySummaries_result();
        // Authentication, not-found and unavailability exceptions are declared for this call, so
        // each is written to its own result field with its isSet flag and sent as a REPLY.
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
          // Undeclared failures go out as message type EXCEPTION, holding INTERNAL_ERROR and the
          // original message.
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
      /**
       * All state is final and set once in the constructor; the frame buffer and seqid decide
       * where the reply goes and which call it answers.
       */
      final Journeys.AsyncProcessor.getJourneySummaries owner; final AsyncProcessFunction fcall; final AbstractNonblockingServer.AsyncFrameBuffer fb; final int seqid;
    }
