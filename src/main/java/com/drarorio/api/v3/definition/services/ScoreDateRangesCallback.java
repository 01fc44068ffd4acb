/*
 * Hands the score-date-ranges result, a ScoreDateRangesResponse, back to the caller over the frame
 * buffer under the request's seqId. On success the response fills
 * getScoreDateRanges_result.success and is sent as a REPLY. On error, authentication,
 * invalid-parameter and unavailable exceptions each fill their own field of that struct. Other
 * exceptions become an INTERNAL_ERROR application exception. Write failures are logged, after
 * which the buffer is closed.
 */
package com.drarorio.api.v3.definition.services;

import static com.drarorio.api.v3.definition.services.Scores.AsyncProcessor.LOGGER;

import com.drarorio.api.v3.definition.data.ScoreDateRangesResponse;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;
import com.drarorio.api.v3.definition.services.Scores.AsyncProcessor;
import com.drarorio.api.v3.definition.services.Scores.getScoreDateRanges_result;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer;

class ScoreDateRangesCallback implements AsyncMethodCallback<ScoreDateRangesResponse> { 
      /**
       * Retains the reply context so the asynchronous handler can answer the right request later.
       */
      ScoreDateRangesCallback(AsyncProcessor.getScoreDateRanges ranges, AsyncProcessFunction function, AsyncFrameBuffer buffer, int seqId) {
        this.ranges = ranges; this.function = function; this.buffer = buffer; this.seqId = seqId;
      }
      final AsyncProcessor.getScoreDateRanges ranges;
      final AsyncProcessFunction function;
      final AsyncFrameBuffer buffer;
      /**
       * Sequence id from the request, sent back unchanged.
       */
      final int seqId;
      
      @Override
      public void onComplete(ScoreDateRangesResponse o) {
        getScoreDateRanges_result result = new getScoreDateRanges_result();
        result.success = o;
        try {
          // The return skips the close. The buffer is closed only if this write fails.
          function.sendResponse(buffer, result, TMessageType.REPLY, seqId);
          return;
        } catch (Exception e) {
          LOGGER.error("Exception writing to internal frame buffer", e);
        }
        buffer.close();
      }

      @Override
      public void onError(Exception e) {
        // Declared exceptions are part of the method's result, so they are sent with message type
        // REPLY.
        byte msgType = TMessageType.REPLY;
        TBase msg;
        getScoreDateRanges_result result = new getScoreDateRanges_result();
        {
          // The first matching instanceof fills one field and its flag. An
          // InvalidParameterException, for example, sets ipe while ae and ue stay unset.
          if (e instanceof AuthenticationException) {
                        result.ae = (AuthenticationException) e;
                        result.setAeIsSet(true);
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
           else 
          {
            // Any other exception, including a not-found error, reaches the client as
            // INTERNAL_ERROR with only its message.
            msgType = TMessageType.EXCEPTION;
            msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
          }
        }
        try {
          // If sending throws, the error is logged and the buffer is closed. Otherwise the buffer
          // stays open.
          function.sendResponse(buffer, msg, msgType, seqId);
        } catch (Exception ex) {
          LOGGER.error("Exception writing to internal frame buffer", ex);
          buffer.close();
        }
      }
}
