/*
 * Turns the asynchronous outcome of the journey-scores-feedback call into a Thrift response
 * written to the caller's frame buffer. The constructor receives the process function, the frame
 * buffer and the request's sequence id, and the handler later reports through onComplete or
 * onError. Each of these builds a fresh getJourneyScoresFeedback_result and sends it with
 * function.sendResponse under the same seqId. A map result fills the success field, and each of
 * five declared exceptions fills its own field. Any other exception becomes an application
 * exception. If the write fails, the error is logged and the buffer is closed.
 */
package com.drarorio.api.v3.definition.services;

import static com.drarorio.api.v3.definition.services.Scores.AsyncProcessor.LOGGER;

import com.drarorio.api.v3.definition.data.ScoreFeedbackInfo;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.ObjectNotFoundException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;
import com.drarorio.api.v3.definition.services.Scores.AsyncProcessor;
import com.drarorio.api.v3.definition.services.Scores.getJourneyScoresFeedback_result;

import java.util.Map;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer;

class JourneyScoresFeedbackCallback implements AsyncMethodCallback<Map<String,ScoreFeedbackInfo>> { 
      /**
       * Keeps the reply target for later, because the response is written from inside the callback
       * rather than by the code that created it.
       */
      JourneyScoresFeedbackCallback(AsyncProcessor.getJourneyScoresFeedback feedback, AsyncProcessFunction function, AsyncFrameBuffer buffer, int seqId) {
        this.feedback = feedback; this.function = function; this.buffer = buffer; this.seqId = seqId;
      }
      final AsyncProcessor.getJourneyScoresFeedback feedback;
      final AsyncProcessFunction function;
      final AsyncFrameBuffer buffer;
      /**
       * Sequence id of the incoming request, echoed on every reply so the client can match the
       * response to its call.
       */
      final int seqId;
      
      @Override
      public void onComplete(Map<String,ScoreFeedbackInfo> o) {
        getJourneyScoresFeedback_result result = new getJourneyScoresFeedback_result();
        result.success = o;
        try {
          // A result is sent as a normal REPLY. The early return skips the close below, so that
          // close runs only when sending throws.
          function.sendResponse(buffer, result, TMessageType.REPLY, seqId);
          return;
        } catch (Exception e) {
          LOGGER.error("Exception writing to internal frame buffer", e);
        }
        buffer.close();
      }

      @Override
      public void onError(Exception e) {
        // Declared exceptions still travel as a REPLY, carried inside the result struct. Only the
        // fallback branch switches the type to EXCEPTION.
        byte msgType = TMessageType.REPLY;
        TBase msg;
        getJourneyScoresFeedback_result result = new getJourneyScoresFeedback_result();
        {
          // The first matching instanceof wins, so the exception fills exactly one field and
          // raises that field's isSet flag. For example, an ObjectNotFoundException fills onfe and
          // leaves ae, ipe, ue and the score field unset.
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
            // An undeclared exception, such as a NullPointerException from the handler, is
            // reported as INTERNAL_ERROR with only its message. The result struct is dropped.
            msgType = TMessageType.EXCEPTION;
            msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
          }
        }
        try {
          // Unlike onComplete, the close sits inside the catch, so a successful send leaves the
          // buffer open.
          function.sendResponse(buffer, msg, msgType, seqId);
        } catch (Exception ex) {
          LOGGER.error("Exception writing to internal frame buffer", ex);
          buffer.close();
        }
      }
}
