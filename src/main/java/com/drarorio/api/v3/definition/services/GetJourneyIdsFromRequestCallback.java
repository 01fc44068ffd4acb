/*
 * Sends back the outcome of an asynchronous getJourneyIdsFromRequest call. It has the same result
 * type as the getJourneyIds callback, a list of String, but also accepts InvalidParameterException
 * as a declared failure. Both onComplete and onError build a single message and hand it to
 * fcall.sendResponse under the saved seqid, closing the frame buffer if that write throws.
 */
package com.drarorio.api.v3.definition.services;

import java.util.List;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.server.AbstractNonblockingServer;

class GetJourneyIdsFromRequestCallback implements AsyncMethodCallback<List<String>> {
      /**
       * Stores the per-request state; nothing is written until onComplete or onError runs.
       */
      GetJourneyIdsFromRequestCallback(Journeys.AsyncProcessor.getJourneyIdsFromRequest o, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        owner = o;
        this.fcall = fcall;
        this.fb = fb;
        this.seqid = seqid;
      }

      /**
       * The id list is set as success and sent as a REPLY; a send failure is logged and falls
       * through to fb.close().
       */
      public void onComplete(List<String> o) {
        Journeys.getJourneyIdsFromRequest_result result = new Journeys.getJourneyIdsFromRequest_result();
        result.success = o;
        try {
          fcall.sendResponse(fb,result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
          return;
        } catch (Exception e) {
          Journeys.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        }
        fb.close();
      }

      public void onError(Exception e) {
        byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
        TBase msg;
        Journeys.getJourneyIdsFromRequest_result result = new Journeys.getJourneyIdsFromRequest_result();
        if (e instanceof com.drarorio.api.v3.definition.exceptions.AuthenticationException) {
                  result.ae = (com.drarorio.api.v3.definition.exceptions.AuthenticationException) e;
                  result.setAeIsSet(true);
                  msg = result;
        }
        else if (e instanceof com.drarorio.api.v3.definition.exceptions.InvalidParameterException) {
                  result.ipe = (com.drarorio.api.v3.definition.exceptions.InvalidParameterException) e;
                  result.setIpeIsSet(true);
                  msg = result;
        }
        else if (e instanceof com.drarorio.api.v3.definition.exceptions.UnavailableException) {
                  result.ue = (com.drarorio.api.v3.definition.exceptions.UnavailableException) e;
                  result.setUeIsSet(true);
                  msg = result;
        }
         else 
        {
          // Undeclared exceptions fall back to message type EXCEPTION with an INTERNAL_ERROR code
          // and only the exception's message.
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
      final Journeys.AsyncProcessor.getJourneyIdsFromRequest owner; final AsyncProcessFunction fcall; final AbstractNonblockingServer.AsyncFrameBuffer fb; final int seqid;
    }
