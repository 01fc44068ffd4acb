/*
 * Turns the outcome of an asynchronous getJourneyMapPoints call into the reply frame for the
 * waiting client. A list of LatLon points is sent as success, and three declared exceptions are
 * sent as fields of the same result type. Any other exception becomes an application exception.
 * Each path makes one sendResponse call and closes the frame buffer only if it throws.
 */
package com.drarorio.api.v3.definition.services;

import java.util.List;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.server.AbstractNonblockingServer;

class GetJourneyMapPointsCallback implements AsyncMethodCallback<List<LatLon>> {
      GetJourneyMapPointsCallback(Journeys.AsyncProcessor.getJourneyMapPoints o, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        owner = o;
        this.fcall = fcall;
        this.fb = fb;
        this.seqid = seqid;
      }

      /**
       * Each call sends at most one message, under the request's seqid.
       */
      public void onComplete(List<LatLon> o) {
        Journeys.getJourneyMapPoints_result result = new Journeys.getJourneyMapPoints_result();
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
        Journeys.getJourneyMapPoints_result result = new Journeys.getJourneyMapPoints_result();
        // Branch order matters only if one checked exception extends another; the first instanceof
        // that matches decides the field.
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
          // For example, an IllegalStateException thrown by the handler is reported as
          // INTERNAL_ERROR with its message, not as a result field.
          msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
          msg = (TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage());
        }
        try {
          fcall.sendResponse(fb,msg,msgType,seqid);
          return;
        } catch (Exception ex) {
          Journeys.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        }
        // Only a failed send gets here, and its exception has been logged through the processor's
        // logger.
        fb.close();
      }
      final Journeys.AsyncProcessor.getJourneyMapPoints owner; final AsyncProcessFunction fcall; final AbstractNonblockingServer.AsyncFrameBuffer fb; final int seqid;
    }
