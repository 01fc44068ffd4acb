/*
 * Delivers the result of the multi-journey score-feedback call, a map from key to a per-journey
 * map of ScoreFeedbackInfo, back to the waiting client. The frame buffer, process function and
 * sequence id are fixed at construction and reused by whichever callback method fires. Each method
 * fills one getJourneysScoresFeedback_result and writes it through sendResponse. A result goes in
 * success, and five declared exception types each go in their own field. Other exceptions are sent
 * as an application-level INTERNAL_ERROR. A failed write is logged and the buffer is closed.
 */
package com.drarorio.api.v3.definition.services;

import static com.drarorio.api.v3.definition.services.Scores.AsyncProcessor.LOGGER;

import com.drarorio.api.v3.definition.data.ScoreFeedbackInfo;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.ObjectNotFoundException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;
import com.drarorio.api.v3.definition.services.Scores.AsyncProcessor;
import com.drarorio.api.v3.definition.services.Scores.getJourneysScoresFeedback_result;

import java.util.Map;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer;

class JourneysScoresFeedbackCallback implements AsyncMethodCallback<Map<String,Map<String,ScoreFeedbackInfo>>> { 
      /**
       * Stores the connection context so the reply can be written after the handler finishes, on
       * whatever thread completes it.
       */
      JourneysScoresFeedbackCallback(AsyncProcessor.getJourneysScoresFeedback feedback, AsyncProcessFunction function, AsyncFrameBuffer buffer, int seqId) {
        this.feedback = feedback; this.function = function; this.buffer = buffer; this.seqId = seqId;
      }
      final AsyncProcessor.getJourneysScoresFeedback feedback;
      final AsyncProcessFunction function;
      final AsyncFrameBuffer buffer;
      /**
       * Copied from the request and passed back unchanged on every reply.
       */
      final int seqId;
      
      @Override
      public void onComplete(Map<String,Map<String,ScoreFeedbackInfo>> o) {
        getJourneysScoresFeedback_result result = new getJourneysScoresFeedback_result();
        // The nested map is placed as-is into success. An empty outer map is still a valid REPLY.
        result.success = o;
        try {
          // On success the method returns at once. The buffer.close() below runs only after a
          // failed write.
          function.sendResponse(buffer, result, TMessageType.REPLY, seqId);
          return;
        } catch (Exception e) {
          LOGGER.error("Exception writing to internal frame buffer", e);
        }
        buffer.close();
      }

      @Override
      public void onError(Exception e) {
        // REPLY is the default because declared errors are part of the method's result struct.
        // Only an unknown exception changes it.
        byte msgType = TMessageType.REPLY;
        TBase msg;
        getJourneysScoresFeedback_result result = new getJourneysScoresFeedback_result();
        {
          // Checks run in this order and stop at the first match. An InvalidParameterException,
          // for instance, sets ipe with setIpeIsSet(true), and the other fields stay unset.
          if (e instanceof AuthenticationException) {
                        result.ae = (AuthenticationException) e;
                        result.setAeIsSet(true);
                        msg = result;
          }
          else  if (e instanceof ObjectNotFoundException) {
                        result.onfe = (ObjectNotFoundException) e;
                        result.setOnfeIsSet(true);
                        msg = result;
          }
          else  if (e instanceof InvalidParameterException) {
                        result.ipe = (InvalidParameterException) e;
                        result.setIpeIsSet(true);
                        msg = result;
          }
          else  if (e instanceof UnavailableException) {
                        result.ue = (UnavailableException) e;
                        result.setUeIsSet(true);
                        msg = result;
          }
          else  if (e instanceof ScoreInformationNotAvailableException) {
                        result.scoreInformationNotAvailableException = (ScoreInformationNotAvailableException) e;
                        result.setScoreInformationNotAvailableExceptionIsSet(true);
                        msg = result;
          }
           else 
          {
            // The fallback sends a TApplicationException instead of the result struct. The client
            // then sees an internal error whose text is the original exception's message.
            msgType = TMessageType.EXCEPTION;
            msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
          }
        }
        try {
          // The buffer is closed only if this write throws. After a good write it stays open.
          function.sendResponse(buffer, msg, msgType, seqId);
        } catch (Exception ex) {
          LOGGER.error("Exception writing to internal frame buffer", ex);
          buffer.close();
        }
      }
}
