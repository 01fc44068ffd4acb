/*
 * Writes the response for an asynchronous getJourneyEvents call to the non-blocking server's frame
 * buffer. The handler finishes by calling onComplete with a list of LatLonEvent or onError with an
 * exception. The callback wraps either one into a getJourneyEvents_result or an application
 * exception and sends it once under the request's seqid.
 */
package com.drarorio.api.v3.definition.services;

import java.util.List;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.server.AbstractNonblockingServer;

class GetJourneyEventsCallback implements AsyncMethodCallback<List<LatLonEvent>> {
      GetJourneyEventsCallback(Journeys.AsyncProcessor.getJourneyEvents o, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        owner = o;
        this.fcall = fcall;
        this.fb = fb;
        this.seqid = seqid;
      }

      /**
       * The list, empty or not, is stored in success unchanged and sent as a REPLY.
       */
      public void onComplete(List<LatLonEvent> o) {
        Journeys.getJourneyEvents_result result = new Journeys.getJourneyEvents_result();
        result.success = o;
        try {
          fcall.sendResponse(fb,result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
          return;
        } catch (Exception e) {
          Journeys.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        }
        // Closing here is the only cleanup after a failed write; the error has already been
        // logged.
        fb.close();
      }

      public void onError(Exception e) {
        byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
        TBase msg;
        Journeys.getJourneyEvents_result result = new Journeys.getJourneyEvents_result();
        // AuthenticationException, ObjectNotFoundException and UnavailableException each fill one
        // result field plus its isSet flag, and the message type stays REPLY.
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
          // Other exceptions switch the type to EXCEPTION and send INTERNAL_ERROR with
          // e.getMessage(), so the client gets the message text but not the exception's class.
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
      final Journeys.AsyncProcessor.getJourneyEvents owner; final AsyncProcessFunction fcall; final AbstractNonblockingServer.AsyncFrameBuffer fb; final int seqid;
    }
