/*
 * Writes the score-banding answer back to the requesting client through the stored frame buffer
 * and seqId. A ScoreBanding result goes in getScoreBanding_result.success as a REPLY. Only two
 * declared exceptions, authentication and unavailable, are returned inside that struct. Every
 * other exception becomes an INTERNAL_ERROR application exception. A failed write is logged and
 * the buffer is closed.
 */
package com.drarorio.api.v3.definition.services;

import static com.drarorio.api.v3.definition.services.Scores.AsyncProcessor.LOGGER;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;
import com.drarorio.api.v3.definition.services.Scores.AsyncProcessor;
import com.drarorio.api.v3.definition.services.Scores.getScoreBanding_result;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer;

class ScoreBandingCallback implements AsyncMethodCallback<ScoreBanding> { 
      /**
       * Keeps the frame buffer, process function and seqId for the later callback.
       */
      ScoreBandingCallback(AsyncProcessor.getScoreBanding banding, AsyncProcessFunction function, AsyncFrameBuffer buffer, int seqId) {
        this.banding = banding; this.function = function; this.buffer = buffer; this.seqId = seqId;
      }
      final AsyncProcessor.getScoreBanding banding;
      final AsyncProcessFunction function;
      final AsyncFrameBuffer buffer;
      final int seqId;
      
      @Override
      public void onComplete(ScoreBanding o) {
        getScoreBanding_result result = new getScoreBanding_result();
        result.success = o;
        try {
          // Return on success, so the buffer is closed only when this send throws.
          function.sendResponse(buffer, result, TMessageType.REPLY, seqId);
          return;
        } catch (Exception e) {
          LOGGER.error("Exception writing to internal frame buffer", e);
        }
        buffer.close();
      }

      @Override
      public void onError(Exception e) {
        // REPLY is kept for the result and for the two declared exceptions.
        byte msgType = TMessageType.REPLY;
        TBase msg;
        getScoreBanding_result result = new getScoreBanding_result();
        {
          // With only two declared types, an InvalidParameterException or a not-found error falls
          // through to the generic branch below.
          if (e instanceof AuthenticationException) {
                        result.ae = (AuthenticationException) e;
                        result.setAeIsSet(true);
                        msg = result;
          }
          else  if (e instanceof UnavailableException) {
                        result.ue = (UnavailableException) e;
                        result.setUeIsSet(true);
                        msg = result;
          }
           else 
          {
            // Undeclared exceptions are sent as INTERNAL_ERROR with their message text. The result
            // struct is dropped.
            msgType = TMessageType.EXCEPTION;
            msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
          }
        }
        try {
          // The buffer is closed only if writing the reply throws.
          function.sendResponse(buffer, msg, msgType, seqId);
        } catch (Exception ex) {
          LOGGER.error("Exception writing to internal frame buffer", ex);
          buffer.close();
        }
      }
}
