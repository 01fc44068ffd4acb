/*
 * Returns the scope-average-user-score answer, a single ScoreFeedbackInfo, to the client through
 * the stored frame buffer and sequence id. onComplete wraps the value in
 * getScopeAverageUserScore_result.success and sends a REPLY. onError maps authentication,
 * score-information-not-available and unavailable exceptions into their own fields of that struct.
 * Every other exception is turned into an INTERNAL_ERROR application exception. Either way, a send
 * failure is logged and the buffer is closed.
 */
package com.drarorio.api.v3.definition.services;

import static com.drarorio.api.v3.definition.services.Scores.AsyncProcessor.LOGGER;

import com.drarorio.api.v3.definition.data.ScoreFeedbackInfo;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;
import com.drarorio.api.v3.definition.services.Scores.AsyncProcessor;
import com.drarorio.api.v3.definition.services.Scores.getScopeAverageUserScore_result;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer;

class ScopeAverageUserScoreCallback implements AsyncMethodCallback<ScoreFeedbackInfo> { 
      /**
       * Fixes the reply destination and seqId for whichever callback method the handler later
       * invokes.
       */
      ScopeAverageUserScoreCallback(AsyncProcessor.getScopeAverageUserScore score, AsyncProcessFunction function, AsyncFrameBuffer buffer, int seqId) {
        this.score = score; this.function = function; this.buffer = buffer; this.seqId = seqId;
      }
      final AsyncProcessor.getScopeAverageUserScore score;
      final AsyncProcessFunction function;
      final AsyncFrameBuffer buffer;
      /**
       * Echoed unchanged so the client pairs this response with its request.
       */
      final int seqId;
      
      @Override
      public void onComplete(ScoreFeedbackInfo o) {
        getScopeAverageUserScore_result result = new getScopeAverageUserScore_result();
        result.success = o;
        try {
          // Returning here skips the close. The buffer is closed only when the send throws.
          function.sendResponse(buffer, result, TMessageType.REPLY, seqId);
          return;
        } catch (Exception e) {
          LOGGER.error("Exception writing to internal frame buffer", e);
        }
        buffer.close();
      }

      @Override
      public void onError(Exception e) {
        // REPLY covers both success and declared errors. Only the last branch switches to
        // EXCEPTION.
        byte msgType = TMessageType.REPLY;
        TBase msg;
        getScopeAverageUserScore_result result = new getScopeAverageUserScore_result();
        {
          // The order is authentication, then score-not-available, then unavailable, and the first
          // match wins. A ScoreInformationNotAvailableException sets only
          // scoreInformationNotAvailableException and its flag.
          if (e instanceof AuthenticationException) {
                        result.ae = (AuthenticationException) e;
                        result.setAeIsSet(true);
                        msg = result;
          }
          else  if (e instanceof ScoreInformationNotAvailableException) {
                        result.scoreInformationNotAvailableException = (ScoreInformationNotAvailableException) e;
                        result.setScoreInformationNotAvailableExceptionIsSet(true);
                        msg = result;
          }
          else  if (e instanceof UnavailableException) {
                        result.ue = (UnavailableException) e;
                        result.setUeIsSet(true);
                        msg = result;
          }
           else 
          {
            // Undeclared exceptions, such as a RuntimeException, reach the client as
            // INTERNAL_ERROR with the exception's message, not as a result struct.
            msgType = TMessageType.EXCEPTION;
            msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
          }
        }
        try {
          // On a write failure the error is logged and the buffer is closed. A successful write
          // leaves the buffer open.
          function.sendResponse(buffer, msg, msgType, seqId);
        } catch (Exception ex) {
          LOGGER.error("Exception writing to internal frame buffer", ex);
          buffer.close();
        }
      }
}
