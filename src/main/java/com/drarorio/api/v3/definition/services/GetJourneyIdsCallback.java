/*
 * Completes an asynchronous getJourneyIds request by writing one Thrift message back through the
 * stored frame buffer. A list of String ids from the handler becomes the success field of a REPLY.
 * An exception becomes either a typed result field or an INTERNAL_ERROR application exception, and
 * a write failure is logged before the frame buffer is closed.
 */
package com.drarorio.api.v3.definition.services;

import java.util.List;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.server.AbstractNonblockingServer;

class GetJourneyIdsCallback implements AsyncMethodCallback<List<String>> {
      GetJourneyIdsCallback(Journeys.AsyncProcessor.getJourneyIds o, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        owner = o;
        this.fcall = fcall;
        this.fb = fb;
        this.seqid = seqid;
      }

      /**
       * The reply is sent with the seqid captured at construction, which is how the client links
       * it to its request.
       */
      public void onComplete(List<String> o) {
        Journeys.getJourneyIds_result result = new Journeys.getJourneyIds_result();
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
        Journeys.getJourneyIds_result result = new Journeys.getJourneyIds_result();
        // Only two exceptions are declared for this call; a match sets one field and its isSet
        // flag in the result.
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
          msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
          msg = (TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage());
        }
        try {
          fcall.sendResponse(fb,msg,msgType,seqid);
          return;
        } catch (Exception ex) {
          Journeys.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        }
        // Reached after the logged write failure, since a successful send has already returned.
        fb.close();
      }
      final Journeys.AsyncProcessor.getJourneyIds owner; final AsyncProcessFunction fcall; final AbstractNonblockingServer.AsyncFrameBuffer fb; final int seqid;
    }
