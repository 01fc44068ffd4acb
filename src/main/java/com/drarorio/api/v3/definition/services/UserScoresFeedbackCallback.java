/*
 * Returns the outcome of an asynchronous feedback request, a map from string keys to
 * ScoreFeedbackInfo, to the client of a nonblocking Thrift server. onComplete wraps the map in a
 * getUserScoresFeedback_result. onError fills one declared exception field or falls back to an
 * INTERNAL_ERROR application exception. Both write through sendResponse with the stored sequence
 * id.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.data.ScoreFeedbackInfo;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import java.util.Map;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer;

class UserScoresFeedbackCallback implements AsyncMethodCallback<Map<String, ScoreFeedbackInfo>> {
    final Scores.AsyncProcessor.getUserScoresFeedback owner;
    final AsyncProcessFunction function;
    final AsyncFrameBuffer frameBuffer;
    /**
     * Echoed back so the client can match this response to its call.
     */
    final int seqId;

    UserScoresFeedbackCallback(Scores.AsyncProcessor.getUserScoresFeedback owner, AsyncProcessFunction fcall, AsyncFrameBuffer buffer, int sequenceId) {
      this.owner = owner;
      function = fcall;
      frameBuffer = buffer;
      seqId = sequenceId;
    }

    @Override
    public void onComplete(Map<String, ScoreFeedbackInfo> success) {
      Scores.getUserScoresFeedback_result result = new Scores.getUserScoresFeedback_result();
      result.success = success;
      try {
        // Sent as REPLY under the request's sequence id; on a write error the buffer is closed
        // below.
        function.sendResponse(frameBuffer, result, TMessageType.REPLY, seqId);
      } catch (Exception ex) {
        Scores.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        frameBuffer.close();
      }
    }

    @Override
    public void onError(Exception e) {
      byte msgType = TMessageType.REPLY;
      Scores.getUserScoresFeedback_result result = new Scores.getUserScoresFeedback_result();
      TBase msg;
      // Four declared exception types are recognized here; the first instanceof match fills its
      // result field and marks it set.
      if (e instanceof AuthenticationException) {
        result.ae = (AuthenticationException) e;
        result.setAeIsSet(true);
        msg = result;
      }
      else if (e instanceof InvalidParameterException) {
        result.ipe = (InvalidParameterException) e;
        result.setIpeIsSet(true);
        msg = result;
      }
      else if (e instanceof UnavailableException) {
        result.ue = (UnavailableException) e;
        result.setUeIsSet(true);
        msg = result;
      }
      else if (e instanceof ScoreInformationNotAvailableException) {
        result.scoreInformationNotAvailableException = (ScoreInformationNotAvailableException) e;
        result.setScoreInformationNotAvailableExceptionIsSet(true);
        msg = result;
      }
      else {
        // Every other exception is reported as an EXCEPTION message carrying an INTERNAL_ERROR
        // TApplicationException and only the exception's message text.
        msgType = TMessageType.EXCEPTION;
        msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
      }
      try {
        // If this write throws, the failure is logged and the frame buffer closed, so the client
        // gets no response.
        function.sendResponse(frameBuffer, msg, msgType, seqId);
      } catch (Exception ex) {
        Scores.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        frameBuffer.close();
      }
    }
}
