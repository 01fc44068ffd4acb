/*
 * Delivers the result of an asynchronous getAvailableJourneyTags call as a Thrift message on the
 * frame buffer. onComplete sends an Integer-to-String map as a REPLY, and onError turns the
 * exception into either a reply or an application error. Both close the buffer only when the write
 * fails.
 */
package com.drarorio.api.v3.definition.services;

import java.util.Map;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.server.AbstractNonblockingServer;

class GetAvailableJourneyTagsCallback implements AsyncMethodCallback<Map<Integer,String>> {
      GetAvailableJourneyTagsCallback(Journeys.AsyncProcessor.getAvailableJourneyTags o, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        owner = o;
        this.fcall = fcall;
        this.fb = fb;
        this.seqid = seqid;
      }

      /**
       * The map goes into success as given, and the REPLY carries the stored seqid so the client
       * can match it to the outstanding call.
       */
      public void onComplete(Map<Integer,String> o) {
        Journeys.getAvailableJourneyTags_result result = new Journeys.getAvailableJourneyTags_result();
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
        Journeys.getAvailableJourneyTags_result result = new Journeys.getAvailableJourneyTags_result();
        // Only AuthenticationException and UnavailableException are declared for this call; each
        // is sent in a REPLY with its field and isSet flag set.
        if (e instanceof com.drarorio.api.v3.definition.exceptions.AuthenticationException) {
                  result.ae = (com.drarorio.api.v3.definition.exceptions.AuthenticationException) e;
                  result.setAeIsSet(true);
                  msg = result;
        }
        else if (e instanceof com.drarorio.api.v3.definition.exceptions.UnavailableException) {
                  result.ue = (com.drarorio.api.v3.definition.exceptions.UnavailableException) e;
                  result.setUeIsSet(true);
                  msg = result;
        }
         else 
        {
          // Anything else becomes an INTERNAL_ERROR TApplicationException of type EXCEPTION that
          // carries only e.getMessage(), not the stack trace.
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
      final Journeys.AsyncProcessor.getAvailableJourneyTags owner; final AsyncProcessFunction fcall; final AbstractNonblockingServer.AsyncFrameBuffer fb; final int seqid;
    }
